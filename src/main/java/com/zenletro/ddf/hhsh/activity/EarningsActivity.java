/*
 * Shows the user's earnings summary: initData sets the title and requests the earnings record, and
 * the response handler fills five text views from it. The request carries the saved token and is
 * tagged 1, and httpResponse uses that tag to pick the result type. The account balance from the
 * reply is also kept in a field, so the rl_tx row can hand it to SellActivity. The tv_more link
 * opens AccontDetailActivity.
 */
package com.zenletro.ddf.hhsh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.EarBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import rx.Observable;

public class EarningsActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tv_month_xs)
    TextView tv_month_xs;
    @BindView(R.id.tv_ear_month)
    TextView tv_ear_month;
    @BindView(R.id.tv_ear_lj)
    TextView tv_ear_lj;
    @BindView(R.id.tv_ear_tx)
    TextView tv_ear_tx;
    @BindView(R.id.yv_ear_wjs)
    TextView yv_ear_wjs;
    /**
     * Stays empty until a reply with code 200 arrives, so tapping rl_tx before the data loads
     * passes an empty string.
     */
    private String money="";
    @Override
    public void initView() {
        setContentView(R.layout.activity_earnings);
    }

    @Override
    public void initData() {
        tvTitle.setText("收益数据");
        getNet();
    }


    @OnClick({R.id.iv_back,  R.id.rl_tx,R.id.tv_more})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_tx:
                // The extra carries getAccount_gold(), the same value shown in tv_ear_tx.
                startActivity(new Intent(this, SellActivity.class).putExtra("account_gold", money));
                break;
            case R.id.tv_more:
                startActivity(new Intent(this, AccontDetailActivity.class));
                break;

        }

    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    private void getNet() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<EarBean> earNet = RtRxOkHttp.getApiService().getEarNet(hashMap);
        hashMap.put("token", SPUtils.getToken());

        // The final argument 1 matches the sort value handled in httpResponse, which casts the
        // reply to EarBean.
        RtRxOkHttp.getInstance().createRtRx(this, earNet, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Failed requests and replies whose code is not 200 are ignored, leaving the views and
        // money unchanged.
        if (isSuccess) {
            switch (sort) {
                case 1:
                    EarBean earBean = (EarBean) info;
                    if (earBean.getCode() == 200) {
                        money=earBean.getResult().getAccount_gold();
                        setData(earBean.getResult());
                    }
                    break;
            }
        }
    }

    private void setData(EarBean.ResultBean result) {

        // Each value is prefixed with an empty string so setText gets a String whatever type the
        // getter returns; a null value shows as the text "null".
        tv_month_xs.setText(""+result.getMonthSettlement());
        tv_ear_month.setText(""+result.getMonth());
        tv_ear_lj.setText(""+result.getGold());
        tv_ear_tx.setText(""+result.getAccount_gold());
        yv_ear_wjs.setText(""+result.getUnsettled());

    }


}
