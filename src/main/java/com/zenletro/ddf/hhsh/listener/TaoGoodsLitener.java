package com.zenletro.ddf.hhsh.listener;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.zenletro.ddf.hhsh.utils.Logger;

/**
 * Trade callback for buying a goods item through its coupon URL. Results are only logged.
 */
public class TaoGoodsLitener implements AlibcTradeCallback {

    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        Logger.e("dev", "----淘宝交易-----成功-----");
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger.e("dev", "----淘宝交易-----失败-----" + code + " " + msg);
    }
}
