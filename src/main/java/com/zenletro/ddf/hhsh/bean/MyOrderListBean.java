/*
 * Reads a list reply of order entries, each with pict_url, good_title, add_time, order_sn,
 * good_price and re_money as strings.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class MyOrderListBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Shares five fields with OrderBean's SelfpddBean (pict_url, good_title, add_time, order_sn
     * and re_money) and adds good_price, so the two entry types can't stand in for each other.
     */
    public static class ResultBean {
        private String pict_url;
        private String good_title;
        private String add_time;
        private String order_sn;
        private String good_price;
        private String re_money;

        public String getPict_url() {
            return pict_url;
        }

        public String getGood_title() {
            return good_title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getGood_price() {
            return good_price;
        }

        public String getRe_money() {
            return re_money;
        }
    }
}
