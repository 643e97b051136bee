/*
 * Reads a list reply of items: an int code plus a list of flat ResultBean entries. Each entry has
 * every field of GoodDetailBean.ResultBean except the nested, list and video-related ones, and it
 * adds price; pict_url is a single String here instead of a list.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class GoodLikeListBean {
    private int code;
    /**
     * Left null, not empty, when nothing fills it, so loops over it need a null check first.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Has getters only and is not Serializable, unlike GoodDetailBean.ResultBean, so passing one
     * where Serializable is required means copying its fields out first.
     */
    public static class ResultBean {
        private String pict_url;
        private String title;
        private String fanli_money;
        private String price;
        private String month_sales;
        private String user_type;
        private String goods_type;
        private String coupon_click_url;
        private String num_iid;
        private String reserve_price;
        private String coupon_money;
        private String coupon_price;

        public String getPict_url() {
            return pict_url;
        }

        public String getTitle() {
            return title;
        }

        public String getFanli_money() {
            return fanli_money;
        }

        public String getPrice() {
            return price;
        }

        public String getMonth_sales() {
            return month_sales;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getCoupon_price() {
            return coupon_price;
        }
    }
}
