/*
 * Holds a reply with one me_url string and a fen list whose entries carry only a pic string; code
 * is an int that defaults to 0.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class SharePoster1Bean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String me_url;
        private List<FenBean> fen;

        public String getMe_url() {
            return me_url;
        }

        public List<FenBean> getFen() {
            return fen;
        }

        public static class FenBean {
            private String pic;

            public String getPic() {
                return pic;
            }
        }
    }
}
