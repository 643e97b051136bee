/*
 * Reply holding one result whose pic string is the banner picture.
 */
package com.zenletro.ddf.hhsh.bean;

public class AutotrophyBannerBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
