/*
 * Shows a paged list of video items from the server, with pull-to-refresh, load-more, a row of
 * sort tabs and a switch between a one-column list and a two-column grid. Every request goes
 * through getListNet, which sends the current page and type. httpResponse receives the result
 * under tag 1, and setDataListAll and setDataList fill whichever adapter isLine selects. Any
 * action that changes the query first sets page to 1, so the response replaces the data instead of
 * being appended. The sort direction is kept in the static sort_type, which every instance of the
 * activity in the process shares.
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
import android.widget.LinearLayout;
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
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.VideoListBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import java.util.List;

import rx.Observable;

//视频购
public class VideoListActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HttpRxListener {
    /**
     * Sort tab and direction: "0" is combined, "3"/"4" are price ascending/descending and "5"/"6"
     * are sales descending/ascending; onViewClicked reads it to decide which way the next click
     * flips.
     */
    private static String sort_type="0";
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btnZH)
    RadioButton btnZH;
    @BindView(R.id.btnPrice)
    RadioButton btnPrice;
    @BindView(R.id.btnXL)
    RadioButton btnXL;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    /**
     * True uses adapter with a LinearLayoutManager, false uses adapter2 in a two-column grid;
     * every callback that touches the list picks its adapter by this flag.
     */
    private boolean isLine = true;
    private BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder> adapter;
    /**
     * Page sent with the next request; it is never incremented here, but set to the page number a
     * successful response returns, and reset to 1 when the query changes.
     */
    private int page = 1;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.rlTypeAll)
    RelativeLayout rlTypeAll;
    @BindView(R.id.viewbg)
    View viewbg;
    private PopupWindow typePopupWindow;
    private View popupView;
    private RadioGroup rgroupPup;

    /**
     * Right-hand tab icons indexed by setTabPic: 0 neutral, 1 and 2 the two direction icons, 3 the
     * combined-tab icon.
     */
    private int[] iconIds = {R.mipmap.high_price_off, R.mipmap.high_price_up, R.mipmap.high_price_down,R.mipmap.icon_select00};
    /**
     * Value of the request's "type" parameter: it starts as "new" and later holds a popup code
     * ("0", "3", "6") or a price or sales sort key.
     */
    private String type = "new";

    @Override
    public void initView() {
        setContentView(R.layout.activity_video_list);
    }

    @Override
    public void initData() {
        tvTitle.setText("视频购");
        ivBack.setVisibility(View.VISIBLE);
        // The popup and the adapter must exist before the first request, because httpResponse
        // writes into the adapter of the current mode.
        initDialidType();
        initRcy();
        getListNet(true);
    }

    private BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder> adapter2;

    private void initDialidType() {
        // The popup is built once and is focusable, so a touch outside dismisses it. A change of
        // the checked button sets type, closes the popup and reloads from page 1, while tapping
        // the button that is already checked causes no change and no reload.
        popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        rgroupPup = findView(R.id.rgroupPup, popupView);
        typePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbOne:
                        type = "0";
                        break;
                    case R.id.rbTwo:
                        type = "3";
                        break;
                    case R.id.rbThree:
                        type = "6";
                        break;
                    default:
                        break;
                }
                typePopupWindow.dismiss();
                page = 1;
                getListNet(true);
            }
        });
    }


    private void getListNet(boolean isShow) {
        // Refresh and load-more pass false because the pull layout and the adapter show their own
        // progress.
        if (isShow) {
            showLoading();
        }
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("page", "" + page);
        baseParameter.put("token", SPUtils.getToken());
        baseParameter.put("type", "" + type);

        Observable<VideoListBean> videoNet = RtRxOkHttp.getApiService().getVideoNet(baseParameter);
        // Tag 1 is the sort value that httpResponse switches on to recognise this list response.
        RtRxOkHttp.getInstance().createRtRx(this, videoNet, this, 1);
    }

    private void initRcy() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        setSelectBtn(3);
        setAdapterState(isLine);
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    @Override
    public void onRefresh() {
        // Restarting at page 1 makes setDataList replace the list instead of appending.
        page = 1;
        getListNet(false);
    }

    @Override
    public void onMove(boolean ismove) {

    }

    /**
     * Load-more listener for the grid adapter; it does the same as the activity's own
     * onLoadMoreRequested, which the list adapter uses.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore=new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            getListNet(false);
        }
    };

    @Override
    public void onLoadMoreRequested() {
        // Requests the page number the last response returned, so the next chunk depends on the
        // server advancing it.
        getListNet(false);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Dismissed for every response, even when getListNet did not show the indicator.
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:

                    VideoListBean videoListBean = (VideoListBean) info;
                    setDataListAll(videoListBean);

                    break;
                default:
                    break;
            }
        } else {
            // The page is left unchanged on failure, so a retry asks for the same page again.
            pullRefreshLayout.setRefreshing(false);
            (isLine ? adapter : adapter2).loadMoreFail();
        }
    }

    private void setDataListAll(VideoListBean videoListBean) {
        // Only a first-page response can come from a refresh, so only then is the spinner stopped
        // here.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }

        // Only code 200 counts as data. For any other code the first page of the shown adapter
        // is emptied and loading more is ended.
        if (videoListBean.getCode() == 200) {
            setDataList(videoListBean.getResult());
            // Page is updated after the data is placed, because setDataList chooses between
            // replace and append from the page that was requested.
            page = videoListBean.getPage();

        } else {
            if (page == 1) {
                (isLine ? adapter : adapter2).setNull();
            }

            (isLine ? adapter : adapter2).loadMoreEnd();
        }
    }

    private void setDataList(List<VideoListBean.ResultBean> result) {
        // Both branches do the same for their own adapter: page 1 replaces the data and later
        // pages append. A page with fewer than 10 items ends loading more, e.g. 7 items calls
        // loadMoreEnd, while 10 calls loadMoreComplete and allows another request. A null adapter
        // leaves the response unused.
        if (isLine) {
            if (adapter != null) {
                if (page == 1) adapter.setNewData(result);
                else adapter.addAll(result);

                if (result.size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            if (adapter2 != null) {
                if (page == 1) adapter2.setNewData(result);
                else adapter2.addAll(result);

                if (result.size() < 10) {
                    adapter2.loadMoreEnd();
                } else {
                    adapter2.loadMoreComplete();
                }
            }

        }
    }


    @OnClick({R.id.ivBack, R.id.btnZH, R.id.btnPrice, R.id.btnXL, R.id.ivState})
    public void onViewClicked(View view) {
        // Price, sales and view-mode clicks reset page to 1 and reload, but the combined tab only
        // opens the filter popup and the reload comes from the popup's selection.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnZH:
                btnZH.setChecked(true);
                // Resetting sort_type makes the next price click start with ascending order.
                if(!"0".equals(sort_type)){sort_type = "0";}
                setSelectBtn(3);
                showPup();
                break;
            case R.id.btnPrice:
                btnPrice.setChecked(true);
                // From "0" or "4" a click sends price_asc, shows icon 1 and stores "3"; from "3"
                // it sends price_desc, shows icon 2 and stores "4".
                if ("3".equals(sort_type)){
                    sort_type = "4";
                    type = "price_desc";
                    setTabPic(btnPrice, 2);
                }else {
                    type="price_asc";
                    sort_type = "3";
                    setTabPic(btnPrice, 1);
                }
                setSelectBtn(1);
                page = 1;
                getListNet(true);
                break;
            case R.id.btnXL:
                btnXL.setChecked(true);
                // Any state but "5" sends salse_desc, shows icon 1 and stores "5"; from "5" it
                // sends salse_asc, shows icon 2 and stores "6".
                if ("5".equals(sort_type)){
                    type = "salse_asc";
                    sort_type = "6";
                    setTabPic(btnXL, 2);
                }else {
                    type = "salse_desc";
                    sort_type = "5";
                    setTabPic(btnXL, 1);
                }
                setSelectBtn(2);
                page = 1;
                getListNet(true);
                break;
            case R.id.ivState:
                // A new adapter is built for the new layout and page 1 is reloaded into it, so the
                // switched view is not left empty.
                isLine = !isLine;
                page = 1;
                setAdapterState(isLine);
                getListNet(true);
                break;
            default:
                break;
        }
    }

    private void setAdapterState(boolean isLine) {
        if (isLine) {
            // Each call creates a new adapter for the chosen mode and attaches it in place of the
            // previous one.
            adapter = AdapterUtil.getVideoListAdapter(this);
            adapter.setOnLoadMoreListener(this);
            recyc.setLayoutManager(new LinearLayoutManager(this));
            recyc.setAdapter(adapter);
        } else {
            recyc.setLayoutManager(new GridLayoutManager(this, 2));
            adapter2 = AdapterUtil.getVideoListAdapter2(this);
            recyc.setAdapter(adapter2);
            adapter2.setOnLoadMoreListener(loadMore);
        }
    }

    //展示筛选view
    private void showPup() {
        viewbg.setVisibility(View.VISIBLE);
        Rect mRect = new Rect();
        rlTypeAll.getGlobalVisibleRect(mRect);
        // The popup goes at the left edge one pixel below the sort bar's global bottom, e.g. a bar
        // ending at y=300 puts its top at 301.
        typePopupWindow.showAtLocation((View) rlTypeAll.getParent(),
                Gravity.NO_GRAVITY, 0, mRect.bottom + 1);
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }

    private void setTabPic(RadioButton view, int position) {
        // position indexes iconIds, so it must be 0 to 3; bounds come from the drawable's minimum
        // size before it is set on the button's right side.
        Drawable drawable = getResources().getDrawable(iconIds[position]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    //改变图标样式，0 价格和销量置空  1 选中价格  2 选中销量  3 选中综合
    private void setSelectBtn(int i) {
        // Cases 1 and 2 clear only the other tab's icon and keep the one the caller just set.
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
            default:
                break;
        }

    }
}
