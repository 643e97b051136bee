package com.zenletro.ddf.hhsh.bean;

/** Upgrade payment order: result.sign is the signed Alipay order string. */
public class AlipayBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String sign;

        public String getSign() {
            return sign;
        }
    }
}
