/*
 * Shows search results for a keyword passed in the launching intent, fetched page by page from a
 * remote goods list. initData builds the sort popup and the list, then getNet sends the first
 * request. Every reply comes back through httpResponse, which passes data on to setDataAll and
 * setDataList. The fields page and type are shared state: the sort tabs, the popup,
 * pull-to-refresh and the layout toggle set them before calling getNet, and the reply handling
 * reads page to choose between replacing and appending. Two adapters exist, one for a linear list
 * and one for a two-column grid, and isLine picks which one receives data.
 */
package com.zenletro.ddf.hhsh.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.zenletro.ddf.hhsh.bean.HomeTypeListBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SearchTBResultActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnZH)
    RadioButton btnZH;
    @BindView(R.id.btnPrice)
    RadioButton btnPrice;
    @BindView(R.id.btnXL)
    RadioButton btnXL;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rlTypeAll)
    View rlTypeAll;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.viewbg)
    View viewbg;
    private PopupWindow typePopupWindow;
    private View popupView;
    private RadioGroup rgroupPup;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter2;
    private LinearLayoutManager linearLayoutManager;


    /**
     * Right-side tab icons chosen by index in setTabPic: 0 resets the price and sales tabs, 1 and
     * 2 mark the two directions of those tabs, and 3 is used only on btnZH.
     */
    private int[] iconIds = {R.mipmap.high_price_off, R.mipmap.high_price_up, R.mipmap.high_price_down, R.mipmap.icon_select00};
    private List<String> list = new ArrayList();
    /**
     * Only the toggle logic in onViewClicked reads it.
     */
    private String sort_type = "0";//综合0,标价3,标价4,销量5,6
    /**
     * One-based page number. Refresh, the sorts and the layout toggle reset it to 1, each load-more
     * request adds 1 and a failed request takes that 1 back.
     */
    private int page = 1;
    /**
     * True means a linear list backed by goodAdapter; false means a two-column grid backed by
     * goodAdapter2.
     */
    private boolean isLine = true;
    /**
     * keyword and goods_type are read from the intent in initView and sent with every request;
     * goods_type "1" selects one shop type, and any other value selects the other.
     */
    private String keyword = "";
    private String goods_type = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_result);
        keyword = getIntent().getStringExtra("keyword");
        goods_type = getIntent().getStringExtra("goods_type");

    }

    @Override
    public void initData() {
        initDialidType();
        tvTitle.setText(keyword);
        ivBack.setVisibility(View.VISIBLE);
        initReyc();
        setTabPic(btnZH, 3);

    }


    /**
     * Inflates the sort popup once and keeps it for showPup; the last constructor argument makes
     * it focusable. Picking an option sets type, dismisses the popup, restarts at page 1 and
     * fetches with the loader shown.
     */
    private void initDialidType() {
        popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        rgroupPup = findView(R.id.rgroupPup, popupView);
        typePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT, true);


        rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbOne:
                        type = "new";
                        break;
                    case R.id.rbTwo:
                        type = "couponamount_desc";
                        break;
                    case R.id.rbThree:
                        type = "couponamount_asc";
                        break;
                }
                typePopupWindow.dismiss();
                page = 1;
                getNet(true);
            }
        });
    }


    /**
     * Server sort key sent with every request. It starts as "new" and is overwritten by the popup
     * choice or by the price and sales tabs.
     */
    private String type = "new";

    /**
     * isShow controls the blocking loader: the first load, popup choices and the layout toggle
     * pass true, while refresh and load-more pass false. The request carries the current page and
     * type, so callers must set those first. The final argument 1 is the tag that httpResponse
     * switches on.
     */
    private void getNet(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> listNet = RtRxOkHttp.getApiService().getGoodsTBAllListNet(hashMap);
        hashMap.put("page", page + "");
        hashMap.put("type", type + "");
        hashMap.put("token", "" + SPUtils.getToken());
        if (goods_type.equals("1")) {
            hashMap.put("shoptype", "taobao");
        } else {
            hashMap.put("shoptype", "pinduoduo");
        }
        hashMap.put("keyword", keyword);
        RtRxOkHttp.getInstance().createRtRx(this, listNet, this, 1);
    }


    /**
     * Sets up pull-to-refresh, clears the tab icons, builds the adapter for the current layout and
     * starts the first fetch.
     */
    private void initReyc() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        setSelectBtn(3);
        setAdapterState(isLine);

        getNet(true);
    }

    /**
     * Creates a fresh layout manager and adapter for the chosen mode on each call, and empties any
     * old adapter first. The list adapter reports load-more to this activity and the grid adapter
     * reports it to the loadMore field; both handlers do the same work.
     */
    private void setAdapterState(boolean isLine) {
        linearLayoutManager = new LinearLayoutManager(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        if (goodAdapter != null) {
            goodAdapter.setNull();

        }
        if (goodAdapter2 != null) {
            goodAdapter2.setNull();
        }
        if (isLine) {
            recyc.setLayoutManager(linearLayoutManager);
            goodAdapter = AdapterUtil.getHomeAllList(this);
            recyc.setAdapter(goodAdapter);
            goodAdapter.setOnLoadMoreListener(this);
        } else {
            recyc.setLayoutManager(manager);
            goodAdapter2 = AdapterUtil.getHomeAllLists(this);
            recyc.setAdapter(goodAdapter2);
            goodAdapter2.setOnLoadMoreListener(loadMore);
        }
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    /**
     * Draws the chosen iconIds entry at the right end of the button, in place of whatever icon was
     * there.
     */
    private void setTabPic(RadioButton btn, int postion) {
        Drawable drawable = getResources().getDrawable(iconIds[postion]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

    }

    @OnClick({R.id.ivBack, R.id.btnZH, R.id.ivState, R.id.btnXL, R.id.btnPrice, R.id.floBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Sales toggle: any state other than "5" goes to descending first. Starting from "0",
            // one tap sends salse_desc with icon 1, the next tap sends salse_asc with icon 2, and
            // a third tap goes back to descending.
            case R.id.btnXL:
                btnXL.setChecked(true);
                if ("5".equals(sort_type)) {
                    type = "salse_asc";
                    sort_type = "6";
                    setTabPic(btnXL, 2);
                } else {
                    type = "salse_desc";
                    sort_type = "5";
                    setTabPic(btnXL, 1);
                }
                // Clears the price icon so that only the sales tab shows a direction. onRefresh
                // then restarts at page 1 without the loader.
                setSelectBtn(2);
                onRefresh();
                break;
            // Price toggle starts ascending: from any state other than "3", a tap sends price_asc
            // with icon 1, and a second tap sends price_desc with icon 2.
            case R.id.btnPrice:
                btnPrice.setChecked(true);
                if ("3".equals(sort_type)) {
                    sort_type = "4";
                    type = "price_desc";
                    setTabPic(btnPrice, 2);
                } else {
                    type = "price_asc";
                    sort_type = "3";
                    setTabPic(btnPrice, 1);
                }
                setSelectBtn(1);
                onRefresh();
                break;
            // Sends no request itself. It only resets the icons and opens the popup, and type
            // keeps its previous value until an option in the popup is picked.
            case R.id.btnZH:
                btnZH.setChecked(true);
                if (!"0".equals(sort_type)) {
                    sort_type = "0";
                }
                setSelectBtn(3);
                showPup();
                break;

            // Switching the layout drops the loaded items, so paging restarts at 1 and the first
            // page is fetched again into the new adapter.
            case R.id.ivState:
                isLine = !isLine;
                page = 1;
                setAdapterState(isLine);
                getNet(true);
                break;

        }
    }

    /**
     * Positions the popup just below rlTypeAll: the view's on-screen rectangle is read, and
     * rect.bottom + 1 is used as the y offset from the top of the window. viewbg is shown behind
     * the popup until it is dismissed.
     */
    private void showPup() {
        viewbg.setVisibility(View.VISIBLE);
        Rect rect = new Rect();
        rlTypeAll.getGlobalVisibleRect(rect);
        typePopupWindow.showAtLocation((View)
                        rlTypeAll.getParent(), Gravity.NO_GRAVITY, 0,
                rect.bottom + 1);
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * index names the tab that keeps its icon: 1 keeps price, 2 keeps sales, 0 clears both, and 3
     * clears both and puts icon 3 on btnZH.
     */
    private void setSelectBtn(int index) {
        switch (index) {
            case 0:
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
            case 1:
                setTabPic(btnXL, 0);
                break;
            case 2:
                setTabPic(btnPrice, 0);
                break;
            case 3:
                setTabPic(btnXL, 0);
                setTabPic(btnPrice, 0);
                setTabPic(btnZH, 3);
                break;
        }
    }


    /**
     * Shared by pull-to-refresh and by the price and sales tabs. It restarts at page 1 without the
     * blocking loader, and the spinner is stopped in setDataAll or on failure.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getNet(false);
    }

    @Override
    public void onMove(boolean ismove) {

    }

    /**
     * Load-more handler for the grid adapter; it matches onLoadMoreRequested, which serves the
     * list adapter.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            page++;
            getNet(false);
        }
    };

    @Override
    public void onLoadMoreRequested() {
        page++;
        getNet(false);
    }

    /**
     * The loader is dismissed even when it was never shown. On failure both adapters mark
     * load-more as failed, which lets the user retry the same page.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    // Tag 1 is the only tag getNet uses, so every reply is handled as a goods
                    // list.
                    HomeTypeListBean homeTypeListBean = (HomeTypeListBean) info;
                    setDataAll(homeTypeListBean);
                    break;
            }
        } else {
            // For example, a failed request for page 3 leaves page at 2, so the next load-more
            // asks for page 3 again.
            page--;
            pullRefreshLayout.setRefreshing(false);
            if (goodAdapter != null) {
                goodAdapter.loadMoreFail();
            }
            if (goodAdapter2 != null) {
                goodAdapter2.loadMoreFail();
            }
        }
    }

    /**
     * The refresh spinner is stopped only for first-page replies, since load-more does not start
     * it. A code other than 200 is treated as no data: on page 1 the lists are emptied, and
     * load-more is ended so that the adapters stop asking for more.
     */
    private void setDataAll(HomeTypeListBean homeTypeListBean) {
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (homeTypeListBean.getCode() == 200) {
            setDataList(homeTypeListBean.getResult());

        } else {
            if (page == 1) {
                goodAdapter.setNull();
            }
            goodAdapter.loadMoreEnd();
            if (goodAdapter2 != null) {
                if (page == 1) {
                    goodAdapter2.setNull();
                }
                goodAdapter2.loadMoreEnd();
            }
        }
    }

    /**
     * Only the adapter for the current layout gets the data: page 1 replaces its contents and
     * later pages are appended. A page with fewer than 10 items counts as the last one. For
     * example, 7 items (or an empty list) calls loadMoreEnd, while exactly 10 calls
     * loadMoreComplete, which lets the next scroll request page + 1.
     */
    private void setDataList(List<HomeTypeListBean.ResultBean> result) {
        if (isLine) {
            if (goodAdapter != null) {
                if (page == 1) {
                    goodAdapter.setNewData(result);
                } else {
                    goodAdapter.addAll(result);
                }
                if (result.size() < 10) {
                    goodAdapter.loadMoreEnd();
                } else {
                    goodAdapter.loadMoreComplete();
                }
            }
        } else {
            if (goodAdapter2 != null) {
                if (page == 1) {
                    goodAdapter2.setNewData(result);
                } else {
                    goodAdapter2.addAll(result);
                }
                if (result.size() < 10) {
                    goodAdapter2.loadMoreEnd();
                } else {
                    goodAdapter2.loadMoreComplete();
                }
            }
        }
    }
}
