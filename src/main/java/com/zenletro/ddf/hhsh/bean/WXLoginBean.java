/*
 * Holds only the access_token and openid strings; both read null until something fills them.
 */
package com.zenletro.ddf.hhsh.bean;

/** WeChat oauth2 access_token reply. */
public class WXLoginBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
