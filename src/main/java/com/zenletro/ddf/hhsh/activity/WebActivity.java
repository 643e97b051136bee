/*
 * Shows a titled web page in a WebView and hands links with app schemes over to other apps.
 * openMain packs the title and URL into the intent, initData reads them back, and initWebView
 * configures the view, installs a WebChromeClient and passes URL, title, view and client to
 * AliManage.showUrl, which does the loading. The chrome client redirects scheme pages and decides
 * when the loading indicator goes away and the view is shown.
 */
package com.zenletro.ddf.hhsh.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.fanli.ccy.alibaic.AliManage;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.StringUtils;

public class WebActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    private String url;
    private String title;
    /**
     * Key of the title extra; the URL uses this key with "1" appended, i.e. "WebActivity1".
     */
    private static final String POSITION = "WebActivity";
    @BindView(R.id.wb_view)
    WebView webView;
    private WebChromeClient chromeClient;


    @Override
    public void initView() {
        setContentView(R.layout.activity_web);
    }

    public static void openMain(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(POSITION, title);
        intent.putExtra(POSITION + 1, url);
        // NEW_TASK lets callers start it from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra(POSITION);
        url = getIntent().getStringExtra(POSITION + 1);
        tvTitle.setText(title);
        ivBack.setVisibility(View.VISIBLE);
        initWebView();
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    private void initWebView() {
        showLoading();
        // openMain does not set this extra, so zoom stays off unless a caller adds it to the
        // intent.
        boolean supportZoom=getIntent().getBooleanExtra("supportZoom",false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        //支持缩放
        settings.setSupportZoom(supportZoom);
        //启用内置缩放装置
        settings.setBuiltInZoomControls(supportZoom);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        // 支持viewport
        settings.setUseWideViewPort(true);
        // 设置默认加载的可视范围是大视图
        settings.setLoadWithOverviewMode(true);
        chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                Logger.e("ggggggggggggg", " view.getUrl()6 == " + view.getUrl());

                // A URL containing this scheme hides the view; if the named package is installed
                // the URL is opened with a VIEW intent and this screen finishes, otherwise the
                // scheme prefix is swapped for an https address and loaded in the WebView.
                if (view.getUrl().indexOf("pinduoduo://com.xunmeng.pinduoduo") != -1){
                    webView.setVisibility(View.GONE);
                    if (StringUtils.checkApkExist(WebActivity.this, "com.xunmeng.pinduoduo")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(view.getUrl()));
                        startActivity(intent);
                        finish();
                    }else{
                        view.loadUrl(view.getUrl().replace("pinduoduo://com.xunmeng.pinduoduo","https://mobile.yangkeduo.com"));
                    }
                }
                try {
                    Logger.e("ggggggggggggg", " view.getUrl()2 == " + view.getUrl());
                    // Every test reads the current page URL. Any exception skips the hand-off,
                    // including the goBack call.
                    if (view.getUrl().startsWith("weixin://") || view.getUrl().startsWith("alipays://")
                            || view.getUrl().startsWith("mailto://") || view.getUrl().startsWith("tbopen://")
                            || view.getUrl().startsWith("tel://") || view.getUrl().startsWith("pinduoduo://")
                            || view.getUrl().startsWith("openapp.jdmobile://") || view.getUrl().startsWith("dianping://")) {
                        // The link is handed to whichever app handles the scheme, and the WebView
                        // goes back to the page before the scheme URL.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(view.getUrl()));
                        startActivity(intent);
                        webView.goBack();
                    }
                } catch (Exception e) {
                }
                // The parent handler runs last, after any redirect above.
                super.onReceivedTitle(view, title);
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logger.e("ggggggggggggg", " newProgress == " + newProgress);
                // Dismissal can happen several times as progress climbs from 81 to 100.
                if (newProgress > 80) {
                    dismissLoading();
                }
                if (newProgress == 100) {
                    // At 100 the view is made visible after 500 ms: the wait runs on a background
                    // thread and the change is posted back to the UI thread. It also shows a view
                    // hidden in onReceivedTitle again.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                Thread.sleep(500);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        webView.setVisibility(View.VISIBLE);
                                    }
                                });

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();

                }
            }
        };
        webView.setWebChromeClient(chromeClient);
        Logger.e("ggggggggggggg", " url== "+url);
        // The chrome client is passed with the view, so its title and progress handling applies to
        // the page this call loads.
        AliManage.getInstance(this).showUrl(url, title, webView, chromeClient, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });

    }



}
