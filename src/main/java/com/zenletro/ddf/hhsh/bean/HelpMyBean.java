/*
 * Reads a help list reply: an int code and a list of entries, each with title, describe and link
 * strings, exposed only through getters.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class HelpMyBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String describe;
        private String title;
        private String link;

        public String getDescribe() {
            return describe;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
