/*
 * Holds one page of product entries together with an int code and an int page number. Each entry
 * carries the title, picture, price, sales, coupon and fanli figures and the num_iid id.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class VideoListBean {
    private int code;
    /**
     * page is an int and reads 0 when the reply leaves it out.
     */
    private int page;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public int getPage() {
        return page;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String pict_url;
        private String title;
        /**
         * Every price and money figure is a String, so comparing or summing them needs parsing,
         * and a null or empty value will not parse.
         */
        private String price;
        private String month_sales;
        private String coupon_money;
        private String fanli_money;
        private String coupon_price;
        private String upgrade_money;
        private String num_iid;

        public String getPict_url() {
            return pict_url;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getMonth_sales() {
            return month_sales;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getFanli_money() {
            return fanli_money;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getUpgrade_money() {
            return upgrade_money;
        }

        public String getNum_iid() {
            return num_iid;
        }
    }
}
