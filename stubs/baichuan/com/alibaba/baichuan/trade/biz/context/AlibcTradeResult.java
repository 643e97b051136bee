// Stand-in for Baichuan's com.alibaba.baichuan.trade.biz.context.AlibcTradeResult (not served): no trade result is read.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
