/*
 * Carries one item's detail reply: an int code and a single ResultBean, which nests a ShopBean.
 * The fields are private with no setters or constructors, so only reflection-based code such as a
 * deserializer fills them, and each getter returns what was stored, or null when nothing was.
 * ResultBean and ShopBean implement Serializable but the outer class does not, so a ResultBean can
 * be stored or passed on by itself without its wrapper.
 */
package com.zenletro.ddf.hhsh.bean;

import java.io.Serializable;
import java.util.List;

public class GoodDetailBean {
    /**
     * An int, so it stays 0 when the reply carries no code, and a missing code then looks the same
     * as a real zero.
     */
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Serializing this also reaches shop, pict_url and contont. shop works only because ShopBean
     * is Serializable too, and each list serializes only if its runtime list class does. No
     * serialVersionUID is declared, so Java computes one from the class shape, and adding or
     * removing a field makes earlier serialized copies unreadable.
     */
    public static class ResultBean implements Serializable {
        private String coupon_click_url;
        private String num_iid;
        private String title;
        private String reserve_price;
        private String coupon_price;
        /**
         * A list of strings here, while ShopBean.pict_url and the pict_url in the list beans are
         * single Strings under the same name.
         */
        private List<String> pict_url;
        private String month_sales;
        private String coupon_money;
        private String coupon_time;
        private String upgrade_money;
        private String provcity;
        private String fanli_money;
        private String goods_type;
        private List<String> contont;
        private String video;
        private String user_type;
        private ShopBean shop;

        public String getCoupon_click_url() {
            return coupon_click_url;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public String getTitle() {
            return title;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public List<String> getPict_url() {
            return pict_url;
        }

        public String getMonth_sales() {
            return month_sales;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getCoupon_time() {
            return coupon_time;
        }

        public String getUpgrade_money() {
            return upgrade_money;
        }

        public String getProvcity() {
            return provcity;
        }

        public String getFanli_money() {
            return fanli_money;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public List<String> getContont() {
            return contont;
        }

        public String getVideo() {
            return video;
        }

        public String getUser_type() {
            return user_type;
        }

        public ShopBean getShop() {
            return shop;
        }

        public static class ShopBean implements Serializable {
            private String shop_type;
            private String shop_title;
            private String type;
            private String pict_url;

            public String getShop_type() {
                return shop_type;
            }

            public String getShop_title() {
                return shop_title;
            }

            public String getType() {
                return type;
            }

            public String getPict_url() {
                return pict_url;
            }
        }
    }
}
