/*
 * Shows a product's detail page; openMain starts it with the product id, title and goods type as
 * extras. initData sizes and wires the image banner, sets up the detail-image and similar-item
 * lists, and sends two requests. The reply tagged 1 carries the details, which fill the views and
 * set the coupon and share links. The reply tagged 2 holds similar items found by title. The buy
 * and share actions read those links, so before the detail reply arrives they get empty or null
 * values. Scrolling fades in the top state bar, and closing the screen runs saveOrder first.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fanli.ccy.alibaic.AliManage;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.adapter.GoodImageHolder;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.GoodDetailBean;
import com.zenletro.ddf.hhsh.bean.GoodLikeListBean;
import com.zenletro.ddf.hhsh.dialog.ShareUrlPopupwindow;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.listener.TaoGoodsLitener;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.NoLinearManager;
import com.zenletro.ddf.hhsh.utils.QQShare;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.WXShare;
import com.zenletro.ddf.hhsh.view.MyScrollView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GoodDetailsActivity extends BaseActivity implements HttpRxListener, ShareUrlPopupwindow.OnShareClickListener {
    /**
     * Intent extra key for the product id; adding the suffixes 1 and 2 gives the keys for the
     * title and goods type, so openMain and initView must build the keys the same way.
     */
    private static final String POSITION = "GoodDetailsActivity";

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.rlQuan)
    RelativeLayout rlQuan;
    @BindView(R.id.tvQuan)
    TextView tvQuan;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.viewState)
    View viewState;
    @BindView(R.id.tvSharePrice)
    TextView tvSharePrice;
    @BindView(R.id.recycPic)
    RecyclerView recycPic;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_yhq)
    TextView tv_yhq;
    @BindView(R.id.tv_datatime)
    TextView tv_datatime;
    @BindView(R.id.tv_xl)
    TextView tv_xl;
    @BindView(R.id.tv_yf)
    TextView tv_yf;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.tv_dpdetails1)
    TextView tv_dpdetails1;
    @BindView(R.id.img_dp)
    SimpleDraweeView img_dp;
    @BindView(R.id.tv_dpdetails2)
    TextView tv_dpdetails2;
    @BindView(R.id.tv_dpdetails3)
    TextView tv_dpdetails3;
    @BindView(R.id.tv_qjd)
    TextView tv_qjd;
    @BindView(R.id.tv_qjd1)
    TextView tv_qjd1;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_sharezhuan)
    TextView tv_sharezhuan;


    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.llShop)
    LinearLayout llShop;
    /**
     * 1-based banner position shown to the user; onPageSelected sets it to the page position plus
     * one.
     */
    private int selectNum = 1;
    /**
     * Number of banner images, taken from the picture list; with selectNum it forms tvState text
     * such as 2/5.
     */
    private int bannerNum = 1;
    private BaseQuickAdapter<String, BaseViewHolder> adapterPic;
    private BaseQuickAdapter<GoodLikeListBean.ResultBean, BaseViewHolder> adapter;
    @BindView(R.id.recycLike)
    RecyclerView recycLike;
    /**
     * goods_type is compared with "1", "2" and "3" below; num_iid and goods_type go with the
     * detail request, and title goes with the similar-items request.
     */
    private String num_iid, title, goods_type;
    /**
     * Set from the detail reply, so a buy tap before that reply arrives passes an empty link.
     */
    private String coupon_url = "";
    /**
     * Built in setViewData; the share callbacks receive null if the user shares before the detail
     * reply arrives.
     */
    private String shareUrl;
    private String userID = "";
    /**
     * Detail result passed to ShareActivity; null until a detail reply with code 200 arrives.
     */
    private GoodDetailBean.ResultBean infos;
    private ShareUrlPopupwindow mPopupwindow;
    /**
     * Image list for the QZone share; initData adds the one logo URL it holds.
     */
    private ArrayList<String> listShare = new ArrayList<>();
    String txt1 = "海慧生活";
    /**
     * Set to the product title in setViewData and passed after txt1 to both QQ share calls.
     */
    String txt2 = "";

    public static void openMain(Context context, String title, String num_iid, String goods_type) {
        Intent intent = new Intent(context, GoodDetailsActivity.class);
        intent.putExtra(POSITION, num_iid);
        intent.putExtra(POSITION + "1", title);
        intent.putExtra(POSITION + "2", goods_type);
        // NEW_TASK lets callers pass a non-Activity context, such as the application context,
        // without startActivity failing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_goods);
        num_iid = getIntent().getStringExtra(POSITION);
        title = getIntent().getStringExtra(POSITION + "1");
        goods_type = getIntent().getStringExtra(POSITION + "2");

        userID = SPUtils.getID();
        // The popup calls back this activity's wb, weixin, qq, zone and pengyou methods when a
        // share target is chosen.
        mPopupwindow = new ShareUrlPopupwindow(this, this, false);
    }


    @Override
    public void initData() {
        listShare.add("http://app.example/public/logo.png");
        // Gives the banner its square size before any data arrives, so images load into the final
        // frame.
        setParam();
        initRcy();
        initRcyPic();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions start at 0, so the first page reads 1/N.
                selectNum = position + 1;
                tvState.setText(selectNum + "/" + bannerNum);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The detail and similar-item requests are sent back to back and told apart in
        // httpResponse by their sort tags 1 and 2.
        getDesNet();
        getLikeNet();

        scrollView.setListenter(new MyScrollView.OnScrollListenter() {
            @Override
            public void onScrollY(int y) {
                // Below 300 the bar colour is a linear blend: y = 150 gives fraction 0.5, halfway
                // from transparent to black6; from 300 on it stays fully black6.
                if (y < 300) {
                    float fraction = (float) y / 300;
                    try {
                        viewState.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(GoodDetailsActivity.this, R.color.black6), fraction));
                    } catch (Exception e) {

                    }
                } else {
                    viewState.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(GoodDetailsActivity.this, R.color.black6), 1));
                }
            }
        });
    }


    private void setViewData(GoodDetailBean.ResultBean result) {
        coupon_url = result.getCoupon_click_url();
        // Joins the product id, the saved user id and the goods type from the Intent into the
        // share link used by all the share callbacks.
        shareUrl = "http://app.example/App/team/share?num_iid=" + result.getNum_iid() + "&id=" + userID + "&goods_type=" + goods_type;
        txt2 = result.getTitle();

        tvName.setText("     " + result.getTitle());
        tvPrice.setText("" + result.getReserve_price());
        tv1.setText("" + result.getCoupon_price());
        // Only tvPrice, which shows the reserve price, is struck through; tv1 shows the coupon
        // price unmarked.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        setBannerData(result.getPict_url());

        tv_xl.setText("销量:" + result.getMonth_sales());
        tv_yhq.setText(result.getCoupon_money() + "");
        tv_datatime.setText("使用期限:" + result.getCoupon_time());
        tv_yf.setText("现在升级代理,最高可得佣金¥:" + result.getUpgrade_money());
        tv_dz.setText(result.getProvcity() + "");
        tv_sharezhuan.setText("分享赚: " + result.getFanli_money() + "元");

        // tv_dz visibility follows the goods_type from the Intent: hidden for "2", shown for "1",
        // and left as laid out for any other value such as "3".
        if (goods_type.equals("2")) {//拼多多
            tv_dz.setVisibility(View.GONE);
        } else if (goods_type.equals("1")) { //淘宝
            tv_dz.setVisibility(View.VISIBLE);
        }


//        商品goods_type  1淘宝 2拼多多 3京东
        switch (result.getGoods_type()+"") {
            // This switch uses the goods type from the reply, turned into text, rather than the
            // Intent extra. For "1" the shop type picks the badge, and a shop type other than B or
            // C leaves the badge unchanged. "2" and "3" also rewrite tvOldPrice with that
            // platform's price.
            case "1":
                if (result.getShop().getShop_type().equals("C")) { //商品属性 B商城 C集市
                    ivState.setImageResource(R.mipmap.tb21);
                } else if (result.getShop().getShop_type().equals("B")) {
                    ivState.setImageResource(R.mipmap.icon_tm2);
                }
                break;
            case "2":
                ivState.setImageResource(R.mipmap.icon_pdd2);
                tvOldPrice.setText("拼多多价 ￥" + result.getReserve_price());
                break;
            case "3":
                ivState.setImageResource(R.mipmap.icon_jd2);
                tvOldPrice.setText("京东" + " ￥" + result.getReserve_price());
                break;
        }


        // Any type other than "1" hides the whole llShop block instead of filling its fields.
        if ("1".equals(result.getGoods_type())) {  //店铺信息只在淘宝商品显示
            tv_qjd.setText(result.getShop().getShop_title() + "");
            tv_qjd1.setText(result.getShop().getType() + "");
            // Picasso is only called with a non-empty URL; otherwise img_dp keeps what the layout
            // gives it.
            if (!TextUtils.isEmpty(result.getShop().getPict_url())) {
                Picasso.with(context).load(result.getShop().getPict_url()).into(img_dp);
            }
        } else {
            llShop.setVisibility(View.GONE);
        }

    }

    private void initRcyPic() {
        adapterPic = AdapterUtil.getGoodPicListAdapter(this);
        recycPic.setLayoutManager(new NoLinearManager(this));
        recycPic.setAdapter(adapterPic);
    }

    private void getDesNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<GoodDetailBean> goodsDetailsNet = RtRxOkHttp.getApiService().getGoodsDetailsNet(hashMap);
        hashMap.put("num_iid", num_iid);
        hashMap.put("goods_type", goods_type);
        hashMap.put("token", SPUtils.getToken());
        // Tag 1 sends the reply to the detail branch of httpResponse, which also dismisses the
        // loading indicator shown here.
        RtRxOkHttp.getInstance().createRtRx(this, goodsDetailsNet, this, 1);
    }

    private void getLikeNet() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<GoodLikeListBean> goodsLikeListNet = RtRxOkHttp.getApiService().getGoodsLikeListNet(hashMap);
        hashMap.put("title", title);
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("goods_type", goods_type + "");
        // Tag 2 marks the similar-items reply; no loading indicator is shown for this request, so
        // none is dismissed for it.
        RtRxOkHttp.getInstance().createRtRx(this, goodsLikeListNet, this, 2);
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
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        if (isSuccess) {
            switch (sort) {
                case 1:
                    dismissLoading();
                    GoodDetailBean infoDetail = (GoodDetailBean) info;
                    if (infoDetail.getCode() == 200) {
                        // infos is stored before the views are filled, so the share-price action
                        // can pass it once this reply is handled.
                        infos = infoDetail.getResult();
                        adapterPic.setNewData(infoDetail.getResult().getContont());
                        setViewData(infoDetail.getResult());
                    }
                    break;
                case 2:
                    GoodLikeListBean infoLike = (GoodLikeListBean) info;
                    if (infoLike.getCode() == 200) {
                        adapter.setNewData(infoLike.getResult());
                    }
                    break;
            }
        } else if (sort == 1) {
            dismissLoading();
        }
    }

    private void setParam() {
        // Both dimensions use MyApp.width, making the banner a square of that width.
        banner.getLayoutParams().width = MyApp.width;
        banner.getLayoutParams().height = MyApp.width;
    }

    private void setBannerData(List<String> url) {
        // A list of 5 images shows 1/5 at once; an empty list shows 1/0.
        bannerNum = url.size();
        tvState.setText("1/" + bannerNum);
        // GoodImageHolder builds each page's view; the two indicator images are the normal and the
        // selected dot, centred horizontally.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new GoodImageHolder();
            }
        }, url).setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }


    @OnClick({R.id.iv_back, R.id.rlQuan, R.id.tvBuy, R.id.tvShare,R.id.tvSharePrice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlQuan:
            // Tapping the coupon area and tapping the buy button both go through setBuyClick.
            case R.id.tvBuy:
                setBuyClick();
                break;
            case R.id.tvShare:
                mPopupwindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case  R.id.tvSharePrice:
                Logger.e("debug","---info-----"+infos);
                // Passes infos and the goods_type from the Intent as they are, including a null
                // infos if the detail reply has not arrived.
                startActivity(new Intent(this,ShareActivity.class).putExtra("info",infos).putExtra("goods_type",goods_type));
                break;

        }
    }


    private void setBuyClick() {
        // Only types "1" and "2" do anything. "1" opens coupon_url through AliManage when the
        // Alibaba trade login is active, and otherwise hands it to tbLogin. "2" opens it in
        // WebActivity.
        switch (goods_type) {//1淘宝 2拼多多 3京东
            case "1":
                if (AlibcLogin.getInstance().isLogin()) {
                    AliManage.getInstance(this).showUrl(coupon_url, new TaoGoodsLitener());
                } else {
                    tbLogin(coupon_url);
                }
                break;
            case "2":
                Logger.e("debug", "--coupon_url--" + coupon_url);
                WebActivity.openMain(this, "拼多多", coupon_url);
                break;
        }
    }


    @Override
    public void finish() {
        // Every call to finish here, including the one from the back arrow, runs saveOrder before
        // the activity closes.
        saveOrder();
        super.finish();
    }

    @Override
    public void wb() {

    }

    @Override
    public void weixin() {
        // weixin and pengyou differ only in the first argument to shareWX: 1 here and 0 there.
        WXShare.getInstance(this).shareWX(1, shareUrl);
    }

    @Override
    public void qq() {
        // Uses the same logo URL that listShare holds, with txt1 and the product title as the text
        // pair.
        QQShare.getInstance(this).onClickShare(shareUrl, "http://app.example/public/logo.png", txt1, txt2);
    }

    @Override
    public void zone() {
        // Passes listShare, which holds the logo URL added in initData, together with the same
        // text pair as the QQ share.
        QQShare.getInstance(this).shareToQzone(shareUrl, listShare, txt1, txt2);
    }

    @Override
    public void pengyou() {
        WXShare.getInstance(this).shareWX(0, shareUrl);
    }
}
