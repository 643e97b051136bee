/*
 * Shows a paged list of the user's orders with pull-to-refresh, load-more and a back-to-top
 * button. The query values order, type, user_type and datatime come from the arguments set by
 * newInstanse and can be replaced through setParam. Each request sends these with the token and
 * the current page under tag 1. The page field is shared state: setParam and onRefresh reset it to
 * 1, onLoadMoreRequested increments it, a failure decrements it, and setDataAll and setDataList
 * read it to choose between replacing and appending. initData only configures the list; requests
 * are sent by setParam, onRefresh and onLoadMoreRequested.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.bean.MyOrderListBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class OrderFragment extends BaseFragment implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {

    Unbinder unbinder;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    //接口参数所需参数
    private String type = "1";
    private String order = "1";
    private String user_type = "1";

    private String datatime = "";
    /**
     * Built by AdapterUtil in initRecyc. It is null before that, so the reply handlers check it
     * for null before use.
     */
    private BaseQuickAdapter<MyOrderListBean.ResultBean, BaseViewHolder> adapter;
    private int page = 1;
    private List<String> list = new ArrayList<>();
    @BindView(R.id.floBtn)
    ImageView floBtn;
    /**
     * Running sum of vertical scroll deltas, compared with 900 to decide whether floBtn shows.
     */
    private int scrollY = 0;


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_order, null);
        return view;
    }

    /**
     * 通过Bundle传递参数
     */
    public static OrderFragment newInstanse(String order, String type, String user_type, String datatime) {
        // Arguments are kept by the framework when the fragment is recreated, which constructor
        // parameters would not be.
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        bundle.putString("type", type);
        bundle.putString("user_type", user_type);
        bundle.putString("datatime", datatime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // A fragment created without newInstanse has no arguments, and getArguments() then returns
        // null here.
        order = getArguments().getString("order");
        type = getArguments().getString("type");
        user_type = getArguments().getString("user_type");
        datatime = getArguments().getString("datatime");
        initRecyc();
    }


    /**
     * 更新查询参数并从第一页重新加载
     */
    public void setParam(String order, String type, String user_type, String datatime, boolean isLoding) {
        this.order = order;
        this.type = type;
        this.user_type = user_type;
        this.datatime = datatime;
        // Resetting to page 1 makes the reply replace the list rather than append to it.
        page = 1;
        getNet(isLoding);
    }


    private void initRecyc() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        adapter = AdapterUtil.getOrderListAdapter(getActivity());
        adapter.setOnLoadMoreListener(this);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);
        recyc.addOnScrollListener(scrollListener);
        recyc.smoothScrollToPosition(0);
        scrollY = 0;
        page=1;
    }

    private void getNet(boolean isLoding) {
        // Only setParam can ask for the loading dialog; refresh and load-more pass false and rely
        // on their own indicators.
        if (isLoding)
            showLoding();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<MyOrderListBean> observable = RtRxOkHttp.getApiService().getMyOrderNet(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        baseParameter.put("type", type);
        baseParameter.put("order", order);
        baseParameter.put("user_type", user_type);
        baseParameter.put("datatime", datatime);
        // The page is sent as text, for example "3" for the third page.
        baseParameter.put("page", page + "");
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getNet(false);
    }

    @Override
    public void onMove(boolean ismove) {

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Dismissed on every reply, success or failure, because setParam may have shown it.
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    MyOrderListBean myOrderListBean = (MyOrderListBean) info;
                    setDataAll(myOrderListBean);
                    break;
            }
        } else {
            toastMsg("网络不稳定,请稍后重试");
            // The refresh spinner stops, the footer offers a retry, and page goes back so that the
            // retry asks for the same page again.
            if (pullRefreshLayout != null)
                pullRefreshLayout.setRefreshing(false);
            if (adapter != null)
                adapter.loadMoreFail();
            page--;
        }
    }

    private void setDataAll(MyOrderListBean myOrderListBean) {
        // Only a first-page reply stops the pull-to-refresh spinner; later pages end through the
        // adapter's load-more state.
        if (page == 1 && pullRefreshLayout != null)
            pullRefreshLayout.setRefreshing(false);
        if (myOrderListBean.getCode() == 200) {
            setDataList(myOrderListBean.getResult());
        } else {
            // A non-200 first page is cleared through setNull. On any page, load-more is then
            // ended so no further page is requested.
            if (page == 1 && adapter != null)
                adapter.setNull();
            if (adapter != null)
                adapter.loadMoreEnd();
        }
    }

    private void setDataList(List<MyOrderListBean.ResultBean> result) {
        if (adapter != null) {
            if (page == 1)
                adapter.setNewData(result);
            else
                adapter.addAll(result);
            // Fewer than 10 items marks the last page: 10 items let the next load happen, while 7
            // end it.
            if (result.size() < 10)
                adapter.loadMoreEnd();
            else
                adapter.loadMoreComplete();
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollY = scrollY + dy;
            // More than 900 pixels of net downward scroll shows the button, and scrolling back up
            // below that hides it.
            if (scrollY > 900) {
                floBtn.setVisibility(View.VISIBLE);

            } else {
                floBtn.setVisibility(View.GONE);
            }
        }
    };


    @OnClick(R.id.floBtn)
    public void onViewClicked() {
        // The button is hidden at once rather than waiting for a scroll callback; scrollToPosition
        // jumps without animation.
        floBtn.setVisibility(View.GONE);
        recyc.scrollToPosition(0);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request is sent; if the request fails, httpResponse steps it
        // back.
        page++;
        getNet(false);
    }
}
