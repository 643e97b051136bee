/*
 * Builds the list adapters for the app's screens and holds the Fresco image helpers they share.
 * Each factory returns an anonymous adapter whose convert fills one row from a bean and, where
 * rows are tappable, sets a click handler that captures that row's bean. Product rows that match
 * type "3" go through the Kepler web view service: they log in first with the shared static
 * mLoginListener, or open the coupon link once logged in. Other products open GoodDetailsActivity.
 * Most rows load pictures through setImg, which downsamples and reuses the view's old controller.
 * The home grids use the project's own adapter base so they can supply a two-column vlayout
 * helper.
 */
package com.zenletro.ddf.hhsh.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.GoodDetailsActivity;
import com.zenletro.ddf.hhsh.activity.GoodVideoDetailsActivity;
import com.zenletro.ddf.hhsh.activity.WebActivity;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.GoodLikeListBean;
import com.zenletro.ddf.hhsh.bean.HelpMyBean;
import com.zenletro.ddf.hhsh.bean.HomeTypeListBean;
import com.zenletro.ddf.hhsh.bean.MarketBean;
import com.zenletro.ddf.hhsh.bean.MyOrderListBean;
import com.zenletro.ddf.hhsh.bean.MyVIPListBean;
import com.zenletro.ddf.hhsh.bean.OrderBean;
import com.zenletro.ddf.hhsh.bean.PotDesBean;
import com.zenletro.ddf.hhsh.bean.SystemBean;
import com.zenletro.ddf.hhsh.bean.VideoHelpBean;
import com.zenletro.ddf.hhsh.bean.VideoListBean;
import com.zenletro.ddf.hhsh.dialog.CustomMarketDialog;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;

import java.math.BigDecimal;

public class AdapterUtil {

    static final String url = "http://203.0.113.10/public/uploads/20180607/17fe0c8fdb7aae9435eeccca5c7a3083.jpg";
    /**
     * Shared by every Kepler login call in this class. authSuccess only logs, so the tap that
     * started the login opens nothing, and the user must tap the row again once logged in.
     * authFailed logs the failure type; its switch has only a default branch, so no failure type
     * changes what happens.
     */
    public static LoginListener mLoginListener = new LoginListener() {
        @Override
        public void authSuccess(Object object) {
            Logger.e("fffffff", "-京东--成功");
        }

        @Override
        public void authFailed(int type) {
            Logger.e("fffffff", "app authFailed" + type);
            switch (type) {
                default:
                    break;
            }
        }
    };

    /**
     * 商品列表adapter
     */
    public static BaseQuickAdapter<GoodLikeListBean.ResultBean, BaseViewHolder> getGoodListAdapter(final Activity activity) {
        // Product list rows. Each bind fills the picture, title, estimated commission, price and
        // monthly sales from the ResultBean and chooses the platform icon from user_type.
        return new BaseQuickAdapter<GoodLikeListBean.ResultBean, BaseViewHolder>
                (R.layout.item_goods) {
            @Override
            protected void convert(BaseViewHolder helper, final GoodLikeListBean.ResultBean dataBean, int pos) {
                SimpleDraweeView draweeView = helper.getView(R.id.sdvPic);
                // setImg returns without touching the view when pict_url is null, so a recycled
                // row keeps whatever controller and image it showed for its previous item.
                setImg(draweeView, dataBean.getPict_url());
                helper.setText(R.id.title, "       " + dataBean.getTitle())
                        .setText(R.id.tvYJ, "预估佣金:￥" + dataBean.getFanli_money())
                        .setText(R.id.tvZhekou, "￥" + dataBean.getPrice())
                        .setText(R.id.tvMonthNum, "月销量" + dataBean.getMonth_sales() + "件");

                // Appending "" makes the switch work on a String whatever type the getter returns.
                // A null becomes "null" and matches no case, so ivState keeps its previous image,
                // just as any value outside 0..3 does. For example, a user_type of 2 becomes "2"
                // and selects icon_pdd2.
                switch (dataBean.getUser_type() + "") {
                    case "0":
                        helper.setImageResource(R.id.ivState, R.mipmap.tb21);
                        break;
                    case "1":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_tm2);
                        break;
                    case "2":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_pdd2);
                        break;
                    case "3":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_jd2);
                        break;
                }
                // The listener is replaced on every bind, so it always captures the bean currently
                // shown in the recycled row and never a stale one.
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.e("jrq", "-------all-------" + dataBean.getGoods_type());
                        // Choosing the branch with "3".equals(...) sends a null goods_type to the
                        // else branch instead of throwing. Type "3" with no Kepler login only
                        // starts the login, and the page opens on a later tap after login
                        // succeeds.
                        if ("3".equals(dataBean.getGoods_type())) {
                            if (!KeplerApiManager.getWebViewService().isKeplerLogined()) {
                                KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                            } else {
                                WebActivity.openMain(activity, "京东详情", dataBean.getCoupon_click_url());
                            }
                        } else {
                            // Every goods_type other than "3" opens the detail screen with title,
                            // num_iid and goods_type. This adapter does not check MyApp.getIsLogin
                            // first, unlike getHomeListData and the getHomeAllList pair.
                            GoodDetailsActivity.openMain(mContext, dataBean.getTitle(),
                                    dataBean.getNum_iid(), dataBean.getGoods_type());
                        }

                    }
                });
            }
        };
    }

    /**
     * 余额详情
     */
    public static BaseQuickAdapter<String, BaseViewHolder> getAccontDetailAdapter(Activity mActivity) {
        // Account detail rows. Each String item is written to tv_accont exactly as given, and the
        // rows have no click handling.
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_accont) {
            @Override
            protected void convert(BaseViewHolder helper, final String info, int pos) {
                helper.setText(R.id.tv_accont, info);
            }
        };
    }

    /**
     * 商品详情图片的
     */
    public static BaseQuickAdapter<String, BaseViewHolder> getGoodPicListAdapter(final Activity activity) {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic) {
            @Override
            protected void convert(BaseViewHolder helper, final String url, int pos) {
                // This adapter loads through MyApp.setImage into a plain ImageView, not through
                // the Fresco setImg helper used by the other rows, so the 280x280 resize does not
                // apply here.
                ImageView sdvUrl = helper.getView(R.id.ivPic);
                MyApp.setImage(mContext, url, sdvUrl);
            }
        };
    }

    /**
     * vip详情
     */
    public static BaseQuickAdapter<MyVIPListBean.ResultBean.DataBean, BaseViewHolder> getVIPListAdapter(final Activity activity) {
        // Member (VIP) rows. Each bind fills avatar, nickname, masked phone, join time, level, fan
        // count and inviter, and a tap opens a summary dialog for that member.
        return new BaseQuickAdapter<MyVIPListBean.ResultBean.DataBean, BaseViewHolder>(R.layout.item_myvip) {
            @Override
            protected void convert(BaseViewHolder helper, final MyVIPListBean.ResultBean.DataBean dataBean, int pos) {
                SimpleDraweeView draweeView = helper.getView(R.id.sdvHead);
                setImg(draweeView, dataBean.getAvatar());
                String phone = dataBean.getPhone();
                // Keeps the first three and everything from index 7 on, and puts six asterisks in
                // their place. "13812345678" becomes "138" + "******" + "5678". The phone must be
                // non-null and have at least seven characters, or substring throws.
                String phoneNumber = phone.substring(0, 3) + "******" + phone.substring(7, phone.length());
                helper.setText(R.id.title, dataBean.getNick_name())
                        .setText(R.id.tvPhone, phoneNumber)
                        .setText(R.id.tvTime, dataBean.getAdd_time())
                        .setText(R.id.tv_level, dataBean.getLevel_name())
                        .setText(R.id.tv_yqnum, "邀请" + dataBean.getFans() + "人")
                        .setText(R.id.tv_yqpeople, "邀请人 : " + dataBean.getRe_nickname());
                // This overwrites the tv_yqnum text set in the chain above. A null fan count shows
                // "邀请0人" instead of "邀请null人"; any other value is written again unchanged.
                if (dataBean.getFans() == null) {
                    helper.setText(R.id.tv_yqnum, "邀请0人");
                } else if (dataBean.getFans() != null) {
                    helper.setText(R.id.tv_yqnum, "邀请" + dataBean.getFans() + "人");
                }


                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog is built on each tap. Month, total and add_time have ""
                        // appended, so numbers become text and nulls show as "null".
                        CustomMarketDialog dialog = new CustomMarketDialog(mContext);
                        dialog.setSdv(dataBean.getAvatar());
                        dialog.setName(dataBean.getNick_name());
                        dialog.setYqm("邀请码:" + dataBean.getInvitation());
                        dialog.setMonth(dataBean.getMonth() + "");
                        dialog.setAll(dataBean.getTotal() + "");
                        dialog.setTime(dataBean.getAdd_time() + "");
                        dialog.show();
                    }
                });
            }
        };
    }


    /**
     * 查询下级  互动详情
     */
    public static BaseQuickAdapter<MarketBean.ResultBean, BaseViewHolder> getMarketSearchAdapter(final Activity activity) {
        // Downline search rows. The layout is the same as the member list, but name, people count
        // and inviter come from getName, getPeople and getUpper. The tap opens the same
        // CustomMarketDialog filled from this bean.
        return new BaseQuickAdapter<MarketBean.ResultBean, BaseViewHolder>(R.layout.item_marketsearch) {
            @Override
            protected void convert(BaseViewHolder helper, final MarketBean.ResultBean dataBean, int position) {

                SimpleDraweeView draweeView = helper.getView(R.id.sdvHead);
                setImg(draweeView, dataBean.getAvatar());
                helper.setText(R.id.title, dataBean.getName())
                        .setText(R.id.tv_level, dataBean.getLevel_name())
                        .setText(R.id.tv_yqnum, "邀请" + dataBean.getPeople() + "人")
                        .setText(R.id.tv_yqpeople, "邀请人:" + dataBean.getUpper());
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomMarketDialog dialog = new CustomMarketDialog(mContext);
                        dialog.setSdv(dataBean.getAvatar());
                        dialog.setName(dataBean.getName());
                        dialog.setYqm("邀请码:" + dataBean.getInvitation());
                        dialog.setMonth(dataBean.getMonth() + "");
                        dialog.setAll(dataBean.getTotal() + "");
                        dialog.setTime(dataBean.getAdd_time() + "");
                        dialog.show();
                    }
                });
            }
        };
    }

    /**
     * 系统消息
     */
    public static BaseQuickAdapter<SystemBean.ResultBean, BaseViewHolder> getSystemAdapter(final Activity activity) {
        return new BaseQuickAdapter<SystemBean.ResultBean, BaseViewHolder>(R.layout.item_sys) {
            @Override
            protected void convert(BaseViewHolder helper, final SystemBean.ResultBean dataBean, int position) {
                // System message rows only show time, name and content, with no click handling.
                // getContont is used exactly as the bean spells it.
                helper.setText(R.id.tv_datatime, dataBean.getTime()).setText(R.id.tv_noti1, dataBean.getName())
                        .setText(R.id.tv_noti2, dataBean.getContont());
            }
        };
    }


    /**
     * 帮助中心
     */
    public static BaseQuickAdapter<HelpMyBean.ResultBean, BaseViewHolder> getHelpAdapter(final Activity activity) {
        return new BaseQuickAdapter<HelpMyBean.ResultBean, BaseViewHolder>(R.layout.item_help_my) {
            @Override
            protected void convert(BaseViewHolder helper, final HelpMyBean.ResultBean dataBean, int position) {

                helper.setText(R.id.tv_contont, dataBean.getDescribe());
                // Tapping a help entry opens its link in WebActivity. Appending "" to title and
                // link passes the text "null" instead of a null reference when the bean lacks
                // either one.
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.openMain(mContext, dataBean.getTitle() + "", dataBean.getLink() + "");
                    }
                });
            }
        };
    }


    /**
     * 自购明细适配器 拼多多
     * '0淘宝，1天猫，2拼杜杜，3京东',
     */
    public static BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean, BaseViewHolder> getOrderpddadapter(Activity activity) {
        // Self-purchase order rows for one platform, following the code table in the doc comment
        // above. Each bind fills the picture, title, time, paid amount, order type, order number,
        // state and a rounded reward.
        return new BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean, BaseViewHolder>(R.layout.item_sell_order) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderBean.ResultBean.SelfpddBean item, int pos) {
                SimpleDraweeView sdvSell = helper.getView(R.id.sdvSell);
                setImg(sdvSell, item.getPict_url());
                // re_money is parsed as a BigDecimal so the rounding below is exact decimal
                // arithmetic with no binary floating error.
                BigDecimal re_money = new BigDecimal(item.getRe_money());

                // Two decimals with HALF_DOWN: 0.125 becomes 0.12, since a tie rounds toward zero,
                // while 0.126 becomes 0.13.
                BigDecimal roundedReMoney = re_money.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                // tv_sell_fanli is set twice in this chain. The last call wins, so the row shows
                // the rounded value, for example "+0.12", and never the raw re_money.
                helper.setText(R.id.tv_sell_title, item.getGood_title())
                        .setText(R.id.tv_sell_mess, item.getAdd_time())
                        .setText(R.id.tv_sell_price, "¥" + item.getAmount_pay())
                        .setText(R.id.tv_sell_fanli, "+" + item.getRe_money())
                        .setText(R.id.tv_sell_category, "" + item.getOrder_type())
                        .setText(R.id.tv_sell_Num, "订单号" + item.getOrder_sn())
                        .setText(R.id.tv_sell_zt, item.getOrder_state())
                        .setText(R.id.tv_sell_fanli, "+" + roundedReMoney);

            }
        };
    }


    /**
     * 视频详情
     */
    public static BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder> getVideoListAdapter(final Activity activity) {
        // Video product rows in the search-result layout, which getHomeAllList also inflates. Each
        // bind fills price, buyers, coupon and earnings, and shows the video marker.
        return new BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder>
                (R.layout.item_search_result) {
            @Override
            protected void convert(BaseViewHolder helper, final VideoListBean.ResultBean info, int pos) {
                SimpleDraweeView sdvHead = helper.getView(R.id.sdvPic);
                setImg(sdvHead, info.getPict_url());
                helper.setText(R.id.title, info.getTitle())
                        .setText(R.id.tvSalePrice, "¥ " + info.getPrice())
                        .setText(R.id.tvPerNum, info.getMonth_sales() + "人已买")
                        .setText(R.id.tvQuan, "券  " + info.getCoupon_money() + "元  ")
                        .setText(R.id.tvFanLi, "赚" + info.getFanli_money() + "元")
                        .setText(R.id.tvZhekou, info.getCoupon_price());
                // Set VISIBLE on every bind so a recycled row of this adapter always shows the
                // video marker, whatever the layout's default is.
                helper.getView(R.id.ivVideo).setVisibility(View.VISIBLE);
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // num_iid has "" appended so it is passed as text whatever its type. The
                        // fourth argument is always the fixed "1", whatever the item's own goods
                        // or user type.
                        GoodVideoDetailsActivity.openMain(mContext, info.getTitle(),
                                info.getNum_iid() + "", "1");
                    }
                });
            }
        };
    }


    /**
     * 视频的adapter
     */
    public static BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder> getVideoListAdapter2(final Activity activity) {
        // Second video row style with platform price, monthly sales, coupon, expected earnings and
        // upgrade earnings. A tap opens the same video detail screen with the fixed "1".
        return new BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder>
                (R.layout.item_video2) {
            @Override
            protected void convert(BaseViewHolder helper, final VideoListBean.ResultBean info, int pos) {
                SimpleDraweeView sdvHead = helper.getView(R.id.sdvPic);
                setImg(sdvHead, info.getPict_url());
                helper.setText(R.id.title, "      " + info.getTitle())
                        .setText(R.id.tvSalePrice, "淘宝价¥ " + info.getPrice())
                        .setText(R.id.tvXL, "月销量 " + info.getMonth_sales())
                        .setText(R.id.tvQuan, "券  " + info.getCoupon_money() + "元  ")
                        .setText(R.id.tvZhuan1, "预计赚" + info.getFanli_money())
                        .setText(R.id.tvZhuan2, "升级赚" + info.getUpgrade_money())
                        .setText(R.id.tvZhekou, "￥" + info.getCoupon_price() + "");
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodVideoDetailsActivity.openMain(mContext, info.getTitle(),
                                info.getNum_iid() + "", "1");
                    }
                });
            }
        };
    }


    /**
     * 明细列表
     */
    public static BaseQuickAdapter<PotDesBean.ResultBean.DataBean, BaseViewHolder> getPotListAdapter(final Activity activity) {
        // Points or balance detail rows: description, creation time and amount, with no click
        // handling.
        return new BaseQuickAdapter<PotDesBean.ResultBean.DataBean, BaseViewHolder>
                (R.layout.item_pot_des) {
            @Override
            protected void convert(BaseViewHolder helper, final PotDesBean.ResultBean.DataBean info, int pos) {
                helper.setText(R.id.title, info.getIntro())
                        .setText(R.id.tvTime, info.getCreatetime())
                        .setText(R.id.tvZhekou, info.getMoney())
                ;
            }
        };
    }

    /**
     * 订单列表
     */
    public static BaseQuickAdapter<MyOrderListBean.ResultBean, BaseViewHolder> getOrderListAdapter(final Activity activity) {
        // Order list rows. A separate copy button copies the order number instead of the whole row
        // being tappable.
        return new BaseQuickAdapter<MyOrderListBean.ResultBean, BaseViewHolder>
                (R.layout.item_order) {
            @Override
            protected void convert(BaseViewHolder helper, final MyOrderListBean.ResultBean info, int pos) {
                SimpleDraweeView sdvHead = helper.getView(R.id.sdvPic);
                setImg(sdvHead, info.getPict_url());
                helper.setText(R.id.title, info.getGood_title())
                        .setText(R.id.tvTime, "创建日" + info.getAdd_time())
                        .setText(R.id.tvOrderNum, "订单号" + info.getOrder_sn())
                        .setText(R.id.tvPrice, "消费金额" + info.getGood_price())
                        .setText(R.id.tvZhekou, "奖励预估" + info.getRe_money())
                ;
                helper.getView(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appending "" means a null order number is copied as the text "null".
                        StringUtils.setCopy(info.getOrder_sn() + "", activity);
                    }
                });
            }
        };
    }

    /**
     * 首页
     */
    public static com.zenletro.ddf.hhsh.adapter.BaseQuickAdapter<HomeTypeListBean.ResultBean>
    getHomeListData(final Activity activity, final int type) {
        // Home grid built on the project's own adapter base, which can return a vlayout
        // LayoutHelper. This version chooses the icon from goods_type plus shop, and its tap
        // handling checks both the Kepler and the app login.
        return new com.zenletro.ddf.hhsh.adapter.BaseQuickAdapter<HomeTypeListBean.ResultBean>
                (R.layout.item_homelist) {
            @Override
            public int getItemCount() {
                // Drops the last item when the count is odd so the two-column grid never ends with
                // half a row. Seven items report 6 and the seventh is never bound; six items
                // report 6; an empty list reports 0.
                int remainder = mData.size() % 2;
                return remainder == 0 ? mData.size() : mData.size() - 1;
            }

            @Override
            public LayoutHelper onCreateLayoutHelper() {
                // Two columns, which is why getItemCount keeps the shown count even.
                return new GridLayoutHelper(2);
            }

            @Override
            protected void convert(BaseViewHolder helper, final HomeTypeListBean.ResultBean info, int pos) {
                SimpleDraweeView sdvHead = helper.getView(R.id.sdvPic);
                setImg(sdvHead, info.getPict_url());
                helper.setText(R.id.title, "     " + info.getTitle())
                        .setText(R.id.tvXL, "月销量 " + info.getMonth_sales())
                        .setText(R.id.tvQuan, info.getCoupon_money() + "元券")
                        .setText(R.id.tvFanLi, "赚" + info.getFanli_money() + "元")
                        .setText(R.id.tvZhekou, "¥" + info.getCoupon_price());
                // Strikes through the sale price so it reads as the original price next to the
                // coupon price in tvZhekou.
                TextView tv = helper.getView(R.id.tvSalePrice);
                tv.getPaint().setAntiAlias(true);//抗锯齿
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Goods type "1" splits on shop: "C" gets the tb21 icon and one price label, "B"
                // gets icon_tm2 and another. A null or other shop value, or a goods type outside
                // 1..3, sets neither the icon nor tvSalePrice, so a recycled row keeps its
                // previous values.
                switch (info.getGoods_type() + "") {
                    case "1":
                        if (info.getShop() != null) {
                            if (info.getShop().equals("C")) {
                                helper.setImageResource(R.id.ivState, R.mipmap.tb21);
                                helper.setText(R.id.tvSalePrice, "淘宝价¥ " + info.getPrice());
                            } else if (info.getShop().equals("B")) {
                                helper.setImageResource(R.id.ivState, R.mipmap.icon_tm2);
                                helper.setText(R.id.tvSalePrice, "天猫价¥ " + info.getPrice());
                            }
                        }
                        break;
                    case "2":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_pdd2);
                        helper.setText(R.id.tvSalePrice, "拼多多价¥ " + info.getPrice());
                        break;
                    case "3":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_jd2);
                        helper.setText(R.id.tvSalePrice, "京东价¥" + info.getPrice());
                        break;
                }
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.e("jrq", "-------all-------" + info.getGoods_type());
                        // The Kepler path here is chosen by user_type, while the icon above is
                        // chosen by goods_type. With a Kepler login, the coupon link opens in
                        // Kepler's own web view page with a blank attach parameter, and a
                        // KeplerBufferOverflowException is printed and swallowed, so nothing
                        // opens.
                        if ("3".equals(info.getUser_type())) {
                            if (!KeplerApiManager.getWebViewService().isKeplerLogined()) {
                                KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                            } else {
                                KeplerAttachParameter parameter = new KeplerAttachParameter();
                                try {
                                    KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(), parameter);
                                } catch (KeplerBufferOverflowException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Every other type opens the detail screen only when the app reports a
                            // login; otherwise a short toast asks the user to log in first.
                            if (MyApp.getIsLogin()) {
                                GoodDetailsActivity.openMain(mContext, info.getTitle(),
                                        info.getNum_iid(), info.getGoods_type());
                            } else {
                                Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });
            }
        };
    }

    /**
     * 首页
     */
    public static com.zenletro.ddf.hhsh.adapter.BaseQuickAdapter<HomeTypeListBean.ResultBean>
    getTwoHomeListData(final Activity activity) {
        // Variant of getHomeListData with the same odd-count trimming and two-column grid. Here
        // the icon and price label come from user_type, extra earnings views follow the stored
        // member level, type "3" opens through WebActivity, and there is no app-login check.
        return new com.zenletro.ddf.hhsh.adapter.BaseQuickAdapter<HomeTypeListBean.ResultBean>
                (R.layout.item_homelist) {
            @Override
            public int getItemCount() {
                int remainder = mData.size() % 2;
                return remainder == 0 ? mData.size() : mData.size() - 1;
            }

            @Override
            public LayoutHelper onCreateLayoutHelper() {
                return new GridLayoutHelper(2);
            }

            @Override
            protected void convert(BaseViewHolder helper, final HomeTypeListBean.ResultBean info, int pos) {
                SimpleDraweeView sdvHead = helper.getView(R.id.sdvPic);
                setImg(sdvHead, info.getPict_url());
                helper.setText(R.id.title, "     " + info.getTitle())
                        .setText(R.id.tvXL, "月销量 " + info.getMonth_sales())
                        .setText(R.id.tvQuan, info.getCoupon_money() + "元券")
                        .setText(R.id.tvFanLi, "赚" + info.getFanli_money() + "元")
                        .setText(R.id.tvZhekou, "¥" + info.getCoupon_price());
                TextView tv = helper.getView(R.id.tvSalePrice);
                tv.getPaint().setAntiAlias(true);//抗锯齿
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // user_type "0" to "3" each set both the icon and the price prefix. Any other
                // value, including "null" from a null getter, sets neither.
                switch (info.getUser_type() + "") {
                    case "0":
                        helper.setImageResource(R.id.ivState, R.mipmap.tb21);
                        helper.setText(R.id.tvSalePrice, "淘宝价¥ " + info.getPrice());
                        break;
                    case "1":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_tm2);
                        helper.setText(R.id.tvSalePrice, "天猫价¥ " + info.getPrice());
                        break;
                    case "2":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_pdd2);
                        helper.setText(R.id.tvSalePrice, "拼多多价¥ " + info.getPrice());
                        break;
                    case "3":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_jd2);
                        helper.setText(R.id.tvSalePrice, "京东价¥" + info.getPrice());
                        break;
                }
                // Level "1" hides both earnings texts and both crown icons. Level "2" shows
                // tvZhuan1, tvZhuan2 and ivHG2 and hides ivHG1. Level "3" shows only ivHG1 and
                // tvZhuan2, relabelled with the fanli amount. Any other level changes nothing, so
                // a recycled row keeps the last level's visibility.
                switch (SPUtils.getLevel()) {
                    case "1":
                        helper.getView(R.id.tvZhuan1).setVisibility(View.GONE);
                        helper.getView(R.id.tvZhuan2).setVisibility(View.GONE);
                        helper.getView(R.id.ivHG2).setVisibility(View.GONE);
                        helper.getView(R.id.ivHG1).setVisibility(View.GONE);
                        break;
                    case "2":
                        helper.getView(R.id.tvZhuan1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvZhuan2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivHG2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivHG1).setVisibility(View.GONE);
                        break;
                    case "3":
                        helper.getView(R.id.tvZhuan1).setVisibility(View.GONE);
                        helper.getView(R.id.ivHG2).setVisibility(View.GONE);
                        helper.getView(R.id.ivHG1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvZhuan2).setVisibility(View.VISIBLE);
                        // Only level "3" writes tvZhuan2's text. At level "2" it stays visible
                        // with whatever text it already holds.
                        helper.setText(R.id.tvZhuan2, "金牌赚" + info.getFanli_money());
                        break;
                }
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.e("jrq", "-------all-------" + info.getGoods_type());
                        if ("3".equals(info.getUser_type())) {
                            if (!KeplerApiManager.getWebViewService().isKeplerLogined()) {
                                KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                            } else {
                                WebActivity.openMain(activity, "京东详情", info.getCoupon_click_url());
                            }
                        } else {
                            GoodDetailsActivity.openMain(mContext, info.getTitle(),
                                    info.getNum_iid(), info.getGoods_type());
                        }

                    }
                });
            }
        };
    }


    /**
     * 首页
     */
    public static BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> getHomeAllList(final Activity activity) {
        // Single-list home rows in the search-result layout, with no item trimming and no
        // strike-through. Type "3", read from goods_type, uses Kepler's web view page; other types
        // need the app login.
        return new BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder>
                (R.layout.item_search_result) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeTypeListBean.ResultBean info, int pos) {
                SimpleDraweeView sdvHead = helper.getView(R.id.sdvPic);
                setImg(sdvHead, info.getPict_url());
                helper.setText(R.id.title, info.getTitle())
                        .setText(R.id.tvSalePrice, "¥ " + info.getPrice())
                        .setText(R.id.tvPerNum, info.getMonth_sales() + "人已买")
                        .setText(R.id.tvQuan, "券  " + info.getCoupon_money() + "元  ")
                        .setText(R.id.tvZhekou, info.getCoupon_price() + "")
                        .setText(R.id.tvFanLi, "赚" + info.getFanli_money() + "元");
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.e("jrq", "-------all-------" + info.getGoods_type());
                        if ("3".equals(info.getGoods_type())) {
                            if (!KeplerApiManager.getWebViewService().isKeplerLogined()) {
                                KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                            } else {
                                KeplerAttachParameter parameter = new KeplerAttachParameter();
                                try {
                                    // A KeplerBufferOverflowException only prints its stack trace,
                                    // so the tap then does nothing visible.
                                    KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(), parameter);
                                } catch (KeplerBufferOverflowException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            if (MyApp.getIsLogin()) {
                                GoodDetailsActivity.openMain(mContext, info.getTitle(),
                                        info.getNum_iid(), info.getGoods_type());
                            } else {
                                // Other goods types show this toast instead of opening the detail
                                // screen when the app login is missing.
                                Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
            }
        };
    }

    /**
     * 首页
     */
    public static BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> getHomeAllLists(final Activity activity) {
        // Uses the same home-grid row layout but the library adapter, so it supplies no
        // LayoutHelper and shows every item, odd count or not. The icon comes from user_type,
        // while the tap branch reads goods_type.
        return new BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder>
                (R.layout.item_homelist) {


            @Override
            protected void convert(BaseViewHolder helper, final HomeTypeListBean.ResultBean info, int pos) {
                SimpleDraweeView sdvHead = helper.getView(R.id.sdvPic);
                setImg(sdvHead, info.getPict_url());
                helper.setText(R.id.title, "      " + info.getTitle())
                        .setText(R.id.tvXL, "月销量 " + info.getMonth_sales())
                        .setText(R.id.tvQuan, info.getCoupon_money() + "元券")
                        .setText(R.id.tvFanLi, "赚" + info.getFanli_money() + "元")
                        .setText(R.id.tvZhekou, "¥" + info.getCoupon_price());
                // Strikes through the platform price the same way as the grid adapters.
                TextView tv = helper.getView(R.id.tvSalePrice);
                tv.getPaint().setAntiAlias(true);//抗锯齿
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                switch (info.getUser_type() + "") {
                    case "0":
                        helper.setImageResource(R.id.ivState, R.mipmap.tb21);
                        helper.setText(R.id.tvSalePrice, "淘宝价¥ " + info.getPrice());
                        break;
                    case "1":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_tm2);
                        helper.setText(R.id.tvSalePrice, "天猫价¥ " + info.getPrice());
                        break;
                    case "2":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_pdd2);
                        helper.setText(R.id.tvSalePrice, "拼多多价¥ " + info.getPrice());
                        break;
                    case "3":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_jd2);
                        helper.setText(R.id.tvSalePrice, "京东价¥" + info.getPrice());
                        break;
                }
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goods type "3" logs in to Kepler or opens the coupon link in Kepler's
                        // page. The other types need MyApp.getIsLogin, and the toast is shown when
                        // it is false.
                        if ("3".equals(info.getGoods_type())) {
                            if (!KeplerApiManager.getWebViewService().isKeplerLogined()) {
                                KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                            } else {
                                KeplerAttachParameter parameter = new KeplerAttachParameter();
                                try {
                                    KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(), parameter);
                                } catch (KeplerBufferOverflowException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            if (MyApp.getIsLogin()) {
                                GoodDetailsActivity.openMain(mContext, info.getTitle(),
                                        info.getNum_iid(), info.getGoods_type());
                            } else {
                                Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
                            }
                        }


                    }
                });

            }
        };
    }

    /**
     * 教学视频adapter
     */
    public static BaseQuickAdapter<VideoHelpBean.ResultBean, BaseViewHolder> getHelpVideoAdapter(Activity activity, final CallBackVideo callBackVideo) {
        // Tutorial video rows. Tapping the row plays the video URL in WebActivity, and the share
        // button hands the item's link to the caller through CallBackVideo, so this adapter does
        // no sharing itself.
        return new BaseQuickAdapter<VideoHelpBean.ResultBean, BaseViewHolder>
                (R.layout.item_video_help) {
            @Override
            protected void convert(BaseViewHolder helper, final VideoHelpBean.ResultBean dataBean, int pos) {
                SimpleDraweeView sdvPic = helper.getView(R.id.sdvPic);
                setImg(sdvPic, dataBean.getPict_url());
                helper.setText(R.id.title, dataBean.getTitle())
                        .setText(R.id.tvDes, dataBean.getDescribe());
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.openMain(mContext, "视频", dataBean.getVideo_url());
                    }
                });
                helper.getView(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // callBackVideo is captured once when the adapter is built, and each share
                        // tap calls it with the link of the row that was tapped.
                        callBackVideo.shareVideo(dataBean.getLink());
                    }
                });
            }
        };
    }

    /**
     * Set by the screen that creates getHelpVideoAdapter, so it decides how a shared link is sent.
     */
    public interface CallBackVideo {
        void shareVideo(String url);
    }


    /**
     * 排行榜adapter
     */
    public static BaseQuickAdapter<String, BaseViewHolder> getRankListAdapter(final Activity activity) {
        return new BaseQuickAdapter<String, BaseViewHolder>
                (R.layout.item_rank) {
            @Override
            protected void convert(BaseViewHolder helper, final String info, int pos) {
                // The shown rank is the adapter position plus four, so position 0 shows "4" and
                // position 5 shows "9". The String item itself is not displayed.
                helper.setText(R.id.tvNum, "" + (pos + 4));
            }
        };
    }


    /**
     * Loads url into a SimpleDraweeView with Fresco, asking the pipeline to downsample toward
     * 280x280 to keep decoded bitmaps small in list rows. A null url returns at once and leaves
     * the view as it was. Passing the old controller lets Fresco reuse it when a recycled view is
     * rebound.
     */
    public static void setImg(SimpleDraweeView mImg, String url) {
        if (url != null) {
            Uri cacheImgUri = Uri.parse(url);
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(cacheImgUri)
                    .setResizeOptions(new ResizeOptions(280, 280))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(mImg.getController())
                    .setControllerListener(new BaseControllerListener())
                    .setImageRequest(request).build();
            mImg.setController(controller);
        }
    }

    /**
     * Works like setImg, but the resize target is 400x400, for places that show the image larger.
     */
    public static void setImg2(SimpleDraweeView mImg, String url) {
        if (url != null) {
            Uri cacheImgUri = Uri.parse(url);
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(cacheImgUri)
                    .setResizeOptions(new ResizeOptions(400, 400))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(mImg.getController())
                    .setControllerListener(new BaseControllerListener())
                    .setImageRequest(request).build();
            mImg.setController(controller);
        }
    }


    /**
     * Replaces the view's hierarchy with a new one that only has these corner radii, so settings
     * on the old hierarchy are not carried over. Unlike setImg there is no null check, so URL must
     * be non-null for Uri.parse.
     */
    public static void setRoundImageSrc(SimpleDraweeView draweeView, String URL,
                                        float topLeft, float topRight,
                                        float bottomLeft, float bottomRight) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(draweeView.getResources());
        GenericDraweeHierarchy hierarchy = builder.setRoundingParams(
                RoundingParams.fromCornersRadii(topLeft, topRight,
                        bottomLeft, bottomRight))
                .build();
        draweeView.setHierarchy(hierarchy);
        draweeView.setImageURI(Uri.parse(URL));
    }

    /**
     * Same steps and 400x400 resize target as setImg2.
     */
    public static void setImgB(SimpleDraweeView mImg, String url) {
        if (url != null) {
            Uri cacheImgUri = Uri.parse(url);
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(cacheImgUri)
                    .setResizeOptions(new ResizeOptions(400, 400))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(mImg.getController())
                    .setControllerListener(new BaseControllerListener())
                    .setImageRequest(request).build();
            mImg.setController(controller);
        }
    }


    /**
     * 重新设置图片大小 控制
     *
     * @param simpleDraweeView
     * @param imagePath        图片路径
     * @param imageWidth       限制宽度，高度会随着宽度等比缩放
     */
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String imagePath, final int imageWidth) {
        // A null path leaves the view and its size unchanged.
        if (imagePath == null) return;

        // The same LayoutParams object is captured here, changed by the listener once the image is
        // known, and set back on the view so the new size takes effect.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        /**
         * 第二个参数表明图片信息，第三个参数表明动画
         */
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

            //最终图片设置完成后，按限制宽度等比调整高度
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // Fresco can report a final image without ImageInfo; the size is then left
                // unchanged.
                if (imageInfo == null) {
                    return;
                }
                int bitWidth = imageInfo.getWidth();
                int bitHeight = imageInfo.getHeight();
                layoutParams.width = imageWidth;
                // Integer arithmetic keeps the aspect ratio at the fixed width. A 1080x1920 image
                // with imageWidth 720 gives 720 * 1920 / 1080 = 1280 px of height.
                layoutParams.height = imageWidth * bitHeight / bitWidth;
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                // Progressive or intermediate frames are only logged, so the size changes just
                // once, when the final image arrives.
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load prints the stack trace and leaves the layout size unchanged.
                throwable.printStackTrace();
            }
        };
        // Unlike setImg, this builder sets no resize options and no old controller, so the image
        // decodes at the size the pipeline chooses by default.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(imagePath))
                .build();
        simpleDraweeView.setController(controller);
    }

}
