/*
 * Carries a code, a msg and one user record that adds team and earning figures to the identity
 * fields: people, grade_name, invitation and the total, today and month amounts. Only getters
 * exist, so until the fields are filled each string reads null and each int reads 0.
 */
package com.zenletro.ddf.hhsh.bean;

public class UserMessageBean {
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
         * level is a String here, unlike the int level of UserInfoBean, so callers comparing
         * levels must parse it and handle null.
         */
        private String level;
        private String phone;
        private String ali_account;
        private String name;
        private String nick_name;
        private String avatar;
        /**
         * people is the only int in the record; when absent it reads 0, which cannot be told apart
         * from a real zero.
         */
        private int people;
        private String grade_name;
        private String gold;
        private String invitation;
        /**
         * total, today and month are strings and need parsing before any sum.
         */
        private String total;
        private String today;
        private String month;
        private String customer;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getLevel() {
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

        public int getPeople() {
            return people;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public String getGold() {
            return gold;
        }

        public String getInvitation() {
            return invitation;
        }

        public String getTotal() {
            return total;
        }

        public String getToday() {
            return today;
        }

        public String getMonth() {
            return month;
        }

        public String getCustomer() {
            return customer;
        }
    }
}
