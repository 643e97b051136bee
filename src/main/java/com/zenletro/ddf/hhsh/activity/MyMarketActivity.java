/*
 * Shows the user's market totals. initData sets the title, shows the back icon and a loading
 * state, then sends one request through RtRxOkHttp built from the stored token, type "2" and page
 * "1", with this activity as listener and sort 1. httpResponse then hides the loading state, shows
 * a toast on failure, and on code 200 writes both counts and their sum.
 */
package com.zenletro.ddf.hhsh.activity;

import android.view.View;
import android.widget.TextView;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.MyVIPListBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import rx.Observable;

/**
 * 我的市场: the user's first and second market counts, as MyVIPActivity shows them.
 */
public class MyMarketActivity extends BaseActivity implements HttpRxListener {

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_market);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("我的市场");
        findViewById(R.id.ivBack).setVisibility(View.VISIBLE);
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<MyVIPListBean> observable = RtRxOkHttp.getApiService().getVIPListNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("type", "2");
        hashMap.put("page", "1");
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Loading is dismissed before the success check, so it closes on both paths.
        dismissLoading();
        if (!isSuccess) {
            toastMsg("网络不稳定,请稍后重试");
            return;
        }
        MyVIPListBean bean = (MyVIPListBean) info;
        // Any other code, or a null result, leaves the text views as they are and shows no
        // message.
        if (bean.getCode() == 200 && bean.getResult() != null) {
            // Example: re_num 3 and two_num 5 give a total of "8", then "第一市场3人" and "第二市场5人".
            int reNum = bean.getResult().getRe_num();
            int twoNum = bean.getResult().getTwo_num();
            ((TextView) findViewById(R.id.tv_Market)).setText((reNum + twoNum) + "");
            ((TextView) findViewById(R.id.tv_oneMarket)).setText("第一市场" + reNum + "人");
            ((TextView) findViewById(R.id.tv_twoMarket)).setText("第二市场" + twoNum + "人");
        }
    }
}
