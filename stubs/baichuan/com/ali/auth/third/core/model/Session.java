// Stand-in for Alibaba auth's com.ali.auth.third.core.model.Session (not served): the signed-in Taobao user.
package com.ali.auth.third.core.model;

public class Session {

    public String openId;
    public String nick;
    public String avatarUrl;
}
