/*
 * Reply with a code and a list of entries. Each entry holds a banner, a url and a slide_name
 * string, and result may be null when the reply has no such key.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class BrandTypeBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String banner;
        private String url;
        private String slide_name;

        public String getBanner() {
            return banner;
        }

        public String getUrl() {
            return url;
        }

        public String getSlide_name() {
            return slide_name;
        }
    }
}
