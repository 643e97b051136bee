// Stand-in for Baichuan's com.alibaba.baichuan.android.trade.AlibcTradeSDK (not served): init keeps the Application.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    static Application application;

    /** Nothing to reach here, so init succeeds at once. */
    public static void asyncInit(Application app, AlibcTradeInitCallback callback) {
        application = app;
        callback.onSuccess();
    }

    public static void setShouldUseAlipay(boolean shouldUseAlipay) {
    }

    public static void setSyncForTaoke(boolean syncForTaoke) {
    }

    public static Application getApplication() {
        return application;
    }
}
