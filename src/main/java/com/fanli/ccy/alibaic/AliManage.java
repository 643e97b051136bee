package com.fanli.ccy.alibaic;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.zenletro.ddf.hhsh.activity.WebActivity;

/**
 * Wrapper over Baichuan: opens Taobao pages and logs in to or out of Taobao.
 */
public class AliManage {
    private static AliManage instance;
    private Context context;

    /**
     * The instance opens pages from the context passed last.
     */
    public static AliManage getInstance(Context context) {
        if (instance == null) {
            instance = new AliManage();
        }
        instance.context = context;
        return instance;
    }

    /**
     * Loads url into the caller's web view, keeping the caller's chrome client. Links open in the
     * same view. The trade callback gets no result here.
     */
    public void showUrl(String url, String title, WebView webView, WebChromeClient chromeClient, AlibcTradeCallback callback) {
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(chromeClient);
        webView.loadUrl(url);
    }

    /**
     * Opens url in a page of its own.
     */
    public void showUrl(String url, AlibcTradeCallback callback) {
        WebActivity.openMain(context, "淘宝", url);
    }

    public static void logOut(Context context, AlibcLoginCallback callback) {
        AlibcLogin.getInstance().logout(callback);
    }

    public static void loginTaobao(Context context, AlibcLoginCallback callback) {
        AlibcLogin.getInstance().showLogin(callback);
    }
}
