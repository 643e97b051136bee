/*
 * Shows a list of help items loaded from the network, with pull-to-refresh. initData sets up the
 * refresh layout and the list, and building the list sends the first request. Each pull repeats
 * the same request. Responses come back to httpResponse tagged with action 1. A successful one
 * whose code is 200 replaces the whole adapter content.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.HelpMyBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import rx.Observable;

public class HelpActivity extends BaseActivity implements HttpRxListener,
        PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * Page counter, set back to 1 on each refresh and compared with 1 in httpResponse.
     */
    private int page = 1;
    private BaseQuickAdapter<HelpMyBean.ResultBean, BaseViewHolder> adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_help);
    }

    @Override
    public void initData() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        // Pulls call onRefresh on this activity.
        pullRefreshLayout.setOnRefreshListener(this);
        textView.setText("新手教程");
        initRecy();
    }

    private void getNet() {
        // Request parameters, with the stored token added. The 1 passed to createRtRx returns as
        // the action argument of httpResponse.
        BaseParameter map = BaseParameter.getHashMap();
        Observable<HelpMyBean> observable = RtRxOkHttp.getApiService().getMyHelpNet(map);
        map.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }


    public void initRecy() {
        // The adapter is attached before getNet so that a response always has a list to fill.
        adapter = AdapterUtil.getHelpAdapter(this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);
        getNet();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack})
    public void OnClick(View mView) {
        switch (mView.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void httpResponse(Object object, boolean isSuccess, int action) {
        if (isSuccess) {
            // Only action 1 is handled. Other tags are ignored.
            switch (action) {
                case 1:
                    // Stops the spinner when the first page was loaded, which includes every
                    // pull-to-refresh.
                    if (page == 1) {
                        pullRefreshLayout.setRefreshing(false);
                    }
                    HelpMyBean mModel = (HelpMyBean) object;
                    if (mModel.getCode() == 200) {
                        // setNewData replaces the items instead of appending, so a refresh shows
                        // only the latest result. With any other code the previous list stays as
                        // it was.
                        adapter.setNewData(mModel.getResult());
                    }
                    break;
            }
        } else {
            // On failure the spinner is stopped so the refresh does not stay stuck, and the list
            // keeps its current items.
            pullRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from the first page and refetches the whole list.
        page = 1;
        getNet();
    }

    @Override
    public void onMove(boolean ismove) {

    }
}
