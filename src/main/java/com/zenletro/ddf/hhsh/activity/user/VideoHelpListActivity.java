/*
 * Shows a list of help videos that can be refreshed and shared. initData builds the share popup
 * and the list, then requests the videos; a pull to refresh repeats the same request. A reply
 * tagged 1 fills the adapter through setDataAll and setDataList, which use page to choose between
 * replacing and appending. When a list item asks to share, shareVideo stores its URL and opens the
 * popup, and each popup callback sends that stored URL to WeChat, QQ or Qzone with a fixed title
 * and summary.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenletro.ddf.hhsh.bean.VideoHelpBean;
import com.zenletro.ddf.hhsh.dialog.ShareUrlPopupwindow;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.QQShare;
import com.zenletro.ddf.hhsh.utils.WXShare;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class VideoHelpListActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HttpRxListener, AdapterUtil.CallBackVideo, ShareUrlPopupwindow.OnShareClickListener {


    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    /**
     * Built by AdapterUtil with this activity as the callback that receives shareVideo.
     */
    private BaseQuickAdapter<VideoHelpBean.ResultBean, BaseViewHolder> adapter;
    private List<String> list = new ArrayList<>();
    /**
     * Image URLs for the Qzone share; it holds only the logo added in initData.
     */
    private ArrayList<String> listShare;
    /**
     * txt1 and txt2 are the title and summary used in both QQ shares.
     */
    String txt1 = "全网优惠券大全";
    String txt2 = "搜券神器，汇集全网内部优惠券，网购省钱，最高可省90%";
    /**
     * At 1 a reply replaces the list and stops the refresh spinner; any other value appends to the
     * list instead.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_video_help_list);


    }

    @Override
    public void initData() {
        tvTitle.setText("教程及常见问题");
        ivBack.setVisibility(View.VISIBLE);
        listShare = new ArrayList<>();
        listShare.add("http://app.example/public/logo.png");
        // shareVideo uses this popup, so it must exist before any list item can be tapped.
        mPopupwindow = new ShareUrlPopupwindow(this, this, false);
        // The adapter is set up before the request so it exists when the reply arrives.
        initrecy();
        getNet();
    }

    /**
     * 获取帮助页视频
     */
    private void getNet() {
        showLoading();
        BaseParameter map = BaseParameter.getHashMap();
        // The help video request sends the base map with no added parameters.
        Observable<VideoHelpBean> observable = RtRxOkHttp.getApiService().getHelpVideoNet(map);
        RtRxOkHttp.getInstance().createRtRx(VideoHelpListActivity.this, observable, this, 1);
    }

    private void initrecy() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        adapter = AdapterUtil.getHelpVideoAdapter(this, this);

        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);


    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void onMove(boolean ismove) {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * A refresh reruns the same request; with page at 1 the reply replaces the whole list.
     */
    @Override
    public void onRefresh() {
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {

        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    VideoHelpBean bean = (VideoHelpBean) info;
                    if (bean.getCode() == 200) {
                        setDataAll(bean);
                    }
                    break;
            }
        } else {
            // Stops the refresh spinner so a failed pull does not leave it running.
            pullRefreshLayout.setRefreshing(false);
            toastMsg("网络不稳定,请稍后重试");
        }
    }

    private void setDataAll(VideoHelpBean bean) {


        // Only a first-page load stops the spinner, since only that load comes from a refresh.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);

        }
        if (bean.getCode() == 200) {
            setDataList(bean.getResult());

        } else {
            if (page == 1) {
                adapter.setNull();
            }
            adapter.loadMoreEnd();
        }


    }

    /**
     * Example: a reply of 7 items is fewer than 10, so loadMoreEnd is called; a reply of 10 or
     * more calls loadMoreComplete. Nothing happens if the adapter is not yet set.
     */
    private void setDataList(List<VideoHelpBean.ResultBean> result) {
        if (adapter != null) {
            if (page == 1) {
                adapter.setNewData(result);
            } else {
                adapter.addAll(result);
            }

            if (result.size() < 10) {

                adapter.loadMoreEnd();

            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    private ShareUrlPopupwindow mPopupwindow;
    /**
     * The URL of the last video passed to shareVideo; each share callback sends this value.
     */
    private String shareUrl;

    @Override
    public void shareVideo(String url) {
        shareUrl = url;
        // Anchored to llAll at the bottom centre, with zero offset.
        mPopupwindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void weixin() {
        Logger.e("devtag", "----------shareUrl-----" + shareUrl);
        // Differs from pengyou only in the first argument, 1 here and 0 there.
        WXShare.getInstance(this).shareWX(1, shareUrl);
    }

    @Override
    public void qq() {
        // The QQ share takes the logo as a single image URL, while the Qzone share below takes
        // listShare.
        QQShare.getInstance(VideoHelpListActivity.this).onClickShare(shareUrl, "http://app.example/public/logo.png", txt1, txt2);

    }

    @Override
    public void zone() {
        QQShare.getInstance(VideoHelpListActivity.this).shareToQzone(shareUrl, listShare, txt1, txt2);

    }

    @Override
    public void wb() {

    }

    @Override
    public void pengyou() {
        WXShare.getInstance(this).shareWX(0, shareUrl);

    }
}
