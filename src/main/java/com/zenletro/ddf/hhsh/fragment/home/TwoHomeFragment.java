/*
 * Shows a category page as one scrolling list built from three stacked sections: a five-column
 * grid of subcategories, a sticky sort bar and the goods list. A DelegateAdapter on a
 * VirtualLayoutManager combines the sections, and a load-more wrapper goes around it. initData
 * builds the list first and then sends the category request (tag 2) and the goods request (tag 3),
 * and httpResponse routes each reply by that tag. The goods request reads the shared page, sort
 * and cateId fields, so pull-to-refresh, a sort change and load more all work by setting those
 * fields and calling getHomeListNet again. bind must run before initData for cateId to reach the
 * requests.
 */
package com.zenletro.ddf.hhsh.fragment.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter;
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.HomeTypeMenuActivity;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.adapter.BaseDelegateAdapter2;
import com.zenletro.ddf.hhsh.adapter.BaseQuickAdapter;
import com.zenletro.ddf.hhsh.base.BaseDelegateAdapter;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.HomeTypeListBean;
import com.zenletro.ddf.hhsh.bean.TwoCateBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;

public class TwoHomeFragment extends BaseFragment implements HttpRxListener, LoadMoreAdapter.OnLoadMoreListener,
        PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.recy_twohome)
    RecyclerView recy_twohome;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    BaseQuickAdapter<HomeTypeListBean.ResultBean> goodAdapter;
    private LoadMoreAdapter loadMoreWrapper;

    /**
     * View type numbers passed to the sub-adapters: the category grid, the sort bar and the goods
     * list, in that order.
     */
    int MENU_VIEW_TYPE = 1;
    int MENU_VIEW_ZH = 2;
    int GRID_VIEW_TYPE = 3;
    BaseDelegateAdapter2<TwoCateBean.ResultBean> twocateAdapter;
    BaseDelegateAdapter zhAdapter;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;

    private RadioButton rbNew;
    private RadioButton rbXL;
    /**
     * Page number of the last goods request. It is 1 on refresh, goes up with each load more, and
     * goes down again when a goods request fails.
     */
    int page = 1;
    private RadioButton rbTJ;
    private RadioGroup rgroup;
    /**
     * Reused buffer for the category list when it has to be padded to whole rows.
     */
    private List<TwoCateBean.ResultBean> listType = new ArrayList<>();
    /**
     * Sort code sent with each goods request. The starting value "11" is the same code the rbTJ
     * button selects.
     */
    private String sort = "11";//默认值

    @Override
    public View initView() {
        return View.inflate(getContext(), R.layout.fragment_homepage_two, null);
    }

    @Override
    public void initData() {
        // The list must exist before the requests go out, because their replies write into
        // twocateAdapter and goodAdapter.
        initRcy();
        getTwoCateNet();
        getHomeListNet();
    }

    String cateId = "";
    int shop = 0;
    int xu = 0;

    public void bind(String id, int shop, int xu) {
        this.cateId = id;
        this.shop = shop;
        this.xu = xu;
    }

    //获取分类
    private void getTwoCateNet() {
        // The map is handed to the service call first and filled afterwards, before createRtRx is
        // called with tag 2.
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<TwoCateBean> twoCateNet = RtRxOkHttp.getApiService().getTwoCateNet(parameter);
        parameter.put("id", "" + cateId);
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), twoCateNet, this, 2);
    }

    private void getHomeListNet() {
        // Builds a goods request from page, sort and cateId, with leixing fixed at "1", and sends
        // it with tag 3.
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> homeTypeLis = RtRxOkHttp.getApiService().getTwoGoodNet(parameter);
        parameter.put("page", "" + page);
        parameter.put("leixing", "1");
        parameter.put("cate_id", "" + cateId);
        parameter.put("sort", sort);
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), homeTypeLis, this, 3);
    }

    private void initZH() {
        StickyLayoutHelper stLayoutHelper = new StickyLayoutHelper();
        // The sort bar is one item laid out by a sticky helper, so it stays pinned while the goods
        // scroll under it.
        zhAdapter = new BaseDelegateAdapter(MyApp.context, stLayoutHelper, R.layout.item_zh, 1, MENU_VIEW_ZH) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The radio views are looked up only on the first bind and cached in fields, while
                // the change listener is set again on every bind.
                if (rgroup == null) {
                    rgroup = holder.getView(R.id.rgroup);
                    rbTJ = holder.getView(R.id.rbTJ);
                    rbXL = holder.getView(R.id.rbXL);
                    rbNew = holder.getView(R.id.rbNew);
                }
                // Any change of the checked button restarts the goods list from page 1 with the
                // new sort. An unknown id keeps the old sort but still refreshes.
                rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        switch (i) {
                            case R.id.rbTJ:
                                sort = "11";
                                break;
                            case R.id.rbXL:
                                sort = "4";
                                break;
                            case R.id.rbNew:
                                sort = "0";
                                break;
                            default:
                                break;
                        }
                        onRefresh();
                    }
                });
            }
        };
    }
    //~刷新控件~

    @Override
    public void onRefresh() {
        // Setting page to 1 makes the reply replace the goods list and stop the refresh spinner.
        page = 1;
        getHomeListNet();
    }

    @Override
    public void onMove(boolean b) {
    }

    private void initRcy() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        pullRefreshLayout.setOnRefreshListener(this);

        adapters = new LinkedList<>();
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recy_twohome.setLayoutManager(layoutManager);
        // Shows the floating button once the list has scrolled more than 1000 from its start and
        // hides it otherwise. This is checked again on every scroll event.
        recy_twohome.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int tmpPosition = layoutManager.getOffsetToStart();
                if (tmpPosition > 1000) {
                    floBtn.setVisibility(View.VISIBLE);
                } else {
                    floBtn.setVisibility(View.GONE);
                }
            }
        });

        // Category cells go in a five-column grid. Tapping a cell opens HomeTypeMenuActivity with
        // that category's id and name as the cate_id and keyword extras.
        twocateAdapter = new BaseDelegateAdapter2<TwoCateBean.ResultBean>(getActivity(),
                new GridLayoutHelper(5),
                R.layout.home_menu_type,
                0, MENU_VIEW_TYPE) {

            @Override
            protected void convert(BaseViewHolder helper, TwoCateBean.ResultBean item, int pos) {
                helper.setText(R.id.tvCateName, item.getCategory_name());
                helper.getView(R.id.tvFL).setVisibility(View.GONE);
                AdapterUtil.setImg(helper.getView(R.id.ivPic), item.getPict_url());
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), HomeTypeMenuActivity.class)
                                .putExtra("cate_id", item.getId())
                                .putExtra("keyword", item.getCategory_name()));

                    }
                });
            }
        };
        initZH();
        // A shared pool keeps up to 30 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recy_twohome.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 30);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recy_twohome.setAdapter(delegateAdapter);
        //商品列表
        goodAdapter = AdapterUtil.getHomeListData(getActivity(), GRID_VIEW_TYPE);

        // The order of adapters in this list is the order of the sections on screen: categories,
        // then the sort bar, then goods.
        adapters.add(0, twocateAdapter);
        adapters.add(1, zhAdapter);
        adapters.add(goodAdapter);
        delegateAdapter.setAdapters(adapters);
        // The wrapper shows a no-more footer and calls onLoadMore on this fragment when the end of
        // the list is reached.
        loadMoreWrapper = LoadMoreWrapper.with(delegateAdapter).
                setShowNoMoreEnabled(true).setListener(this)
                .into(recy_twohome);
        // Load more starts off and is turned on by the first goods reply that has at least 10
        // items.
        loadMoreWrapper.setLoadMoreEnabled(false);
    }

    /**
     * Page 1 replaces the goods and later pages append. A reply with fewer than 10 items counts as
     * the last page: for example, 7 items end loading, while 10 leave load more on for the next
     * page.
     */
    private void setDataList(List<HomeTypeListBean.ResultBean> result) {
        if (goodAdapter != null) {
            if (page == 1) {
                goodAdapter.setNewData(result);
            } else {
                goodAdapter.addData(result);
            }
            if (result.size() < 10) {
                noMoreData();
            } else {//获取新数据
                loadMoreWrapper.setLoadMoreEnabled(true);
                loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Turns load more off, makes sure the no-more footer is shown, then redraws the list.
     */
    public void noMoreData() {
        if (loadMoreWrapper != null) {
            loadMoreWrapper.setLoadMoreEnabled(false);
            if (!loadMoreWrapper.getShowNoMoreEnabled()) {
                loadMoreWrapper.setShowNoMoreEnabled(true);
            }
            loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void httpResponse(Object info, boolean success, int type) {

        if (success) {
            switch (type) {

                case 2:
                    TwoCateBean twoCateBean = (TwoCateBean) info;
                    // Categories are padded with null entries up to a multiple of 5 so every grid
                    // row is full. For example, 7 categories give 7 % 5 = 2, so 3 nulls are added
                    // for 10 cells; 10 categories need no padding and are set directly.
                    if (twoCateBean.getCode() == 200 && twoCateBean.getResult() != null) {
                        int size = twoCateBean.getResult().size() % 5;
                        if (size == 0) {
                            twocateAdapter.setNewData(twoCateBean.getResult());
                        } else {
                            listType.clear();
                            listType.addAll(twoCateBean.getResult());
                            for (int i = 0; i < 5 - size; i++) {
                                listType.add(null);
                            }
                            twocateAdapter.setNewData(listType);
                        }
                    }
                    break;

                case 3:
                    // A page 1 reply ends a refresh, so the spinner is stopped.
                    if (page == 1) pullRefreshLayout.setRefreshing(false);
                    HomeTypeListBean goodsAllListBean = (HomeTypeListBean) info;
                    if (goodsAllListBean.getCode() == 200) {
                        setDataList(goodsAllListBean.getResult());
                    } else {
                        // An error code on page 1 empties the goods list, and on any page it ends
                        // load more.
                        if (page == 1) {
                            goodAdapter.setNull();
                        }
                        noMoreData();
                    }
                    break;
            }
        } else {
            // A failed request stops the refresh spinner and turns load more back on so scrolling
            // can ask again. After a failed goods request page goes back, so that the next load
            // more asks for the same page again.
            if (pullRefreshLayout != null) pullRefreshLayout.setRefreshing(false);
            if (type == 3) page--;
            goodAdapter.loadMoreEnd();
            loadMoreWrapper.setLoadMoreEnabled(true);
            loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
        }
    }

    //~上拉加载~
    @Override
    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
        // When loading is enabled the next page is requested. Otherwise only the footer is
        // redrawn.
        if (enabled.getLoadMoreEnabled()) {
            //加载更多
            page++;
            getHomeListNet();
        } else {
            if (loadMoreWrapper != null) {
                loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
            }
        }
    }
}
