/*
 * Wraps a reply with an int code, a msg text and one result that gives the cs_scode and cs_phone
 * strings.
 */
package com.zenletro.ddf.hhsh.bean;

public class KFBean {
    private int code;
    /**
     * Among these reply beans, only this one and PotBean carry a msg field.
     */
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String cs_scode;
        private String cs_phone;

        public String getCs_scode() {
            return cs_scode;
        }

        public String getCs_phone() {
            return cs_phone;
        }
    }
}
