/*
 * Holds a code, a msg and one ResultBean describing the user: identity, token, contact and payout
 * accounts, display name and avatar, plus gold and money totals. Only getters exist, so every
 * field keeps its Java default until something outside these getters fills it: null for strings
 * and 0 for ints.
 */
package com.zenletro.ddf.hhsh.bean;

public class UserInfoBean {
    /**
     * code is an int, so a reply without one reads 0.
     */
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String token;
        /**
         * level is an int here, so a missing value reads as 0, not null.
         */
        private int level;
        private String phone;
        private String ali_account;
        private String name;
        private String nick_name;
        private String avatar;
        /**
         * gold and the money figures are strings, so any arithmetic on them needs parsing first,
         * and a null or non-numeric value will fail to parse.
         */
        private String gold;
        private String month_money;
        private String today_gold_money;
        private String fans;
        private String red_account_gold;
        private String red_gold;
        private String gold_money;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public int getLevel() {
            return level;
        }

        public String getPhone() {
            return phone;
        }

        public String getAli_account() {
            return ali_account;
        }

        public String getName() {
            return name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGold() {
            return gold;
        }

        public String getMonth_money() {
            return month_money;
        }

        public String getToday_gold_money() {
            return today_gold_money;
        }

        public String getFans() {
            return fans;
        }

        public String getRed_account_gold() {
            return red_account_gold;
        }

        public String getRed_gold() {
            return red_gold;
        }

        public String getGold_money() {
            return gold_money;
        }
    }
}
