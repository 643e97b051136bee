/*
 * Parsed reply with code, msg and a result of five string values: content, gold, ali_account,
 * is_gold_money and is_not_gold_money. Every value is text, so a caller compares or parses it
 * itself.
 */
package com.zenletro.ddf.hhsh.bean;

public class GetTXBean {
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
        private String content;
        private String gold;
        private String ali_account;
        private String is_gold_money;
        private String is_not_gold_money;

        public String getContent() {
            return content;
        }

        public String getGold() {
            return gold;
        }

        public String getAli_account() {
            return ali_account;
        }

        public String getIs_gold_money() {
            return is_gold_money;
        }

        public String getIs_not_gold_money() {
            return is_not_gold_money;
        }
    }
}
