/*
 * Shows a paged goods list for one goods_type with a horizontal category tab strip, a category
 * picker popup, a search box and a switch between a one-column list and a two-column grid.
 * initView reads goods_type and keyword from the intent, and initData builds the popup and the
 * recycler, then asks for the categories (action 1) and the first goods page (action 2). Both
 * answers come back through httpResponse, which fills the tabs through setTypeData or the goods
 * adapters through setDataListAll. The fields page, category_id and selectIndex hold the query
 * state shared by every request. The paths that start a new query set page to "1" before
 * getListNet; load-more keeps or advances it, and for goods_type "4" the page is advanced here
 * rather than taken from the server.
 */
package com.zenletro.ddf.hhsh.activity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.HomeTypeBean;
import com.zenletro.ddf.hhsh.bean.HomeTypeListBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HomeTypeAllActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static int count = 0;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.recycTab)
    RecyclerView recycTab;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.llTitle)
    View llTitle;
    @BindView(R.id.viewbg)
    View viewbg;
    @BindView(R.id.sdvPic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.review)
    RecyclerView review;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnTB)
    RadioButton btnTB;
    @BindView(R.id.btnJD)
    RadioButton btnJD;
    @BindView(R.id.btnPDD)
    RadioButton btnPDD;
    @BindView(R.id.btnKF)
    RadioButton btnKF;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    private RecyclerView reviewType;
    /**
     * Index into tabTypes of the selected tab, or -1 while the "all" entry is selected; used to
     * clear the old tab's flag before marking a new one.
     */
    private int selectIndex = -1;
    /**
     * Sent as cate_id; "0" stands for the "all" entry, and showPupoView checks it to tick the
     * first popup row.
     */
    private String category_id = "0";
    private boolean isShow = false;
    private boolean flo = false;
    /**
     * Page number kept as text; "1" means a fresh query, so the adapters are cleared, the banner
     * is set and the data replaces rather than appends.
     */
    private String page = "1";

    private ImageView ivBack2;
    private PopupWindow typePopupWindow;
    private LinearLayoutManager linearLayoutManager;
    private View popupView;
    /**
     * True shows goodAdapter in a one-column list, false shows goodAdapter2 in a two-column grid;
     * it starts false, so the grid comes first.
     */
    private boolean isLine = false;
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter2;
    private int totalDy = 0;
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
    /**
     * Item whose select flag is cleared when another category is picked.
     */
    private HomeTypeBean.ResultBean curSelect;
    /**
     * Read from the intent; the value "4" changes both the request parameters and how paging
     * advances.
     */
    private String goods_type = "";
    private int action;
    private String keyword;
    private String name;
    private String url;

    @Override
    public void initView() {
        setContentView(R.layout.activity_home_type);
        // The keyword extra only sets the title in initData; the list request takes its keyword
        // from etSearch instead.
        goods_type = getIntent().getStringExtra("goods_type");

        Logger.e("jrq","-----goods_type----------"+goods_type);
        keyword = getIntent().getStringExtra("keyword");
    }

    private void initDialidType() {
        // The popup and its views are built once here and reused by every showPupoView call;
        // ivBack2 only closes it.
        popupView = getLayoutInflater().inflate(R.layout.dialog_home_type, null);
        reviewType = findView(R.id.rview_type, popupView);
        ivBack2 = findView(R.id.ivBack2, popupView);
        typePopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ivBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typePopupWindow.dismiss();
            }
        });

    }


    @Override
    public void initData() {
        ivBack.setVisibility(View.VISIBLE);
        etSearch.setOnKeyListener(onKey1);
        initDialidType();
        // The title keeps its layout text when no keyword extra was passed.
        if (!TextUtils.isEmpty(keyword)) {
            tvTitle.setText(keyword);
        }
        // initRcy runs last because it sends the first requests, whose answers need the popup and
        // adapters built above.
        initRcy();

    }

    ///网络请求时，先将Adapter置空
    private void setAdapterNull() {
        if (goodAdapter != null) {
            goodAdapter.setNull();
        }
        // Both adapters can exist after the layout has been switched, so each one is cleared if
        // present.
        if (goodAdapter2 != null) {
            goodAdapter2.setNull();
        }
    }

    private void initRcy() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        // With isLine false this builds goodAdapter2, so the first list response has an adapter to
        // fill.
        setAdapterState(isLine);
        //appbar
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded.
                if (Math.abs(verticalOffset) == 0) {
                    flo = false;
                }
                // Pull-to-refresh is allowed only while the bar is fully expanded; once collapsing
                // starts the offset is negative and the gesture is left to scrolling.
                if (verticalOffset >= 0) {
                    pullRefreshLayout.setEnabled(true);
                } else {
                    pullRefreshLayout.setEnabled(false);
                }
            }
        });

        // The two requests are tagged 1 and 2 so httpResponse can tell the category answer from
        // the goods answer.
        getTypeNet();
        getListNet(true);
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void onRefresh() {
        isShow = false;
        page = "1";
        // No loading dialog here, since the pull spinner already shows progress.
        getListNet(false);
    }

    @Override
    public void onMove(boolean ismove) {

    }

    /**
     * Grid inside the popup; its list is rebuilt by showPupoView with the "all" entry first and
     * the tabs after it.
     */
    BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder> adapterDialogType
            = new BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder>(R.layout.popu_type) {
        @Override
        protected void convert(BaseViewHolder helper, final HomeTypeBean.ResultBean item, final int position) {
            final RadioButton radioButton = helper.getView(R.id.rbItem);

            // The radio state comes from the item's select flag, so the popup mirrors the current
            // tab selection.
            if (item.isIsSelect()) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            Picasso.with(HomeTypeAllActivity.this)
                    .load(item.getPict_url())
                    .into((ImageView) helper.getView(R.id.ivPic));
            radioButton.setText(item.getCategory_name());

            helper.getView(R.id.rlAll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row 0 of the popup is the "all" entry taken from allType, so every other row
                    // maps to tabTypes index position - 1.
                    if (position == 0) {//点击全部
                        Logger.e("problem", "---problem---111");

                        rbAll.setChecked(true);
                        setFrist();
                    } else {
                        setSelectOther(item, position - 1);

                        recycTab.smoothScrollToPosition(position - 1);
                    }
                    typePopupWindow.dismiss();
                }
            });
        }
    };

    /**
     * position is a tabTypes index; for example tapping popup row 3 calls this with 2, which flags
     * tabTypes.get(2), sets category_id to that item's id and reloads from page 1.
     */
    private void setSelectOther(HomeTypeBean.ResultBean item, int position) {
        rbAll.setChecked(false);
        if (curSelect != null) {
            curSelect.setIsSelect(false);
        }
        curSelect = item;
        // Clearing the previous tab's flag keeps at most one tab checked after
        // notifyDataSetChanged.
        if (selectIndex != -1) {
            tabTypes.get(selectIndex).setIsSelect(false);
        }
        selectIndex = position;

        tabTypes.get(selectIndex).setIsSelect(true);
        category_id = item.getId() + "";
        adapterTab.notifyDataSetChanged();

        isShow = true;
        page = "1";
        getListNet(true);
    }


    /**
     * The parameter shadows the field and only decides whether the loading dialog is shown.
     */
    private void getListNet(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        // For a fresh query the old goods are cleared at once, so they don't stay visible while
        // the new page loads.
        if ("1".equals(page)) {
            setAdapterNull();
        }

        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> listNet =
                RtRxOkHttp.getApiService().getGoodsTypeAllListNet(hashMap);
        hashMap.put("page", page + "");
        hashMap.put("cate_id", category_id + "");
        // For "4" the list request sends goods_type "3", while getTypeNet sends "4" for the same
        // screen.
        if (!"4".equals(goods_type)) {
            hashMap.put("goods_type", goods_type+ "");
        } else {//全部搜索
            hashMap.put("goods_type", 3 + "");
        }
        hashMap.put("token", SPUtils.getToken());
        // Text of etSearch, empty when nothing was typed.
        hashMap.put("keyword", StringUtils.getText(etSearch));
        // Tag 2 routes the answer to the list branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this, listNet, this, 2);
    }

    private void getTypeNet() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        // For "4" the category request sends "4" itself, unlike the list request.
        if("4".equals(goods_type)){//全部搜索
            hashMap.put("goods_type", 4+ "");
        }else{
            hashMap.put("goods_type", goods_type);
        }

        Observable<HomeTypeBean> tabNet
                = RtRxOkHttp.getApiService().getHomeTypeNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(this, tabNet, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int action) {
        // Called on every answer, including refresh and load-more requests that opened no dialog.
        dismissLoading();
        if (isSuccess) {
            switch (action) {
                case 1:
                    HomeTypeBean homeTypeBean = (HomeTypeBean) info;
                    // On any other code the tabs stay empty, and showPupoView then refuses to open
                    // because allType is empty.
                    if (homeTypeBean.getCode() == 200) {
                        setTypeData(homeTypeBean.getResult());
                    }
                    break;
                case 2:
                    HomeTypeListBean homeTypeListBean = (HomeTypeListBean) info;
                    // setDataListAll runs before page is overwritten below, so its checks of "1"
                    // still see the page that was requested.
                    setDataListAll(homeTypeListBean);
                    if(!"4".equals(goods_type)){//全部搜索
                        // For these types load-more does not advance the page itself, so the page
                        // text returned by the server is sent as-is with the next load-more
                        // request.
                        page = homeTypeListBean.getPage();
                    }
                    break;
            }
        } else {
            // loadMoreFail on both adapters leaves the load-more footer in its failed state
            // instead of waiting forever.
            pullRefreshLayout.setRefreshing(false);
            // For "4" a failed list request takes back the page its load-more added, so the retry
            // asks for that page again.
            if (action == 2 && "4".equals(goods_type)) {//全部搜索
                page = Integer.parseInt(page) - 1 + "";
            }
            if (goodAdapter != null) {
                goodAdapter.loadMoreFail();
            }
            if (goodAdapter2 != null) {
                goodAdapter2.loadMoreFail();
            }
        }
    }

    private void setDataListAll(HomeTypeListBean homeTypeListBean) {
        // Only a first page was started by a refresh or new query, so only then is the pull
        // spinner stopped.
        if ("1".equals(page)) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (homeTypeListBean.getCode() == 200) {
            ///设置广告
            if ("1".equals(page)) {
                AdapterUtil.setImg(sdvPic, homeTypeListBean.getBanner());
            }
            setDataList(homeTypeListBean.getCount(), homeTypeListBean.getResult());
        } else {
            if (goodAdapter != null) {
                if ("1".equals(page)) {
                    goodAdapter.setNull();
                }
                goodAdapter.loadMoreEnd();
            }
            if (goodAdapter2 != null) {
                if ("1".equals(page)) {
                    goodAdapter2.setNull();
                }
                goodAdapter2.loadMoreEnd();
            }
        }
    }

    /**
     * Fills whichever adapter matches isLine. With count 20 from the response, a page of 12 items
     * ends loading, while 20 items marks loading complete so another page can be asked for.
     */
    private void setDataList(int count, List<HomeTypeListBean.ResultBean> result) {
        if (isLine) {

            if (goodAdapter != null) {
                if ("1".equals(page)) {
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
                if ("1".equals(page)) {
                    goodAdapter2.setNewData(result);
                } else {
                    goodAdapter2.addAll(result);
                }
                if (result.size() < count) {
                    goodAdapter2.loadMoreEnd();
                } else {
                    goodAdapter2.loadMoreComplete();
                }
            }
        }


    }

    /**
     * Tabs shown in recycTab: the category response without its first entry.
     */
    private List<HomeTypeBean.ResultBean> tabTypes = new ArrayList<>();
    /**
     * Full category responses; entries are appended, never cleared, so get(0) stays the first
     * entry of the first answer and serves as the popup's "all" row.
     */
    private List<HomeTypeBean.ResultBean> allType = new ArrayList<>();

    private void setTypeData(List<HomeTypeBean.ResultBean> result) {
        tabTypes.clear();
        tabTypes.addAll(result);
        allType.addAll(result);
        // The first entry of the response is the "all" category. It labels rbAll and stays in
        // allType, but is removed from tabTypes, so tab indexes are shifted by one against the
        // response. An empty result throws here.
        rbAll.setText(result.get(0).getCategory_name());
        tabTypes.remove(0);
        // Local manager, separate from the goods list's linearLayoutManager field.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycTab.setLayoutManager(linearLayoutManager);
        recycTab.setAdapter(adapterTab);
        adapterTab.setNewData(tabTypes);
    }

    /**
     * Tab strip adapter; here position indexes tabTypes directly, with no offset.
     */
    private BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder> adapterTab
            = new BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder>(R.layout.item_home_type) {
        @Override
        protected void convert(BaseViewHolder helper, final HomeTypeBean.ResultBean item, final int position) {
            RadioButton radioButton = helper.getView(R.id.rbChild);
            radioButton.setText(item.getCategory_name());
            // Checked state comes from the flag, so setSelectOther's notifyDataSetChanged redraws
            // the selection.
            radioButton.setChecked(item.isIsSelect());
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.e("problem", "---problem---222");

                    setSelectOther(item, position);
                }
            });
        }
    };

    /**
     * Only an Enter key-down is consumed; other keys return false so typing works normally.
     */
    View.OnKeyListener onKey1 = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean handled = true;
            // 如果是回车键执行下面的代码
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                String content = StringUtils.getText(etSearch);
                // Empty text shows a prompt and still consumes Enter, so no empty search is sent
                // from the keyboard.
                if (!TextUtils.isEmpty(content)) {

                    page = "1";
                    Logger.e("gyk", "walk");
                    getListNet(true);
                } else {
                    toastMsg("请先输入搜索内容");
                }
            } else {
                handled = false;
            }

            return handled;
        }
    };

    @OnClick({R.id.ivBack, R.id.etSearch, R.id.ivType, R.id.rbAll, R.id.tvSearch,R.id.ivMore, R.id.main_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etSearch:
                // Collapses the app bar without animation so the search box has room.
                appbar.setExpanded(false, false);
                break;

            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMore:
                // Switching layout builds a fresh adapter of the other kind, so the list must be
                // reloaded from page 1 to fill it.
                isLine = !isLine;
                isShow = false;
                page = "1";
                appbar.setExpanded(false, false);
                setAdapterState(isLine);

                getListNet(true);

                break;

            case R.id.tvSearch:
                // Unlike Enter, this button reloads even when the search text is empty.
                page = "1";
                getListNet(true);
                break;
            case R.id.ivType://类型
                appbar.setExpanded(false, false);
                showPupoView();
                break;
            case R.id.rbAll:
                setFrist();
                break;
        }
    }

    /**
     * Both old adapters are cleared first; a new adapter is then built for the chosen layout and
     * gets its own load-more listener.
     */
    private void setAdapterState(boolean isLine) {
        if (goodAdapter != null) {
            goodAdapter.setNull();
        }
        if (goodAdapter2 != null) {
            goodAdapter2.setNull();
        }
        if (isLine) {


            linearLayoutManager = new LinearLayoutManager(this);
            review.setLayoutManager(linearLayoutManager);
            goodAdapter = AdapterUtil.getHomeAllList(this);
            review.setAdapter(goodAdapter);

            goodAdapter.setOnLoadMoreListener(this);

        } else {

            // Two columns per row for the grid layout.
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            review.setLayoutManager(manager);
            goodAdapter2 = AdapterUtil.getHomeAllLists(this);
            review.setAdapter(goodAdapter2);

            goodAdapter2.setOnLoadMoreListener(loadMore);

        }
    }

    //首页;全部搜索状态
    private void setFrist() {
        isShow = true;
        category_id = "0";
        page = "1";
        if (selectIndex != -1) {
            tabTypes.get(selectIndex).setIsSelect(false);
        }
        if (adapterTab != null) {
            adapterTab.notifyDataSetChanged();
        }

        selectIndex = -1;
        // Scrolling to 0 shows the start of the tab strip, which holds no "all" entry; that entry
        // is rbAll.
        recycTab.smoothScrollToPosition(0);
        getListNet(true);
    }

    private void showPupoView() {
        // Until the category request has answered there is nothing to pick from.
        if (allType.isEmpty()) {
            return;
        }
        viewbg.setVisibility(View.VISIBLE);
        // A new list per opening: allType.get(0) followed by the tabs, so popup row n matches tab
        // n - 1.
        List<HomeTypeBean.ResultBean> list = new ArrayList<>();
        list.add(allType.get(0));
        // The "all" row is ticked only while category_id is "0".
        if (category_id.equals("0")) {
            list.get(0).setIsSelect(true);
        } else {
            list.get(0).setIsSelect(false);
        }
        list.addAll(tabTypes);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        reviewType.setLayoutManager(gridLayoutManager);
        reviewType.setAdapter(adapterDialogType);
        adapterDialogType.setNewData(list);
        adapterDialogType.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                typePopupWindow.dismiss();
            }
        });
        typePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        Rect rect = new Rect();
        // The popup is placed one pixel below the on-screen bottom of llTitle, at the left edge.
        llTitle.getGlobalVisibleRect(rect);
        typePopupWindow.showAtLocation((View) llTitle.getParent(), Gravity.NO_GRAVITY, 0, rect.bottom + 1);
        // viewbg is shown on opening and hidden only here, when the popup goes away by any path.
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Load-more listener of the grid adapter. For "4" the page is advanced here, for example "1"
     * to "2"; a failed request takes it back in httpResponse.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            if("4".equals(goods_type)){//全部搜索
                int i = Integer.parseInt(page);
                i++;
                page = i + "";
            }
            getListNet(false);
        }
    };

    @Override
    public void onLoadMoreRequested() {
        if("4".equals(goods_type)){//全部搜索
            int i = Integer.parseInt(page);
            i++;
            page = i + "";
        }
        getListNet(false);
    }
}
