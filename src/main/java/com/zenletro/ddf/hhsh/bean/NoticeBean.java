/*
 * Holds a list of entries with nick_name, level_name and returns strings. Unlike the other reply
 * beans it has no code field, so no reply status is read from it.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class NoticeBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String nick_name;
        private String level_name;
        private String returns;

        public String getNick_name() {
            return nick_name;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getReturns() {
            return returns;
        }
    }
}
