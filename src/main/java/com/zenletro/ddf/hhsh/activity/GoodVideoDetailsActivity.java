/*
 * Shows one product's detail page: a square two-page pager holding a video and an inner picture
 * gallery, product and shop data, a picture list and a recommendation list. initView reads the
 * item id, title and type from the launch intent. initData then builds the lists and pagers and
 * sends a detail request (tag 1) and a recommendation request (tag 2), and both results arrive in
 * httpResponse. The detail result goes to setViewData, which also stores the coupon link, share
 * link and bean used later by the buy, coupon and share handlers. Video playback follows both the
 * outer pager's page and the activity lifecycle.
 */
package com.zenletro.ddf.hhsh.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fanli.ccy.alibaic.AliManage;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.adapter.ViewPagerVideoAdapter;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.GoodDesInfo;
import com.zenletro.ddf.hhsh.bean.GoodDetailBean;
import com.zenletro.ddf.hhsh.bean.GoodLikeListBean;
import com.zenletro.ddf.hhsh.dialog.ShareUrlPopupwindow;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.listener.TaoGoodsLitener;
import com.zenletro.ddf.hhsh.utils.MediaPlayerManager;
import com.zenletro.ddf.hhsh.utils.NoLinearManager;
import com.zenletro.ddf.hhsh.utils.QQShare;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.WXShare;
import com.zenletro.ddf.hhsh.view.MyScrollView;
import com.zenletro.ddf.hhsh.view.MyVideoView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Acts as the HttpRxListener for both requests and as the share popup's click listener, so each
 * share target calls back into this activity with shareUrl.
 */
public class GoodVideoDetailsActivity extends BaseActivity implements HttpRxListener, ShareUrlPopupwindow.OnShareClickListener {

    /**
     * Base key for the three intent extras; openMain and initView both append nothing, 1 and 2 to
     * it, so the title travels under "GoodDetailsActivity1" and the suffixes must match on both
     * sides.
     */
    private static final String POSITION = "GoodDetailsActivity";

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tv_sharezhuan)
    TextView tv_sharezhuan;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.recycLike)
    RecyclerView recycLike;
    private BaseQuickAdapter<GoodLikeListBean.ResultBean, BaseViewHolder> adapter;
    /**
     * num_iid, title and goods_type come from the intent, while coupon_url and shareUrl stay null
     * until setViewData has applied a detail response.
     */
    private String num_iid, title, goods_type, coupon_url, shareUrl;
    /**
     * size is the number of gallery pictures and is read by the inner pager listener to build its
     * counter text.
     */
    private int selectNum = 1, bannerNum = 1, size;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.shi)
    TextView shi;
    @BindView(R.id.tu)
    TextView tu;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.recycPic)
    RecyclerView recycPic;
    @BindView(R.id.tv_yhq)
    TextView tv_yhq;
    @BindView(R.id.tv_qjd1)
    TextView tv_qjd1;
    @BindView(R.id.tv_yf)
    TextView tv_yf;
    @BindView(R.id.img_dp)
    SimpleDraweeView img_dp;
    @BindView(R.id.tvQuan)
    TextView tvQuan;
    private BaseQuickAdapter<String, BaseViewHolder> adapterPic;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tv_xl)
    TextView tv_xl;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.rlState)
    RelativeLayout rlState;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.tv_dpdetails3)
    TextView tv_dpdetails3;
    @BindView(R.id.viewState)
    View viewState;
    @BindView(R.id.tv_dpdetails1)
    TextView tv_dpdetails1;
    @BindView(R.id.tv_dpdetails2)
    TextView tv_dpdetails2;
    @BindView(R.id.tv_datatime)
    TextView tv_datatime;
    private View mVideoView;
    private MyVideoView videoView;
    private ShareUrlPopupwindow mPopupwindow;
    private GoodDetailBean.ResultBean infos;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rlQuan)
    RelativeLayout rlQuan;
    private ViewPager viewPager;
    @BindView(R.id.tv_qjd)
    TextView tv_qjd;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSharePrice)
    TextView tvSharePrice;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    private GoodDesInfo goodVideoDesBean;
    /**
     * Holds the single image URL passed to the QQ zone share; initData adds it.
     */
    private ArrayList<String> listShare = new ArrayList<>();
    /**
     * txt1 and txt2 are the two texts passed to both QQ shares; txt2 stays empty until setViewData
     * sets it to the product title.
     */
    String txt1 = "美购小站";
    String txt2 = "";
    /**
     * Read from SPUtils in initData and embedded in shareUrl.
     */
    private String userID = "";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start this page; the three values go
     * under the POSITION-derived keys read back in initView.
     */
    public static void openMain(Context mContext, String title, String num_iid, String goods_type) {
        Intent intent = new Intent(mContext, GoodVideoDetailsActivity.class);
        intent.putExtra(POSITION, num_iid);
        intent.putExtra(POSITION + 1, title);
        intent.putExtra(POSITION + 2, goods_type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_videogoods);
        // The requests sent from initData read num_iid, title and goods_type set here.
        num_iid = getIntent().getStringExtra(POSITION);
        title = getIntent().getStringExtra(POSITION + 1);
        goods_type = getIntent().getStringExtra(POSITION + 2);
        // This activity is handed over as the listener, so weixin, qq, zone, pengyou and wb below
        // are the popup's callbacks.
        mPopupwindow = new ShareUrlPopupwindow(this, this, false);
    }

    @Override
    public void initData() {
        userID = SPUtils.getID();
        listShare.add("http://shop.example/public/logo.png");
        // initVideo has to run before initVp, which puts mVideoView into the outer pager, and both
        // adapters must exist before either response calls setNewData on them.
        initRcy();
        initRcyPic();
        initVideo();
        initVp();
        // Only this request shows the loading view; httpResponse dismisses it on any response.
        getDesNet();
        getLikeNet();

        scrollView.setListenter(new MyScrollView.OnScrollListenter() {
            @Override
            public void onScrollY(int y) {
                // Fade the status bar background in over the first 300px of scrolling
                if (y < 300) {
                    // For example, y = 150 gives a fraction of 0.5, a half blend between
                    // transparent and black6; from y = 300 on, the full color is used.
                    float fraction = y / 300f;
                    try {
                        viewState.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT,
                                ContextCompat.getColor(GoodVideoDetailsActivity.this, R.color.black6), fraction));
                    } catch (Exception e) {
                    }
                } else {
                    viewState.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT,
                            ContextCompat.getColor(GoodVideoDetailsActivity.this, R.color.black6), 1));
                }
            }
        });

    }

    /**
     * Fills every view from one detail result and stores infos for the ShareActivity intent,
     * coupon_url for the buy and coupon clicks, and shareUrl, built from the item id, userID and
     * goods_type, for the share callbacks.
     */
    private void setViewData(GoodDetailBean.ResultBean info) {
        infos = info;
        coupon_url = info.getCoupon_click_url();
        shareUrl = "http://shop.example/App/team/share?num_iid=" + info.getNum_iid() + "&id=" + userID + "&goods_type=" + goods_type;
        txt2 = info.getTitle();
        tvName.setText("     " + info.getTitle());
        tvPrice.setText("" + info.getReserve_price());
        tv1.setText("" + info.getCoupon_price());
        // The strike-through goes on tvPrice, which shows the reserve price, while the coupon
        // price goes to tv1.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tv_qjd.setText("" + info.getShop().getShop_title());
        tv_qjd1.setText("" + info.getShop().getType());
        // The getContont list feeds the vertical picture list under the pager.
        adapterPic.setNewData(info.getContont());
        Picasso.with(context)
                .load(info.getShop().getPict_url())
                .into(img_dp);
        tv_xl.setText("销量:" + info.getMonth_sales());
        tvQuan.setText("券 ￥" + info.getCoupon_money());
        tv_yhq.setText("" + info.getCoupon_money());
        tv_datatime.setText("使用期限:" + info.getCoupon_time());
        tv_yf.setText("现在升级代理,最高可得佣金¥:" + info.getUpgrade_money());
        tv_dz.setText("" + info.getProvcity());
        tv_sharezhuan.setText("分享赚: " + info.getFanli_money() + "元");
        // The first picture serves as the video's cover; with no pictures, setFile is not called
        // and the video page gets no source.
        if (info.getPict_url() != null && info.getPict_url().size() > 0)
            videoView.setFile(info.getVideo(), info.getPict_url().get(0), num_iid);
        // The intent's goods_type decides whether tv_dz is shown; other values leave its
        // visibility as the layout sets it.
        if (goods_type.equals("2")) {
            tv_dz.setVisibility(View.GONE);
        } else if (goods_type.equals("1")) {
            tv_dz.setVisibility(View.VISIBLE);

        }

        // Rebuilds the gallery pages on each call, one SimpleDraweeView per picture URL: four URLs
        // give four pages and the counter "1/4", and zero URLs give "1/0".
        List<View> list = new ArrayList<>();
        // A detail without a picture list, as the null check above allows, gets no pictures.
        size = info.getPict_url() == null ? 0 : info.getPict_url().size();
        for (int i = 0; i < size; i++) {
            SimpleDraweeView view = new SimpleDraweeView(this);
            AdapterUtil.setImgB(view, info.getPict_url().get(i));
            list.add(view);
        }
        tvState.setText("1/" + size);
        viewPager.setAdapter(new ViewPagerVideoAdapter(list));
        // Appending to "" turns the response's own goods_type into a string for the switch; values
        // other than 1, 2 and 3 leave ivState and tvOldPrice untouched, and type 1 with a
        // shop_type other than C or B sets no icon.
        switch ("" + info.getGoods_type()) {
            case "1":
                if (info.getShop().getShop_type().equals("C")) {
                    ivState.setImageResource(R.mipmap.tb21);
                } else if (info.getShop().getShop_type().equals("B")) {
                    ivState.setImageResource(R.mipmap.icon_tm2);
                }
                break;
            case "2":
                ivState.setImageResource(R.mipmap.icon_pdd2);
                tvOldPrice.setText("拼多多价 ￥" + info.getReserve_price());

                break;
            case "3":
                ivState.setImageResource(R.mipmap.icon_jd2);
                tvOldPrice.setText("京东 ￥" + info.getReserve_price());

                break;
        }
    }

    private void initRcyPic() {
        adapterPic = AdapterUtil.getGoodPicListAdapter(this);
        recycPic.setLayoutManager(new NoLinearManager(this));
        recycPic.setAdapter(adapterPic);
    }

    private void initVideo() {
        // Inflated with no parent, so the view gets its layout params only when the outer pager
        // adds it.
        mVideoView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.goods_video, null);
        videoView = mVideoView.findViewById(R.id.video);
    }

    /**
     * The outer pager vp has page 0 for the video and page 1 for the inner gallery pager; it
     * starts on page 0, so shi is selected and the counter rlState is hidden.
     */
    private void initVp() {
        shi.setSelected(true);
        List<View> views = new ArrayList<>();
        views.add(mVideoView);
        viewPager = new ViewPager(this);
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        views.add(viewPager);
        rlState.setVisibility(View.GONE);
        vp.setAdapter(new ViewPagerVideoAdapter(views));
        // Width and height are both set to MyApp.width, which makes the pager square.
        ViewGroup.LayoutParams layoutParams = vp.getLayoutParams();
        layoutParams.width = MyApp.width;
        layoutParams.height = MyApp.width;
        vp.setLayoutParams(layoutParams);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving page 0 pauses the shared MediaPlayerManager and returning resumes it;
                // the picture counter is shown only on the gallery page.
                switch (position) {
                    case 0:
                        shi.setSelected(true);
                        tu.setSelected(false);
                        MediaPlayerManager.getsInstance(GoodVideoDetailsActivity.this).onResume();
                        rlState.setVisibility(View.GONE);

                        break;
                    case 1:
                        MediaPlayerManager.getsInstance(GoodVideoDetailsActivity.this).onPause();
                        shi.setSelected(false);
                        tu.setSelected(true);
                        rlState.setVisibility(View.VISIBLE);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 with size 5 shows "3/5".
                tvState.setText((position + 1) + "/" + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onPause() {
        // Playback is paused before super.onPause so the video stops whenever the activity leaves
        // the foreground.
        MediaPlayerManager.getsInstance(this).onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Playback resumes only when the video page is the one showing.
        if (vp.getCurrentItem() == 0)
            MediaPlayerManager.getsInstance(GoodVideoDetailsActivity.this).onResume();
        super.onResume();
    }

    private void getDesNet() {
        // The item id, type and token are put into the map passed to getGoodsDetailsNet, and tag 1
        // routes the result to case 1 of httpResponse.
        showLoading();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<GoodDetailBean> observable = RtRxOkHttp.getApiService().getGoodsDetailsNet(baseParameter);
        baseParameter.put("num_iid", num_iid);
        baseParameter.put("goods_type", goods_type);
        baseParameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }


    private void getLikeNet() {
        //猜你喜欢
        BaseParameter baseParameter = BaseParameter.getHashMap();
        // Tag 2 routes this result to case 2 of httpResponse, and the stored title is sent along
        // with the type and token.
        Observable<GoodLikeListBean> observable = RtRxOkHttp.getApiService().getGoodsLikeListNet(baseParameter);
        baseParameter.put("title", title);
        baseParameter.put("token", SPUtils.getToken());
        baseParameter.put("goods_type", "" + goods_type);
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
    }


    private void initRcy() {
        adapter = AdapterUtil.getGoodListAdapter(this);
        recycLike.setLayoutManager(new NoLinearManager(this));
        recycLike.setAdapter(adapter);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void httpResponse(Object object, boolean isSuccess, int type) {
        dismissLoading();
        if (isSuccess) {
            switch (type) {
                case 1:
                    // The cast holds only because tag 1 is used solely for the GoodDetailBean
                    // request.
                    GoodDetailBean infoDetail = (GoodDetailBean) object;
                    if (infoDetail.getCode() == 200) {
                        setViewData(infoDetail.getResult());
                    }
                    break;
                case 2:
                    GoodLikeListBean info2 = (GoodLikeListBean) object;
                    if (info2.getCode() == 200) {
                        // Replaces the whole recommendation list with the response's result.
                        adapter.setNewData(info2.getResult());
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.ivBack, R.id.tvShare, R.id.tvSharePrice, R.id.tvBuy, R.id.rlQuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rlQuan:
            case R.id.tvBuy:
                if (AlibcLogin.getInstance().isLogin()) {
                    AliManage.getInstance(this).showUrl(coupon_url, new TaoGoodsLitener());
                } else {
                    tbLogin(coupon_url);
                }
                break;
            case R.id.tvShare:
                // The share popup is anchored to llAll at the bottom center.
                mPopupwindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tvSharePrice:
                Intent shar = new Intent(this, ShareActivity.class);
                // Passes the detail bean stored by setViewData and the intent's goods_type on to
                // ShareActivity.
                shar.putExtra("info", infos);
                shar.putExtra("goods_type", goods_type);
                startActivity(shar);
                break;
        }
    }

    @Override
    public void weixin() {
        //微信
        WXShare.getInstance(this).shareWX(1, shareUrl);
    }

    @Override
    public void qq() {
        // Passes the same logo URL that initData adds to listShare, together with txt1 and txt2.
        QQShare.getInstance(this).onClickShare(shareUrl, "http://shop.example/public/logo.png", txt1, txt2);
    }

    @Override
    public void zone() {
        // Unlike qq, the zone share takes the image as the listShare list.
        QQShare.getInstance(this).shareToQzone(shareUrl, listShare, txt1, txt2);
    }

    @Override
    public void pengyou() {
        WXShare.getInstance(this).shareWX(0, shareUrl);
    }

    @Override
    public void wb() {
        // 微博
    }

    @Override
    public void finish() {
        // saveOrder runs on every finish, including the ivBack click, before super.finish closes
        // the page.
        saveOrder();
        super.finish();
    }
}
