/*
 * Reads a list reply whose entries each carry name, content, pic, type, url and ad_id as strings,
 * exposed through getters only.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class HomeCateBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String content;
        private String pic;
        /**
         * type is a String, so comparing it needs equals rather than ==, and an absent value reads
         * as null rather than 0.
         */
        private String type;
        private String url;
        private String ad_id;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getAd_id() {
            return ad_id;
        }
    }
}
