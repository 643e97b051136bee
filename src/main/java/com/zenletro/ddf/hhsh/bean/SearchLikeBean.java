/*
 * Reads a list reply of entries that each hold only a name string, next to an int code.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class SearchLikeBean {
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

        public String getName() {
            return name;
        }
    }
}
