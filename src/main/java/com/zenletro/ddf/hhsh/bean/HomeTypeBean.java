/*
 * Reads a category list reply; each entry has id, category_name and pict_url from the reply, plus
 * an isSelect flag.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class HomeTypeBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String category_name;
        private String pict_url;
        /**
         * The only field in these entries with a setter, so code can mark an entry as picked after
         * loading; it starts false unless the reply sets it.
         */
        private boolean isSelect;

        public String getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getPict_url() {
            return pict_url;
        }

        public boolean isIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
