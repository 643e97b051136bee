/*
 * Wraps a reply with an int code, a msg text and one result of seven strings: red_content,
 * gold_content, red_money, red_account_gold, gold, account_gold and gold_money.
 */
package com.zenletro.ddf.hhsh.bean;

public class PotBean {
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
        private String red_content;
        private String gold_content;
        private String red_money;
        private String red_account_gold;
        /**
         * gold, account_gold and gold_money have no red_ prefix. Like the red_ fields they are
         * Strings, so an absent one reads as null and needs parsing before arithmetic.
         */
        private String gold;
        private String account_gold;
        private String gold_money;

        public String getRed_content() {
            return red_content;
        }

        public String getGold_content() {
            return gold_content;
        }

        public String getRed_money() {
            return red_money;
        }

        public String getRed_account_gold() {
            return red_account_gold;
        }

        public String getGold() {
            return gold;
        }

        public String getAccount_gold() {
            return account_gold;
        }

        public String getGold_money() {
            return gold_money;
        }
    }
}
