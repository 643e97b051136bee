/*
 * Reads one result of nine strings: avatar, name, level_name, people, upper, invitation, month,
 * total and add_time, each behind a getter.
 */
package com.zenletro.ddf.hhsh.bean;

public class MarketBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String avatar;
        private String name;
        private String level_name;
        /**
         * people, month and total are Strings even where they hold numbers, so arithmetic needs
         * parsing first. Integer.parseInt("12") gives 12, and parsing an absent, null value throws
         * NumberFormatException.
         */
        private String people;
        private String upper;
        private String invitation;
        private String month;
        private String total;
        private String add_time;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getPeople() {
            return people;
        }

        public String getUpper() {
            return upper;
        }

        public String getInvitation() {
            return invitation;
        }

        public String getMonth() {
            return month;
        }

        public String getTotal() {
            return total;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
