/*
 * Shows a paged, sortable goods list for a search keyword or for a list URL passed in the
 * launching intent. initView reads the extras, and initData picks one of two loaders. If no url
 * was given it uses getListNet, a keyword query whose reply comes back through httpResponse;
 * otherwise it uses getTJNet, a form post to url. The sort tabs, the sort popup, the goods-type
 * radio row, the layout toggle, pull-to-refresh and load-more all change the shared page and type
 * fields and then call the chosen loader. Both loaders end in setDataAll, which replaces the list
 * when page is 1 and appends otherwise.
 */
package com.zenletro.ddf.hhsh.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenletro.ddf.hhsh.https.OkHttpUtil;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.JsonUtil;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import rx.Observable;

public class SearchResultActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {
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
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Adapter for the one-column list layout; setAdapterState rebuilds it each time the layout is
     * toggled.
     */
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
    /**
     * Adapter for the two-column grid layout; it stays set after switching back to list mode, so
     * failure handling still reaches it.
     */
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter2;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Right-hand tab icons by index: 0 marks an idle price or sales tab, 1 a tab's first press, 2
     * its second press, and 3 is the combined tab's icon.
     */
    private int[] iconIds = {R.mipmap.high_price_off, R.mipmap.high_price_up, R.mipmap.high_price_down, R.mipmap.icon_select00};
    private List<String> list = new ArrayList<>();
    /**
     * Page requested next. For keyword searches with goods_type "1" or "2", each successful reply
     * replaces it with the reply's page code instead of it being incremented.
     */
    private int page = 1;
    /**
     * True shows the one-column list, false the two-column grid.
     */
    private boolean isLine = true;
    private String keyword = "";
    private String goods_type = "";

    /**
     * Price and sales toggle state: "3"/"4" are the two price states, "5"/"6" the two sales
     * states, "0" after the combined tab.
     */
    private String sort_type = "0";
    /**
     * Value sent as the sort parameter: "0" or "6" from the popup, "4"/"5" from the price tab and
     * "2"/"3" from the sales tab.
     */
    private String type = "0";
    private String tag;
    /**
     * True when the intent carried no url; it chooses getListNet over getTJNet wherever a reload
     * happens.
     */
    private boolean isTG = false;
    private String state = "1";
    @BindView(R.id.rlTypeAll)
    View rlTypeAll;
    @BindView(R.id.viewbg)
    View viewbg;
    private PopupWindow typePopupWindow;
    private RadioGroup rgroupPup;
    private View popupView;
    @BindView(R.id.llRG)
    LinearLayout llRG;
    /**
     * Only decides whether the goods-type radio row is shown; an empty or absent extra hides it.
     */
    private String search = "";
    @BindView(R.id.rbTB)
    RadioButton rbTB;
    @BindView(R.id.rbQuan)
    RadioButton rbQuan;
    @BindView(R.id.rbJD)
    RadioButton rbJD;
    @BindView(R.id.rbPDD)
    RadioButton rbPDD;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    private String url;

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_result);
        keyword = getIntent().getStringExtra("keyword");
        goods_type = getIntent().getStringExtra("goods_type");
        search = getIntent().getStringExtra("search");//判断是哪里跳转过来的
        url = getIntent().getStringExtra("url");//判断是哪里跳转过来的
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(url)) {
            isTG = true;
        } else {
            isTG = false;
        }
        if (TextUtils.isEmpty(search)) {
            llRG.setVisibility(View.GONE);
        } else {
            // The extra goods_type picks the initially checked button. The button is checked
            // before the listener below is attached, so this does not start a load.
            switch (goods_type) {
                case "1":
                    rbTB.setChecked(true);
                    break;
                case "2":
                    rbQuan.setChecked(true);
                    break;
                case "3":
                    rbPDD.setChecked(true);
                    break;
                case "4":
                    rbJD.setChecked(true);
                    break;
            }
            // Each change of goods type restarts at page 1 through the keyword loader.
            rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rbJD:
                            goods_type = "4";
                            break;
                        case R.id.rbPDD:
                            goods_type = "3";
                            break;
                        case R.id.rbQuan:
                            goods_type = "2";
                            break;
                        case R.id.rbTB:
                            goods_type = "1";
                            break;
                    }
                    page = 1;
                    getListNet(true);
                }
            });
        }
        initDialidType();
        tvTitle.setText(keyword);
        ivBack.setVisibility(View.VISIBLE);

        initReyc();
        setTabPic(btnZH, 3);
    }

    /**
     * Inflates the sort popup once and keeps it for the activity's life. Picking an option sets
     * type, closes the popup and reloads page 1 with whichever loader isTG selects.
     */
    private void initDialidType() {
        popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        rgroupPup = findView(R.id.rgroupPup, popupView);
        typePopupWindow = new PopupWindow(
                popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true);
        rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbOne://智能排序
                        type = "0";
                        break;
                    case R.id.rbTwo://最新发布
                        type = "6";
                        break;
                }
                typePopupWindow.dismiss();

                page = 1;
                if (isTG) {
                    getListNet(true);
                } else {
                    getTJNet(true);
                }
            }
        });
    }

    /**
     * Sets up pull-to-refresh, resets the tab icons, builds the adapter for the current layout and
     * sends the first page request.
     */
    private void initReyc() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        setSelectBtn(3);
        setAdapterState(isLine);
        if (isTG) {
            getListNet(true);
        } else {
            getTJNet(true);
        }
    }

    /**
     * Posts page, sort and token as a form to url. OkHttp calls back off the main thread, so both
     * callbacks move to the UI thread before they touch views or adapters.
     */
    private void getTJNet(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", page + "");
        builder.add("sort", type + "");
        builder.add("token", SPUtils.getToken());
        OkHttpUtil.postHttp(url, builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SearchResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Undoes the increment a load-more made, so the next attempt asks for the
                        // same page again.
                        page--;
                        pullRefreshLayout.setRefreshing(false);
                        if (goodAdapter != null) {
                            goodAdapter.loadMoreFail();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on OkHttp's thread, because reading it does network I/O;
                // only the resulting string is passed to the UI thread.
                final String string = response.body().string();
                SearchResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from parsing or binding is printed and otherwise ignored.
                        try {
                            dismissLoading();
                            HomeTypeListBean infoBean = JsonUtil.jsonToObj(string, HomeTypeListBean.class);
                            setDataAll(infoBean);
                            Logger.e("---11--11---", "11---111--11" + page);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Drops the content of both existing adapters, then installs a fresh layout manager and
     * adapter for the requested mode. The list adapter reports load-more to this activity and the
     * grid adapter reports it to the loadMore field; both apply the same paging rules.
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
     * Puts the icon iconIds[position] on the right side of btn; position must be 0 to 3.
     */
    private void setTabPic(RadioButton btn, int position) {
        Drawable drawable = getResources().getDrawable(iconIds[position]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @OnClick({R.id.ivBack, R.id.btnZH, R.id.btnPrice, R.id.btnXL, R.id.ivState, R.id.floBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // The combined tab changes no data itself; the list reloads only when an option in the
            // popup is picked.
            case R.id.btnZH://综合排序
                btnZH.setChecked(true);
                if (!"0".equals(sort_type)) {
                    sort_type = "0";
                }
                setSelectBtn(3);
                showPup();
                break;
            case R.id.btnPrice://价格 排序
                btnPrice.setChecked(true);
                // Each press toggles the price direction. From any state but "3", a press sends
                // sort "4" with icon 1; the next press sets sort_type "4" and sends sort "5" with
                // icon 2; a third press returns to sort "4". Because sort_type is shared with the
                // sales tab, coming from sales always starts at sort "4".
                if ("3".equals(sort_type)) {//3-4 价格
                    sort_type = "4";
                    type = "5";
                    setTabPic(btnPrice, 2);
                } else {
                    type = "4";
                    sort_type = "3";
                    setTabPic(btnPrice, 1);
                }
                setSelectBtn(1);
                page = 1;
                if (isTG) getListNet(true); else getTJNet(true);
                break;
            case R.id.btnXL://销量排序
                btnXL.setChecked(true);
                // Sales works the same way: the first press sends sort "2" with icon 1, and the
                // next press sends "3" with icon 2.
                if ("5".equals(sort_type)) {//5-6 销量
                    type = "3";
                    sort_type = "6";
                    setTabPic(btnXL, 2);
                } else {
                    type = "2";
                    sort_type = "5";
                    setTabPic(btnXL, 1);
                }
                setSelectBtn(2);
                page = 1;
                if (isTG) getListNet(true); else getTJNet(true);
                break;
            case R.id.ivState://展示形式
                // Flipping the layout rebuilds the adapter, so the list is fetched again from page
                // 1.
                isLine = !isLine;
                page = 1;
                setAdapterState(isLine);
                if (isTG) {
                    getListNet(true);
                } else {
                    getTJNet(true);
                }
                break;
            case R.id.floBtn:

                break;
        }
    }

    /**
     * Shows the dim background and opens the popup across the screen directly under rlTypeAll,
     * using that view's on-screen bottom edge plus one as the y offset. Dismissing the popup hides
     * the background again.
     */
    private void showPup() {
        viewbg.setVisibility(View.VISIBLE);
        Rect rect = new Rect();
        rlTypeAll.getGlobalVisibleRect(rect);

        typePopupWindow.showAtLocation((View) rlTypeAll.getParent(), Gravity.NO_GRAVITY, 0, rect.bottom + 1);

        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Resets tab icons: 1 clears the sales icon, 2 the price icon, 0 both, and 3 clears both and
     * also restores the combined tab's icon. Other values do nothing.
     */
    private void setSelectBtn(int position) {
        switch (position) {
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
     * Sends the keyword query with page, sort, keyword, goods_type and token. createRtRx is given
     * 2, which httpResponse treats as this request's reply.
     */
    private void getListNet(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        BaseParameter param = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> observable = RtRxOkHttp.getApiService().getGoodsTypeAllListNet(param);
        param.put("page", page + "");
        param.put("sort", type + "");
        param.put("keyword", keyword);
        param.put("goods_type", goods_type);
        param.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
    }

    /**
     * Pull-to-refresh reloads page 1 without the loading dialog, because the pull indicator
     * already shows progress.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (isTG) {
            getListNet(false);
        } else {
            getTJNet(false);
        }

    }

    @Override
    public void onMove(boolean moveYDis) {
    }

    /**
     * For keyword searches of goods_type "1" or "2", page already holds the next-page code from
     * the last reply and is sent unchanged; every other case steps page by one.
     */
    @Override
    public void onLoadMoreRequested() {
        if (isTG) {
            if ("3".equals(goods_type) || "4".equals(goods_type)) {//如果是拼多多和京东请求下一页的数据
                page++;
            }
            getListNet(false);
        } else {
            page++;
            getTJNet(false);
        }
    }

    @Override
    public void httpResponse(Object result, boolean isOK, int method_type) {
        dismissLoading();
        if (isOK) {

            switch (method_type) {
                case 2:
                    HomeTypeListBean homeTypeListBean = (HomeTypeListBean) result;
                    // setDataAll must run before page is overwritten below, because it compares
                    // page with 1 to choose between replacing and appending the items.
                    setDataAll(homeTypeListBean);
                    if (isTG) {
                        //只有类型1和2的才有下一页的码
                        // An error reply (code other than 200) carries no page code.
                        if (homeTypeListBean.getCode() == 200 && ("1".equals(goods_type) || "2".equals(goods_type))) {
                            // Integer.parseInt throws if the reply's page is absent or not a whole
                            // number.
                            page = Integer.parseInt(homeTypeListBean.getPage());//下一页是什么编码
                        }
                    }
                    break;
            }
        } else {
            // Types "3" and "4" take back the page their load-more added, so a retry asks for it
            // again.
            if ("3".equals(goods_type) || "4".equals(goods_type)) {
                page--;
            }
            // Both adapters are told the load failed, since either may be the one on screen.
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
     * Handles a parsed reply. A code of 200 passes count and items to setDataList; any other code
     * empties the adapters when page is 1 and ends load-more. The refresh spinner is stopped only
     * for page 1, because load-more does not use it.
     */
    private void setDataAll(HomeTypeListBean homeTypeListBean) {

        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (homeTypeListBean.getCode() == 200) {
            setDataList(homeTypeListBean.getCount(), homeTypeListBean.getResult());
        } else {
            if (page == 1) {
                // goodAdapter needs no null check, because isLine starts true and initReyc creates
                // goodAdapter before any request is sent.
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
     * In list mode, load-more ends when a page brings fewer items than count: 10 items with count
     * 20 end paging, while 20 of 20 allow another page. Grid mode uses a fixed 10 instead, so 9
     * items end paging and 10 allow more.
     */
    private void setDataList(int count, List<HomeTypeListBean.ResultBean> result) {
        if (isLine) {
            if (goodAdapter != null) {
                if (page == 1) {
                    goodAdapter.setNewData(result);
                } else {
                    goodAdapter.addAll(result);
                }
                if (result.size() < count) {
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

    /**
     * Load-more handler for the grid adapter, with the same paging rules as onLoadMoreRequested.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            if (isTG) {
                if ("3".equals(goods_type) || "4".equals(goods_type)) {//如果是拼多多和京东请求下一页的数据
                    page++;
                }
                getListNet(false);
            } else {
                page++;
                getTJNet(false);
            }

        }
    };

}
