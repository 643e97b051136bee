// Stand-in for Baichuan's com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback (not served).
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

    void onSuccess(int loginResult);

    void onFailure(int code, String msg);
}
