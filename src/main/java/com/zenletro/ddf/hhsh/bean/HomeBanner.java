package com.zenletro.ddf.hhsh.bean;

import java.util.List;

/** Banner reply: the list is under data, each entry holds the picture URL. */
public class HomeBanner {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
