/*
 * Displays a single titled picture chosen by the "type" extra of the starting Intent. initView
 * reads the extra, and initData sends it as the type parameter in a request tagged 1. The response
 * sets the title bar to the returned name and loads the returned picture URL into tvPic with
 * Glide. A loading indicator is shown for the request and dismissed on any response.
 */
package com.zenletro.ddf.hhsh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.HelpTGBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;

import rx.Observable;

public class GeneralizeActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String type = "";
    private BaseQuickAdapter<String, BaseViewHolder> adapterPic;
    @BindView(R.id.tvPic)
    ImageView tvPic;

    @Override
    public void initView() {
        setContentView(R.layout.activity_generalize);
        // Is null when the Intent has no "type" extra; the value is forwarded unchanged as the
        // request parameter.
        type = getIntent().getStringExtra("type");

    }

    @Override
    public void initData() {
        getNet();
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);

    }

    private void getNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("type", type);
        Observable<HelpTGBean> helpTGNet = RtRxOkHttp.getApiService().getHelpTGNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(this, helpTGNet, this, 1);
    }


    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
        }

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Dismissed before the sort or result is checked, so the indicator opened in getNet also
        // closes when the request fails.
        dismissLoading();
        switch (sort) {

            case 1:
                HelpTGBean helpTGBean = (HelpTGBean) info;
                // Only a code of 200 updates the title and picture; any other code leaves the
                // screen as it was.
                if (helpTGBean.getCode() == 200) {
                    tvTitle.setText(helpTGBean.getResult().getName());
                    Glide.with(context).load(helpTGBean.getResult().getPic()).into(tvPic);
                }
                break;
        }
    }
}
