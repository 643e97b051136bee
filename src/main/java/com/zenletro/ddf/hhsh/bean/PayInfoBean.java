/*
 * Wraps one result with up, name, discountmoney, money, uptime, avatar and banner strings, next to
 * an int code.
 */
package com.zenletro.ddf.hhsh.bean;

public class PayInfoBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String up;
        private String name;
        /**
         * discountmoney and money are text, so a difference needs Double.parseDouble on each; for
         * example, "99" and "19" give 80.0. An absent value is null, and passing it to parseDouble
         * throws.
         */
        private String discountmoney;
        private String money;
        private String uptime;
        private String avatar;
        private String banner;

        public String getUp() {
            return up;
        }

        public String getName() {
            return name;
        }

        public String getDiscountmoney() {
            return discountmoney;
        }

        public String getMoney() {
            return money;
        }

        public String getUptime() {
            return uptime;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBanner() {
            return banner;
        }
    }
}
