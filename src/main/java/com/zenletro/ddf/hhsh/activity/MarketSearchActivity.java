/*
 * Searches a market listing by keyword and shows the result in a pull-to-refresh list. initData
 * sets up the refresh layout and calls initRecy, which wires the adapter and fires the first
 * request. The search button and pull-to-refresh both call getNet again. getNet posts the token
 * and the current search text through RtRxOkHttp with tag 1, and the reply comes back through
 * httpResponse, which replaces the list contents.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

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
import com.zenletro.ddf.hhsh.bean.MarketBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MarketSearchActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    private BaseQuickAdapter<MarketBean.ResultBean, BaseViewHolder> adapter;
    /**
     * Only ever set to 1 in this class; httpResponse stops the refresh spinner after a successful
     * reply only while it is 1.
     */
    private int page = 1;
    private String type = "1";


    @Override
    public void initView() {
        setContentView(R.layout.activity_market_search);
    }

    @Override
    public void initData() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        initRecy();
    }

    public void initRecy() {

        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);

        adapter = AdapterUtil.getMarketSearchAdapter(this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);

        getNet();
    }

    /**
     * Builds a fresh parameter map on each call, so a search and a refresh each carry only the
     * token and whatever text is in the box at that moment.
     */
    private void getNet() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<MarketBean> marketNet = RtRxOkHttp.getApiService().getMarketNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("keyword", StringUtils.getText(et_search));
        // The final 1 is the tag that httpResponse switches on to recognise this reply.
        RtRxOkHttp.getInstance().createRtRx(this, marketNet, this, 1);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack1, R.id.tv_search_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack1:
                finish();
                break;
            case R.id.tv_search_custom:
                getNet();
                break;
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        if (isSuccess) {
            switch (sort) {
                case 1:
                    if (page == 1) {
                        pullRefreshLayout.setRefreshing(false);
                    }
                    MarketBean marketBean = (MarketBean) info;
                    // A code other than 200 leaves the rows already on screen unchanged.
                    if (marketBean.getCode() == 200) {
                        // The reply carries a single result object, so it is wrapped in a
                        // one-element list; setNewData then replaces the rows, and each response
                        // yields one entry.
                        List<MarketBean.ResultBean> list = new ArrayList<>();
                        list.add(marketBean.getResult());
                        adapter.setNewData(list);
                    }

                    break;
            }
        } else {
            // On failure the spinner is stopped whatever page is, so a failed pull does not leave
            // it spinning.
            pullRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getNet();
    }

    @Override
    public void onMove(boolean ismove) {

    }
}
