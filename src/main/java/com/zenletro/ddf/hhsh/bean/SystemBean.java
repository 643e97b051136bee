/*
 * Holds a list of entries, each with a time, a name and a contont string, read through getters
 * only. Until the list is filled, getResult returns null, not an empty list.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class SystemBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String time;
        private String name;
        private String contont;

        public String getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public String getContont() {
            return contont;
        }
    }
}
