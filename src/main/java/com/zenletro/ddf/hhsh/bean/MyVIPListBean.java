/*
 * Holds a member list reply: one result with two int counts, re_num and two_num, plus a data list
 * of member entries. Each DataBean is flat and holds only strings, from avatar, phone and
 * nick_name through fans, invitation, month and total.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class MyVIPListBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * re_num and two_num are ints, unlike the member fields, so they can be shown without
         * parsing. An absent count reads as 0, not null, so 0 can't be told apart from a missing
         * count.
         */
        private int re_num;
        private int two_num;
        private List<DataBean> data;

        public int getRe_num() {
            return re_num;
        }

        public int getTwo_num() {
            return two_num;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String avatar;
            private String phone;
            private String nick_name;
            private String add_time;
            private String level_name;
            /**
             * fans is a String, so compare or add it only after parsing.
             */
            private String fans;
            private String re_nickname;
            private String invitation;
            private String month;
            private String total;

            public String getAvatar() {
                return avatar;
            }

            public String getPhone() {
                return phone;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getFans() {
                return fans;
            }

            public String getRe_nickname() {
                return re_nickname;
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
        }
    }
}
