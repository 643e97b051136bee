/*
 * Holds an int code and a list of category entries, each with category_name, pict_url and id
 * strings. The code reads 0 and the list reads null until the fields are filled.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class TwoCateBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String category_name;
        private String pict_url;
        private String id;

        public String getCategory_name() {
            return category_name;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getId() {
            return id;
        }
    }
}
