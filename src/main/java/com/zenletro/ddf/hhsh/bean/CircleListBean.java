/*
 * Parsed reply in three levels. result gives the sharer's name and avatar and a list of posts;
 * each post has an intro text and a list of goods; and each goods entry carries picture, title, id
 * and price strings. Every value stays a string, so callers parse any numbers themselves.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class CircleListBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String share_name;
        private String share_avatar;
        private List<DataBean> data;

        public String getShare_name() {
            return share_name;
        }

        public String getShare_avatar() {
            return share_avatar;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String intro;
            private List<PictBean> picts;

            public String getIntro() {
                return intro;
            }

            public List<PictBean> getPicts() {
                return picts;
            }

            public static class PictBean {
                private String pict_url;
                private String title;
                /**
                 * num_iid is kept as a string, so a long id loses no digits.
                 */
                private String num_iid;
                private String user_type;
                /**
                 * Prices and amounts stay as received text. A caller doing arithmetic must parse
                 * them and handle a blank value.
                 */
                private String coupon_price;
                private String price;
                private String coupon_money;

                public String getPict_url() {
                    return pict_url;
                }

                public String getTitle() {
                    return title;
                }

                public String getNum_iid() {
                    return num_iid;
                }

                public String getUser_type() {
                    return user_type;
                }

                public String getCoupon_price() {
                    return coupon_price;
                }

                public String getPrice() {
                    return price;
                }

                public String getCoupon_money() {
                    return coupon_money;
                }
            }
        }
    }
}
