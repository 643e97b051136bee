// Stand-in for Baichuan's com.alibaba.baichuan.trade.biz.login.AlibcLogin (not served): a local Taobao sign-in.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

/**
 * Signs in at once with a plain local session (no network); logout clears it. Both answer
 * through the callback's onSuccess.
 */
public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return session != null;
    }

    /** The signed-in session, or null when signed out. */
    public Session getSession() {
        return session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        Session local = new Session();
        local.openId = "user";
        local.nick = "user";
        local.avatarUrl = "";
        session = local;
        callback.onSuccess(0);
    }

    public void logout(AlibcLoginCallback callback) {
        session = null;
        callback.onSuccess(0);
    }
}
