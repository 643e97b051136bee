/*
 * Shows a pull-to-refresh, paged list of goods for the category id and keyword passed in the
 * launching intent, with sort buttons, a sort popup and a switch between a list and a two-column
 * grid. initView reads the intent, and initData then builds the popup, installs an adapter and
 * sends the first request. Every sort or layout change resets page to "1" and calls getListNet.
 * Each request carries tag 2, and httpResponse hands the reply to setDataAll and setDataList,
 * which replace the list on page "1" and append otherwise. The page value returned by the server
 * is then stored for the next request.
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

public class HomeTypeMenuActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Adapter for the linear layout; goodAdapter2 serves the grid. Each layout switch builds a new
     * adapter for the chosen mode, while the other field keeps its last instance.
     */
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;

    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter2;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Indexed by setTabPic: 0 is the reset icon for the price and sales buttons, 1 and 2 are the
     * two states of a toggled button, and 3 is the icon drawn on btnZH.
     */
    private int[] iconIds = new int[]{R.mipmap.high_price_off, R.mipmap.high_price_up
            , R.mipmap.high_price_down, R.mipmap.icon_select00};
    private List<String> list = new ArrayList<>();
    /**
     * Page sent with the next request, kept as a String. "1" marks a fresh load, and after each
     * successful reply this takes the page value given by the server.
     */
    private String page = "1";
    private boolean isLine = true;
    private String keyword = "";
    /**
     * Value sent as the sort parameter: the popup sets it to "0" or "6", the price button to "5"
     * or "4", and the sales button to "2" or "3".
     */
    private String type = "0";
    /**
     * Records which state the price or sales toggle is in ("3"/"4" for price, "5"/"6" for sales,
     * "0" after btnZH) so the next click can flip it; it is never put into the request.
     */
    private String sort_type = "0";
    private String pdd_cate_id ="";

    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.btnZH)
    RadioButton btnZH;
    @BindView(R.id.btnPrice)
    RadioButton btnPrice;
    @BindView(R.id.btnXL)
    RadioButton btnXL;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.rlTypeAll)
    View rlTypeAll;
    @BindView(R.id.viewbg)
    View viewbg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void initView() {
        // getStringExtra gives null when an extra is missing, which replaces the empty defaults;
        // keyword is later shown as the title.
        setContentView(R.layout.activity_search_result);
        pdd_cate_id = getIntent().getStringExtra("cate_id");
        keyword = getIntent().getStringExtra("keyword");
    }

    @Override
    public void initData() {
        // The popup must exist before btnZH can be clicked, because showPup uses typePopupWindow.
        initDialidType();
        tvTitle.setText(keyword);
        ivBack.setVisibility(View.VISIBLE);

        // initReyc installs an adapter before sending the first request, so the reply has an
        // adapter to fill.
        initReyc();

        setTabPic(btnZH, 3);
    }
    private RadioGroup rgroupPup;
    private PopupWindow typePopupWindow;
    private View popupView;
    /**
     * Inflates the sort popup once as a full-width, focusable PopupWindow. Picking rbOne or rbTwo
     * sets type to "0" or "6", returns to page 1, closes the popup and reloads. Choosing the
     * option that is already checked fires no change, so nothing reloads.
     */
    private void initDialidType(){
        popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        rgroupPup = findView(R.id.rgroupPup, popupView);

        typePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ,true);
        rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rbOne:
                        type = "0";
                        break;
                    case R.id.rbTwo:
                        type = "6";
                        break;
                }
                // Reached for any checked id; an id other than rbOne or rbTwo leaves type
                // unchanged but still reloads page 1.
                page = "1";
                typePopupWindow.dismiss();
                getListNet(true);
            }
        });
    }
    /**
     * Sets the refresh style and listener, marks btnZH as the chosen sort, installs the adapter
     * for the current isLine and sends the first request with the loading dialog shown.
     */
    private void initReyc() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);

        setSelectBtn(3);
        setAdapterState(isLine);
        getListNet(true);
    }

    /**
     * Replaces the RecyclerView's layout manager and adapter, building a fresh adapter on every
     * call after setNull has been called on any adapter already made. The linear adapter takes
     * this activity as its load-more listener and the grid adapter takes loadMore; both end in
     * getListNet(true).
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
     * Draws iconIds[postion] at the right end of btn; postion must be 0 to 3, or the array access
     * throws.
     */
    private void setTabPic(RadioButton btn, int postion) {
        Drawable drawable = getResources().getDrawable(iconIds[postion]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @OnClick({R.id.ivBack, R.id.floBtn, R.id.btnZH, R.id.btnPrice, R.id.btnXL, R.id.ivState})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.floBtn:
                break;
            case R.id.btnZH:
                btnZH.setChecked(true);
                // btnZH only resets sort_type and opens the popup; the reload waits for a choice
                // in the popup, and type keeps its last value until then.
                if (!"0".equals(sort_type)) {
                    sort_type = "0";
                }
                setSelectBtn(3);
                showPup();
                break;
            case R.id.btnPrice:
                btnPrice.setChecked(true);
                // Price toggles between two states. From any other state, a click gives sort_type
                // "3", type "5" and icon 1; the next click gives "4", "4" and icon 2; a third
                // click returns to "3", because "4" is not "3".
                if ("3".equals(sort_type)) {
                    sort_type = "4";
                    type = "4";
                    setTabPic(btnPrice, 2);
                } else {
                    type = "5";
                    sort_type = "3";
                    setTabPic(btnPrice, 1);
                }
                page = "1";
                // setSelectBtn(1) resets only the sales icon, so the price arrow just drawn stays.
                setSelectBtn(1);
                onRefresh();
                break;
            case R.id.btnXL:
                btnXL.setChecked(true);
                // Sales toggles the same way, between sort_type "5" (type "2", icon 1) and "6"
                // (type "3", icon 2).
                if ("5".equals(sort_type)) {
                    type = "3";
                    sort_type = "6";
                    setTabPic(btnXL, 2);
                } else {
                    type = "2";
                    sort_type = "5";
                    setTabPic(btnXL, 1);
                }
                setSelectBtn(2);
                page = "1";
                onRefresh();
                break;

            case R.id.ivState:
                // Switching layout builds a new adapter, so the data is fetched again from page 1
                // instead of being carried over.
                isLine = !isLine;
                page = "1";
                setAdapterState(isLine);
                getListNet(true);
                break;

            case R.id.ivBack:
                finish();
                break;
        }
    }


    /**
     * Dims the screen with viewbg and shows the popup in rlTypeAll's parent with no gravity, one
     * pixel below rlTypeAll's bottom edge in screen coordinates. The dismiss listener, replaced on
     * each call, hides viewbg again however the popup closes.
     */
    private void showPup() {
        viewbg.setVisibility(View.VISIBLE);
        Rect rect = new Rect();
        rlTypeAll.getGlobalVisibleRect(rect);
        typePopupWindow.showAtLocation(((View) rlTypeAll.getParent()), Gravity.NO_GRAVITY, 0, rect.bottom+1);
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Resets the arrow icons of the buttons that were not chosen: 1 keeps price, 2 keeps sales, 3
     * marks btnZH and resets both, and 0 resets both without touching btnZH.
     */
    private void setSelectBtn(int i) {
        switch (i) {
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
                setTabPic(btnZH, 3);
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
        }
    }


    /**
     * Builds one request from the stored page, pdd_cate_id, type and the saved token. The same map
     * object is handed to the API call and then filled with these entries.
     */
    private void getListNet(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        BaseParameter map = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> goodsAllListNet = RtRxOkHttp.getApiService().getGoodsMenuListNet(map);
        map.put("page", page + "");
        map.put("cate_id", pdd_cate_id);
        map.put("sort", type);
        map.put("token", SPUtils.getToken());
        map.put("leixing", "2");
        // Tag 2 routes the reply to the case 2 branch of httpResponse; this activity is both the
        // context and the listener.
        RtRxOkHttp.getInstance().createRtRx(this, goodsAllListNet, this, 2);
    }


    /**
     * Used by the pull gesture and by the price and sales buttons; it always restarts at page 1.
     */
    @Override
    public void onRefresh() {
        page = "1";
        getListNet(true);
    }

    @Override
    public void onMove(boolean isComplete) {

    }

    /**
     * Load-more listener for the grid adapter; like the activity's own onLoadMoreRequested, it
     * sends the page value stored from the last reply.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            getListNet(true);
        }
    };

    /**
     * Load-more for the linear adapter sends the stored page without changing it first; advancing
     * depends on the page value the server returned.
     */
    @Override
    public void onLoadMoreRequested() {
        getListNet(true);
    }

    /**
     * Closes the loading dialog on every reply. setDataAll runs before page is overwritten, so its
     * checks for "1" see the page that was requested; afterwards page holds the server's value for
     * the next request.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 2:
                    HomeTypeListBean homeTypeListBean = (HomeTypeListBean) info;
                    setDataAll(homeTypeListBean);
                    page = homeTypeListBean.getPage();
                    break;
            }
        } else {
            // On failure the refresh spinner stops and each adapter built so far is told that
            // loading more failed.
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
     * Code 200 hands the result list to setDataList. Any other code ends load-more, and on page
     * "1" it also empties the adapters.
     */
    private void setDataAll(HomeTypeListBean homeTypeListBean) {
        if (page.equals("1")) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (homeTypeListBean.getCode() == 200) {
            setDataList(homeTypeListBean.getResult());
        } else {
            if (page.equals("1")) {
                goodAdapter.setNull();
            }
            goodAdapter.loadMoreEnd();
            if (goodAdapter2 != null) {
                if (page.equals("1")) {
                    goodAdapter2.setNull();
                }
                goodAdapter2.loadMoreEnd();
            }
        }
    }

    /**
     * Only the adapter matching isLine is updated. Page "1" replaces its data and later pages
     * append. Fewer than 10 items ends load-more, so a reply of 7 items asks for no further page,
     * while exactly 10 keeps load-more open.
     */
    private void setDataList(List<HomeTypeListBean.ResultBean> result) {
        if (isLine) {
            if (goodAdapter != null) {
                if (page.equals("1")) {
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
                if (page.equals("1")) {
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
