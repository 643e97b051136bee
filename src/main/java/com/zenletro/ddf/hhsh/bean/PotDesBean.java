/*
 * Reads a balance reply: five money totals as strings and a data list of records, each with intro,
 * createtime and money.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class PotDesBean {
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
         * usable_money, usable_withdraw_money, income_money, withdraw_all_money and free_money are
         * all text. Nothing here ties them to the records in data, so any total shown is whatever
         * the reply sent, not a sum of the records.
         */
        private String usable_money;
        private String usable_withdraw_money;
        private String income_money;
        private String withdraw_all_money;
        private String free_money;
        private List<DataBean> data;

        public String getUsable_money() {
            return usable_money;
        }

        public String getUsable_withdraw_money() {
            return usable_withdraw_money;
        }

        public String getIncome_money() {
            return income_money;
        }

        public String getWithdraw_all_money() {
            return withdraw_all_money;
        }

        public String getFree_money() {
            return free_money;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One record. Its money is a String, so summing records needs parsing each value first.
         */
        public static class DataBean {
            private String intro;
            private String createtime;
            private String money;

            public String getIntro() {
                return intro;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
