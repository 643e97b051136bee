/*
 * Reads an order reply whose result splits orders into four lists: selfpdd, selftb, selfjd and
 * p2_jd, all using the same SelfpddBean entry type. Code that shows every order has to read and
 * join all four lists, and each one is null when nothing fills it.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class OrderBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<SelfpddBean> selfpdd;
        private List<SelfpddBean> selftb;
        private List<SelfpddBean> selfjd;
        /**
         * p2_jd breaks the self prefix but still uses the same entry type.
         */
        private List<SelfpddBean> p2_jd;

        public List<SelfpddBean> getSelfpdd() {
            return selfpdd;
        }

        public List<SelfpddBean> getSelftb() {
            return selftb;
        }

        public List<SelfpddBean> getSelfjd() {
            return selfjd;
        }

        public List<SelfpddBean> getP2_jd() {
            return p2_jd;
        }

        /**
         * Despite its name, this is the entry type for all four lists. order_type and order_state
         * are Strings, so checks on them need equals, and amount_pay and re_money need parsing
         * before arithmetic.
         */
        public static class SelfpddBean {
            private String pict_url;
            private String re_money;
            private String good_title;
            private String add_time;
            private String amount_pay;
            private String order_type;
            private String order_sn;
            private String order_state;

            public String getPict_url() {
                return pict_url;
            }

            public String getRe_money() {
                return re_money;
            }

            public String getGood_title() {
                return good_title;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getAmount_pay() {
                return amount_pay;
            }

            public String getOrder_type() {
                return order_type;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_state() {
                return order_state;
            }
        }
    }
}
