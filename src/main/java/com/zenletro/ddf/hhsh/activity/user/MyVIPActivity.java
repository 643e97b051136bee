/*
 * Shows a paged member list with pull-to-refresh, load-more, three filter buttons, market counts
 * and a back-to-top button. Every request goes through getNet with the current type and page, and
 * its answer returns to httpResponse under sort 1. setDataAll updates the counts and hands the
 * rows to setDataList, which replaces the list on page 1 and appends otherwise. page is shared
 * state: a filter change or refresh resets it to 1, load-more increments it, and a failed
 * load-more decrements it again. The scroll listener sums vertical deltas into scrollY to decide
 * when floBtn shows.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.MarketSearchActivity;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.MyVIPListBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MyVIPActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HttpRxListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBack2)
    ImageView ivBack2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rbTJ)
    RadioButton rbTJ;
    @BindView(R.id.rbZS)
    RadioButton rbZS;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.tv_Market)
    TextView tv_Market;
    @BindView(R.id.tv_oneMarket)
    TextView tv_oneMarket;
    @BindView(R.id.tv_twoMarket)
    TextView tv_twoMarket;
    @BindView(R.id.floBtn)
    ImageView floBtn;

    /**
     * Built by AdapterUtil; the activity registers itself as its load-more listener.
     */
    private BaseQuickAdapter<MyVIPListBean.ResultBean.DataBean, BaseViewHolder> adapter;
    private int page = 1;
    /**
     * Default "2". rbAll sends "1", rbTJ "2" and rbZS "3". setDataAll picks the count label from
     * this value.
     */
    private String type = "2";
    /**
     * Sum of re_num and two_num from the latest response.
     */
    private int fansNum = 0;
    private List<String> list = new ArrayList<>();
    /**
     * Running total of vertical scroll deltas in pixels; reset to 0 on each filter change but not
     * on refresh.
     */
    private int scrollY = 0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_vip);
    }

    @Override
    public void initData() {
        tvTitle.setText("我的会员");
        ivBack.setVisibility(View.VISIBLE);
        initRecyc();
    }

    private void initRecyc() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        adapter = AdapterUtil.getVIPListAdapter(this);
        adapter.setOnLoadMoreListener(this);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);
        recyc.addOnScrollListener(scrollListener);
        // The first load uses the default type "2" and page 1 and shows the loading indicator.
        getNet(true);

        // Any filter change scrolls back to the top, resets page and scrollY, and reloads page 1
        // of the new type with the loading indicator.
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbAll:
                        type = "1";
                        break;

                    case R.id.rbTJ:
                        type = "2";
                        break;

                    case R.id.rbZS:
                        type = "3";
                        break;
                }
                recyc.smoothScrollToPosition(0);
                scrollY = 0;
                page = 1;
                getNet(true);
            }
        });
    }


    /**
     * isShow decides whether the blocking loading indicator appears; refresh and load-more pass
     * false because their own widgets show progress.
     */
    private void getNet(boolean isShow) {
        if (isShow) {
            showLoading();
        }

        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<MyVIPListBean> observable = RtRxOkHttp.getApiService().getVIPListNet(hashMap);
        // Token, type and page go into the map passed to getVIPListNet; the response comes back to
        // httpResponse tagged 1.
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("type", type);
        hashMap.put("page", page + "");
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack, R.id.lineLaySearch, R.id.ivBack2, R.id.floBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.ivBack2:
                finish();
                break;

            case R.id.lineLaySearch:
                // lineLaySearch has no bound field; the click binding alone wires it to open
                // MarketSearchActivity.
                startActivity(new Intent(this, MarketSearchActivity.class));
                break;

            case R.id.floBtn:
                recyc.smoothScrollToPosition(0);
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Refresh always asks for page 1 without the loading indicator; setDataAll stops the
        // spinner when that page arrives.
        page = 1;
        getNet(false);
    }

    @Override
    public void onMove(boolean ismove) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before asking. For example, from page 2 this asks for 3; if that
        // fails, page goes back to 2 and the next request asks for 3 again.
        page++;
        getNet(false);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Hides the loading indicator for every response, including those from requests that never
        // showed it.
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    MyVIPListBean vipListBean = (MyVIPListBean) info;
                    setDataAll(vipListBean);
                    break;
            }
        } else {
            // The spinner stops, and a failed load-more steps back to its page, so that tapping the
            // footer asks for it again.
            pullRefreshLayout.setRefreshing(false);
            // A failed page-1 request leaves page at 1 and the list as it was.
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
            toastMsg("网络不稳定,请稍后重试");
        }
    }

    private void setDataAll(MyVIPListBean vipListBean) {
        // Only a page-1 answer stops the pull-to-refresh spinner; load-more pages leave it alone.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }
        // The counts are written before the code is checked. For example, re_num 5 and two_num 3
        // give tv_Market "8", "第一市场5人" and "第二市场3人"; with type "1", tvNum reads "全部会员8位".
        int reNum = vipListBean.getResult().getRe_num();
        int twoNum = vipListBean.getResult().getTwo_num();
        fansNum = reNum + twoNum;
        Logger.e("gyk", "fansNum--" + fansNum);
        tv_Market.setText(fansNum + "");
        tv_oneMarket.setText("第一市场" + vipListBean.getResult().getRe_num() + "人");
        tv_twoMarket.setText("第二市场" + vipListBean.getResult().getTwo_num() + "人");
        if (vipListBean.getCode() == 200) {

            // type "1" shows the sum, "2" shows re_num and "3" shows two_num; any other value
            // leaves tvNum unchanged.
            switch (type){
                case "1":
                    tvNum.setText("全部会员" + (vipListBean.getResult().getRe_num() + vipListBean.getResult().getTwo_num()) + "位");
                    break;
                case "2":
                    tvNum.setText("直属粉丝" + vipListBean.getResult().getRe_num() + "位");
                    break;
                case "3":
                    tvNum.setText("推荐粉丝" + vipListBean.getResult().getTwo_num() + "位");
                    break;
            }

            if (vipListBean.getResult().getData() != null) {
                setDataList(vipListBean.getResult().getData());
            } else {
                // A null data list on page 1 empties the list through setNull; on any page, no
                // further pages are offered.
                if (page == 1) {
                    adapter.setNull();
                }
                adapter.loadMoreEnd();
            }
        } else {
            // A non-200 code is handled like a null data list.
            if (page == 1) {
                adapter.setNull();
            }
            adapter.loadMoreEnd();
        }
    }

    private void setDataList(List<MyVIPListBean.ResultBean.DataBean> result) {
        if (adapter != null) {
            // Page 1 replaces the rows and later pages append. A page with fewer than 10 rows,
            // including an empty one, ends paging; exactly 10 keeps the footer open, so the next
            // page decides.
            if (page == 1) {
                adapter.setNewData(result);
            } else {
                adapter.addAll(result);
            }
            //判断是否显示footview
            if (result.size() < 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }


    /**
     * Registered in initRecyc. For example, three scrolls of 400 px down give 1200 and show
     * floBtn, and scrolling back 400 gives 800 and hides it again.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //滚动过的距离
            scrollY += dy;
            //滚动距离超过900时,设置按钮可见
            if (scrollY > 900) {
                floBtn.setVisibility(View.VISIBLE);
            } else {
                floBtn.setVisibility(View.GONE);
            }
        }
    };

}
