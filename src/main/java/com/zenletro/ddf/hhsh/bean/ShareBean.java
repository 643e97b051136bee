/*
 * The outer class is empty; only its nested SelectPicBean carries data, a picture URL and a select
 * flag.
 */
package com.zenletro.ddf.hhsh.bean;

/** Client-side model of the share screen's picture list. */
public class ShareBean {
    /**
     * Both fields have setters, so instances are built and changed in code rather than read from a
     * reply. select starts false.
     */
    public static class SelectPicBean {
        private String picUrl;
        private boolean select;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
