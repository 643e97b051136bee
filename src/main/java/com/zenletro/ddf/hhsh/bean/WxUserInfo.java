/*
 * Keeps three strings, unionid, nickname and headimgurl, each exposed by a getter and null until
 * filled.
 */
package com.zenletro.ddf.hhsh.bean;

/** WeChat sns/userinfo reply. */
public class WxUserInfo {
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
