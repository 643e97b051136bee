// Stand-in for the Baichuan log library's com.alibaba.mtl.log.a_2 (not served): the Application given to the SDK init.
package com.alibaba.mtl.log;

import android.content.Context;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;

public class a_2 {

    public static Context getContext() {
        return AlibcTradeSDK.getApplication();
    }
}
