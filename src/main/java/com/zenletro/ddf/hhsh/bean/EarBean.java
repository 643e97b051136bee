/*
 * Parsed reply with a code and one result. The result holds a list of strings plus five more
 * values (gold, monthSettlement, month, account_gold, unsettled), all kept as text rather than
 * numbers.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class EarBean {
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
         * The list holds plain strings with no structure of their own.
         */
        private List<String> data;
        private String gold;
        private String monthSettlement;
        private String month;
        private String account_gold;
        private String unsettled;

        public List<String> getData() {
            return data;
        }

        public String getGold() {
            return gold;
        }

        public String getMonthSettlement() {
            return monthSettlement;
        }

        public String getMonth() {
            return month;
        }

        public String getAccount_gold() {
            return account_gold;
        }

        public String getUnsettled() {
            return unsettled;
        }
    }
}
