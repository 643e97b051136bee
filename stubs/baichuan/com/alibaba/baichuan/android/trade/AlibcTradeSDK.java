// Stand-in for Baichuan's com.alibaba.baichuan.android.trade.AlibcTradeSDK (not served): init succeeds at once.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    /** Nothing to reach here, so init succeeds at once. */
    public static void asyncInit(Application app, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }

    public static void setShouldUseAlipay(boolean shouldUseAlipay) {
    }

    public static void setSyncForTaoke(boolean syncForTaoke) {
    }
}
