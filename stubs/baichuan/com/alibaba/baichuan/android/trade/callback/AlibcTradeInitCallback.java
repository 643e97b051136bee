// Stand-in for Baichuan's com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback (not served).
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
