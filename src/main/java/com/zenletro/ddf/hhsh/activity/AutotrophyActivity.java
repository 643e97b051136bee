/*
 * Shows a product list screen with a header image, where the list can be sorted by a combined
 * order, by price or by sales. The list refreshes by pulling down, loads more pages as the user
 * scrolls, and can switch between one column and a two-column grid. The list comes from one of two
 * sources, chosen by whether the "url" intent extra is empty. One source is an Rx observable
 * through RtRxOkHttp, answered in httpResponse under sort 2. The other is a form POST to that url
 * through OkHttpUtil. Both paths end in setDataAll. The shared fields page, type, isLine and isTG
 * shape every request, so each sort change or layout toggle resets page to 1 and reloads. initData
 * reads the extras that initView stores.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.AutotrophyBannerBean;
import com.zenletro.ddf.hhsh.bean.HomeTypeListBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.OkHttpUtil;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.JsonUtil;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import rx.Observable;

/**
 * onRefresh serves the pull-to-refresh layout, httpResponse receives every RtRxOkHttp result
 * tagged by a sort number, and onLoadMoreRequested serves the one-column adapter only.
 */
public class AutotrophyActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.img_au)
    ImageView img_au;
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
    @BindView(R.id.rlTypeAll)
    View rlTypeAll;//布局

    @BindView(R.id.rban)
    RelativeLayout rban;//图片布局
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    /**
     * Adapter for the one-column layout; its load-more callback is the activity itself. After a
     * layout toggle both adapters can exist, but setDataList writes only to the one that matches
     * isLine.
     */
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
    /**
     * Adapter for the two-column grid; its load-more callback is the loadMore field below.
     */
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter2;//大图标适配器
    private LinearLayoutManager linearLayoutManager;//布局管理器
    /**
     * Values used: "0" combined, "3"/"4" price ascending/descending, "5"/"6" sales
     * descending/ascending.
     */
    private String sort_type = "0";//默认综合排序
    private PopupWindow typePopupWindow;//分类弹窗
    private View popupView;//弹窗视图
    private RadioGroup rgroupPup;//单选组

    private List<String> list = new ArrayList<>();//暂时数据
    /**
     * 1-based page index. It is reset to 1 on refresh, on a sort and on layout toggle, increased
     * before each load-more request and decreased again when a list request fails.
     */
    private int page = 1;
    /**
     * true selects a LinearLayoutManager with goodAdapter; false selects a 2-column
     * GridLayoutManager with goodAdapter2.
     */
    private boolean isLine = true;
    private String keyword = "";
    private String goods_type = "";
    /**
     * Sent as the "type" parameter by both request paths. The popup sets it to "new" or a
     * couponamount order, and the price and sales buttons set it to their own orders.
     */
    private String type = "new";
    private String url;
    /**
     * true when the "url" extra is empty, which routes every list request to getListNet; otherwise
     * getTJNet posts to url.
     */
    private boolean isTG = false;//判断是普通的接口还是推荐接口
    private AutotrophyBannerBean.ResultBean autoBa;//头部图片的对象
    private String tag;//轮播图标识
    private BaseQuickAdapter<AutotrophyBannerBean.ResultBean, BaseViewHolder> autoadapter;
    private String state = "1";
    /**
     * Relative path from the high_servant JSON; initJson prefixes it with the host before loading
     * it into img_au.
     */
    private String link;//获取得到头部图片的地址

    //大图标列表的加载更多
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            page++;
            if (isTG) {
                getListNet(false);
            } else {
                getTJNet(false);
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_autotrophy);
        keyword = getIntent().getStringExtra("keyword");//标题内容
        goods_type = getIntent().getStringExtra("goods_type");
        url = getIntent().getStringExtra("url");

    }

    @Override
    public void initData() {
        // This decides the data source once; every later request branches on isTG.
        if (TextUtils.isEmpty(url)) {
            isTG = true;//跳转接口
        } else {
            isTG = false;//消费接口
        }
        // The popup is built here, once, because showPup reuses typePopupWindow and would fail if
        // it had not been created.
        initDialidType();//初始化popupwindwo

        tvTitle.setText(keyword);
        ivBack.setVisibility(View.VISIBLE);

        // initReyc already sends the first page-1 request, so initData does not request the list
        // again.
        initReyc();
        // Icon index 3 marks the combined tab as selected on entry.
        setTabPic(btnZH, 3);
        getAutotrophyBannerNet();

        initJson();

    }

    private void initDialidType() {
        // The popup view is inflated without a parent and kept, so each showPup shows the same
        // radio group and its last checked choice.
        popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        rgroupPup = findView(R.id.rgroupPup, popupView);
        typePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An id that matches no case leaves type unchanged, but the code below still
                // closes the popup and reloads page 1.
                switch (i) {

                    case R.id.rbOne://默认排序
                        type = "new";
                        break;

                    case R.id.rbTwo://返现高到低
                        type = "couponamount_desc";
                        break;

                    case R.id.rbThree://返现地到高
                        type = "couponamount_asc";
                        break;
                }
                // Dismissing runs the listener set in showPup, which hides the dim background
                // viewbg.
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

    private void initReyc() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        // Index 3 resets the price and sales icons and marks the combined tab.
        setSelectBtn(3);
        setAdapterState(isLine);
        if (isTG) {
            getListNet(true);
        } else {
            getTJNet(true);
        }

    }

    /**
     * 头部轮播图
     */
    private void getAutotrophyBannerNet() {
        // Results of the banner request arrive in httpResponse with sort 1.
        BaseParameter param = BaseParameter.getHashMap();
        Observable<AutotrophyBannerBean> observable = RtRxOkHttp.getApiService().getAutotrophyBannerNet(param);
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    private void initJson() {
        // The body is read on OkHttp's callback thread, and parsing and the Picasso load are
        // posted to the UI thread because img_au may only be touched there. A failure leaves the
        // header image unchanged.
        OkHttpUtil.getAsynHttp("http://shop.example/App/Index/high_servant", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String js = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A parse failure or a missing result is caught here, so the screen stays
                        // up without a header image.
                        try {
                            Logger.e("js", "js-----js--js" + js);
                            Gson gson = new Gson();
                            AutotrophyBannerBean jsonObject = gson.fromJson(js, AutotrophyBannerBean.class);
                            Logger.e("Bean", "Bean---" + jsonObject.getResult().getPic());
                            link = jsonObject.getResult().getPic();//链接
                            Picasso.with(getApplicationContext()).load("http://shop.example" + link).into(img_au);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /**
     * isShow is true for first loads, sort changes and layout toggles; refresh and load-more pass
     * false because their own indicators show progress.
     */
    private void getTJNet(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", page + "");
        builder.add("type", type + "");

        Logger.e("jrq", "---url--推荐--" + url);
        OkHttpUtil.postHttp(url, builder, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Undoes the page++ from load-more, so the next scroll asks for the same
                        // page again; for example, a failed request for page 3 sets page back to
                        // 2.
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
                final String string = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dismissLoading();
                            HomeTypeListBean infoBean = JsonUtil.jsonToObj(string, HomeTypeListBean.class);
                            setDataAll(infoBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * @param isLine 确定适配器
     */
    private void setAdapterState(boolean isLine) {
        // Both layout managers are built on every call. Existing adapters are emptied with
        // setNull, and a fresh adapter is created for the chosen layout, so the list is empty
        // until the caller reloads page 1.
        linearLayoutManager = new LinearLayoutManager(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AutotrophyActivity.this, 2);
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
            recyc.setLayoutManager(gridLayoutManager);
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
     * By use: index 0 is the neutral icon used for resets, 1 the first-press icon, 2 the
     * second-press icon, and 3 the combined tab's icon.
     */
    private int[] iconIds = {R.mipmap.high_price_off, R.mipmap.high_price_up, R.mipmap.high_price_down, R.mipmap.icon_select00};

    private void setTabPic(RadioButton btn, int position) {
        Drawable top = getResources().getDrawable(iconIds[position]);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        // The third argument of setCompoundDrawablesWithIntrinsicBounds is the right-hand
        // drawable, so the icon appears to the right of the label.
        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, top, null);
    }

    @OnClick({R.id.ivBack,   R.id.btnXL, R.id.ivState, R.id.floBtn, R.id.btnPrice, R.id.btnZH})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            // Price toggles. From any other sort_type it goes to "3" price_asc; pressed again
            // while "3" it goes to "4" price_desc; pressed a third time, "4" is not "3", so it
            // goes back to ascending.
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
            // Sales toggles the other way. The first press gives "5" salse_desc, the second gives
            // "6" salse_asc, and the third gives descending again.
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
                setSelectBtn(2);
                onRefresh();
                break;
            // The combined tab does not reload on its own; it opens the popup, and the popup's
            // choice triggers the reload. Resetting sort_type to "0" makes the next price press
            // start ascending.
            case R.id.btnZH:
                btnZH.setChecked(true);
                if (!"0".equals(sort_type)) {
                    sort_type = "0";
                }
                setSelectBtn(3);
                showPup();
                break;
            case R.id.ivState:
                // Flipping the layout discards the loaded items, so page must return to 1 before
                // the reload.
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

    @BindView(R.id.viewbg)
    View viewbg;

    /**
     * The popup is drawn just below rlTypeAll, at that view's on-screen bottom plus one pixel,
     * while viewbg is shown behind it until dismissal.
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
     * @param index 0:价格和销量都复位，1:选中价格，2:选中销量，3:选中综合
     */
    private void setSelectBtn(int index) {
        switch (index) {
            case 0:
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
            case 1://价格
                setTabPic(btnXL, 0);
                break;
            case 2://销量
                setTabPic(btnPrice, 0);
                break;
            case 3://综合
                setTabPic(btnZH, 3);
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;

        }
    }


    /**
     * keyword and goods_type fall back to "" when the intent lacked them, and the token comes from
     * SPUtils. The result arrives in httpResponse under sort 2.
     */
    private void getListNet(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        BaseParameter param = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> observable = RtRxOkHttp.getApiService().getGoodsTypeAllListNet(param);
        param.put("page", page + "");
        param.put("type", type + "");
        param.put("title", keyword == null ? "" : keyword);
        param.put("goods_type", goods_type == null ? "" : goods_type);
        param.put("token", SPUtils.getToken());

        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads page 1 without the loading dialog, since the pull indicator already
        // shows progress.
        page = 1;
        if (isTG) {
            getListNet(false);
        } else {
            getTJNet(false);
        }
    }

    @Override
    public void onMove(boolean ismove) {

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if (isTG) {
            getListNet(false);
        } else {
            getTJNet(false);
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // The loading dialog is closed for every result, whether it succeeds or fails.
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1://头部图片
                    AutotrophyBannerBean bean = (AutotrophyBannerBean) info;

                    break;
                case 2:
                    HomeTypeListBean homeTypeListBean = (HomeTypeListBean) info;
                    setDataAll(homeTypeListBean);
                    break;


            }
        } else {
            // Only a failed list request (sort 2) rolls back page; a failed banner request leaves
            // paging alone but still stops the spinner and marks both adapters' load-more as
            // failed.
            if (sort == 2) {
                page--;
            }
            pullRefreshLayout.setRefreshing(false);
            if (goodAdapter != null) {
                goodAdapter.loadMoreFail();
            }
            if (goodAdapter2 != null) {
                goodAdapter2.loadMoreFail();
            }
        }

    }


    private void setDataAll(HomeTypeListBean homeTypeListBean) {
        // The pull spinner is stopped only for page 1, because only refresh and first loads use
        // it.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }
        // Any code other than 200 counts as no more data: page 1 clears the list, and load-more is
        // closed on both adapters.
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

    private void setDataList(List<HomeTypeListBean.ResultBean> result) {

        // Only the adapter for the current layout receives data; page 1 replaces its items and
        // later pages append.
        if (isLine) {
            if (goodAdapter != null) {
                if (page == 1) {
                    goodAdapter.setNewData(result);
                } else {
                    goodAdapter.addAll(result);
                }
                // Fewer than 10 items marks the last page. For example, 7 items call loadMoreEnd,
                // while 10 call loadMoreComplete, so the next scroll requests page+1.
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
