/*
 * Shows sales orders in a pull-to-refresh list that a three-way radio group filters. initView
 * binds the views with ButterKnife, calls saveOrder, then calls initRecyc, which wires the
 * adapter, scroll tracking and the filter listener and fires the first request with type "1".
 * Every request goes through getNet with tag 1. httpResponse either merges the four order lists of
 * the reply into one list or empties the adapter. finish calls saveOrder again before closing, and
 * onDestroy releases the bindings.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.OrderBean;
import com.zenletro.ddf.hhsh.bean.TabInfo;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class OrderActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener {

    /**
     * Holds the ButterKnife binding so that onDestroy can clear the view fields and click
     * listeners.
     */
    private Unbinder bind;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_x)
    RelativeLayout rl_x;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbZS)
    RadioButton rbZS;
    @BindView(R.id.rbTJ)
    RadioButton rbTJ;
    @BindView(R.id.rl_dd)
    RecyclerView rl_dd;
    private List<TabInfo> listTab = new ArrayList<>();
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    private BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean, BaseViewHolder> adapter;
    private List<OrderBean.ResultBean.SelfpddBean> mlist = new ArrayList<>();
    private List<OrderBean.ResultBean.SelfpddBean> alllist = new ArrayList<>();
    private int page = 1;
    private String type = "1";
    /**
     * Running sum of vertical scroll deltas, in pixels, since the list was last reset to the top;
     * scrolling down 120 and then up 40 gives 80.
     */
    private int scrollY = 0;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            scrollY = scrollY + dy;
        }
    };

    @Override
    protected void onDestroy() {
        bind.unbind();
        super.onDestroy();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_orderhh);
        // Must come after setContentView so the views exist, and before initRecyc, which uses the
        // bound fields.
        bind = ButterKnife.bind(this);
        saveOrder();
        initRecyc();
    }


    private void initRecyc() {

        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);

        adapter = AdapterUtil.getOrderpddadapter(this);
        rl_dd.setLayoutManager(new LinearLayoutManager(this));
        rl_dd.setAdapter(adapter);

        rl_dd.addOnScrollListener(scrollListener);

        getNet(true);


        // Set after the first getNet, so the initial load uses the default type "1"; each later
        // change sends "1", "2" or "3" for rbAll, rbZS or rbTJ.
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rbAll:
                        type = "1";
                        break;
                    case R.id.rbZS:
                        type = "2";

                        break;
                    case R.id.rbTJ:
                        type = "3";

                        break;
                }
                // The new filter replaces the rows, so the list is sent back to the top and the
                // scroll counter is restarted to match.
                rl_dd.smoothScrollToPosition(0);
                scrollY = 0;
                getNet(true);
            }
        });
    }




    /**
     * A new map is built per call, so the type sent is whatever the radio group last set.
     */
    private void getNet(boolean isShow) {
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<OrderBean> orderNet = RtRxOkHttp.getApiService().getfindNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("type", type);
        RtRxOkHttp.getInstance().createRtRx(this, orderNet, this, 1);
    }


    @Override
    public void initData() {
        tvTitle.setText("销售订单");



    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    @OnClick({R.id.ivBack, R.id.img_x})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.img_x:
                rl_x.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Loading is dismissed on every reply, success or failure, before the tag is checked.
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    pullRefreshLayout.setRefreshing(false);
                    OrderBean orderBean = (OrderBean) info;
                    if (orderBean.getCode() == 200) {
                        setDataAll(orderBean);
                    } else {
                        // A non-200 code clears the list rather than keeping the previous filter's
                        // rows.
                        adapter.setNull();
                    }
                    break;
            }
        } else {
            pullRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Rebuilds mlist from scratch in a fixed order, selfpdd, selftb, selfjd, then p2_jd, and skips
     * any that is null. For example, 2 selfpdd, a null selftb, 3 selfjd and 1 p2_jd give 6 rows,
     * with the two selfpdd orders first. If all four are null or empty, the adapter is cleared.
     */
    private void setDataAll(OrderBean orderBean) {
        mlist.clear();
        if (orderBean.getResult().getSelfpdd() != null) {
            mlist.addAll(orderBean.getResult().getSelfpdd());
        }
        if (orderBean.getResult().getSelftb() != null) {
            mlist.addAll(orderBean.getResult().getSelftb());
        }
        if (orderBean.getResult().getSelfjd() != null) {
            mlist.addAll(orderBean.getResult().getSelfjd());
        }
        if (orderBean.getResult().getP2_jd() != null) {
            mlist.addAll(orderBean.getResult().getP2_jd());
        }
        if (mlist != null && mlist.size() > 0) {
            adapter.setNewData(mlist);
        } else {
            adapter.setNull();
        }
    }

    @Override
    public void finish() {
        // saveOrder runs before the activity closes, whether the back button or some other caller
        // starts the finish.
        saveOrder();
        super.finish();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getNet(false);
    }

    @Override
    public void onMove(boolean ismove) {

    }
}
