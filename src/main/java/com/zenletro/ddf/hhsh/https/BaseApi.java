/*
 * Declares the Retrofit service for the app's backend. Each method maps one endpoint and returns
 * an RxJava 1 Observable of the bean that the configured converter builds from the response. Every
 * method takes its arguments as a string map annotated @QueryMap, so even the POST calls put all
 * parameters in the URL query string and send an empty body. The avatar upload is the one
 * exception: it also adds a multipart body. Paths without a leading slash resolve against the base
 * URL, while paths starting with "/" replace its path part. The methods share no state and can be
 * called in any order; callers decide which map keys each endpoint gets.
 */
package com.zenletro.ddf.hhsh.https;

import com.zenletro.ddf.hhsh.bean.AlipayBean;
import com.zenletro.ddf.hhsh.bean.AutotrophyBannerBean;
import com.zenletro.ddf.hhsh.bean.BaseBean;
import com.zenletro.ddf.hhsh.bean.BindPayBean;
import com.zenletro.ddf.hhsh.bean.BrandTypeBean;
import com.zenletro.ddf.hhsh.bean.CircleListBean;
import com.zenletro.ddf.hhsh.bean.EarBean;
import com.zenletro.ddf.hhsh.bean.GetTXBean;
import com.zenletro.ddf.hhsh.bean.GoodDesInfo;
import com.zenletro.ddf.hhsh.bean.GoodDetailBean;
import com.zenletro.ddf.hhsh.bean.GoodLikeListBean;
import com.zenletro.ddf.hhsh.bean.GoodListBean;
import com.zenletro.ddf.hhsh.bean.HelpMyBean;
import com.zenletro.ddf.hhsh.bean.HelpTGBean;
import com.zenletro.ddf.hhsh.bean.HomeBanner;
import com.zenletro.ddf.hhsh.bean.HomeCateBean;
import com.zenletro.ddf.hhsh.bean.HomeTJBean;
import com.zenletro.ddf.hhsh.bean.HomeTypeBean;
import com.zenletro.ddf.hhsh.bean.HomeTypeListBean;
import com.zenletro.ddf.hhsh.bean.IncomeBean;
import com.zenletro.ddf.hhsh.bean.KFBean;
import com.zenletro.ddf.hhsh.bean.LoginBean;
import com.zenletro.ddf.hhsh.bean.MarketBean;
import com.zenletro.ddf.hhsh.bean.MemBerBean;
import com.zenletro.ddf.hhsh.bean.MyOrderListBean;
import com.zenletro.ddf.hhsh.bean.MyVIPListBean;
import com.zenletro.ddf.hhsh.bean.NoticeBean;
import com.zenletro.ddf.hhsh.bean.OrderBean;
import com.zenletro.ddf.hhsh.bean.PayInfoBean;
import com.zenletro.ddf.hhsh.bean.PotBean;
import com.zenletro.ddf.hhsh.bean.PotDesBean;
import com.zenletro.ddf.hhsh.bean.RegBean;
import com.zenletro.ddf.hhsh.bean.SearchLikeBean;
import com.zenletro.ddf.hhsh.bean.ShareBean;
import com.zenletro.ddf.hhsh.bean.SharePoster1Bean;
import com.zenletro.ddf.hhsh.bean.SystemBean;
import com.zenletro.ddf.hhsh.bean.TokenBean;
import com.zenletro.ddf.hhsh.bean.TwoCateBean;
import com.zenletro.ddf.hhsh.bean.UserInfoBean;
import com.zenletro.ddf.hhsh.bean.UserMessageBean;
import com.zenletro.ddf.hhsh.bean.VideoHelpBean;
import com.zenletro.ddf.hhsh.bean.VideoListBean;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds the implementation through create(). The Observable return type needs an RxJava
 * 1 call adapter registered, and the request is only sent when the Observable is subscribed, and
 * again on each new subscription. Retrofit throws while building the request if the map is null or
 * holds a null key or value.
 */
public interface BaseApi {


    //首页
    @POST("App/index/category")  //首页导航
    Observable<HomeCateBean> getHomeCateNet(@QueryMap Map<String, String> map);

    /**
     * As an interface field this is implicitly public static final. It holds the same path as the
     * GET below but without the leading slash, so used as a relative path it would resolve against
     * the base URL's path.
     */
    String AUTO = "App/Index/high_servant"; //精选男装、智能家居、女装前列

    @GET("/App/Index/high_servant") //精选男装、智能家居、女装前列
    Observable<AutotrophyBannerBean> getAutotrophyBannerNet(@QueryMap Map<String, String> map);

    /**
     * The fixed cate_id=411 stays in the URL and the map entries are appended after it. A cate_id
     * key in the map would be sent as a second parameter rather than replacing this one.
     */
    @POST("/App/SpendMoney/categoods?cate_id=411") //品牌好货1
    Observable<GoodLikeListBean> getBrandDayNet(@QueryMap Map<String, String> map);

    /**
     * Same endpoint as getBrandDayNet, differing only in the fixed cate_id value; both parse into
     * GoodLikeListBean.
     */
    @POST("/App/SpendMoney/categoods?cate_id=413") //品牌好货3
    Observable<GoodLikeListBean> getBrandShopNet(@QueryMap Map<String, String> map);

    @POST("App/SpendMoney/category") //品牌好货2
    Observable<HomeTypeBean> getHomeTypeNet(@QueryMap Map<String, String> map);

    @GET("App/Login/tabbao_empower")//拷贝淘宝商品添加淘宝绑定
    Observable<BaseBean> getTBLoginNet(@QueryMap Map<String, String> map);



    //类目
    @GET("App/SpendMoney/hdkcategoods") //根据类目分类 返回商品列表
    Observable<HomeTypeListBean> getGoodsMenuListNet(@QueryMap Map<String, String> map);

    @GET("App/SpendMoney/search")
    Observable<HomeTypeListBean> getGoodsAllListNet(@QueryMap Map<String, String> map);

    @GET("APP/spendMoney/translate") //公有榜单 淘宝、京东、拼多多商品列表
    Observable<HomeTypeListBean> getGoodsTypeAllListNet(@QueryMap Map<String, String> map);

    @POST("App/SpendMoney/all_search") //公有榜单 淘宝、京东、拼多多商品列表
    Observable<HomeTypeListBean> getGoodsTBAllListNet(@QueryMap Map<String, String> map);


    /**
     * Same path as getGoodsMenuListNet but sent as POST. Since the parameters travel in the query
     * string either way, only the HTTP method differs.
     */
    @POST("App/SpendMoney/hdkcategoods") //返回器商品列表(有二级分类)
    Observable<HomeTypeListBean> getTwoGoodNet(@QueryMap Map<String, String> map);

    @GET("App/SpendMoney/twoCategory") //根据二集分类的id 返回商品列表(有二级分类)   (暂无)
    Observable<TwoCateBean> getTwoCateNet(@QueryMap Map<String, String> map);

    //公共
    @POST("App/index/video") //特卖频道
    Observable<VideoListBean> getVideoNet(@QueryMap Map<String, String> map);

    @GET("App/SpendMoney/videoDetails") //好货专场
    Observable<GoodDesInfo> getGoodVideoDesNet(@QueryMap Map<String, String> map);

    @GET("App/Index/home")
    Observable<BaseBean> getISLingNet(@QueryMap Map<String, String> map); //是否显示 隐私权


    //登录注册相关
    @POST("App/Login/send")//发送短信验证码
    Observable<BaseBean> getSendSMSNet(@QueryMap Map<String, String> map);

    @POST("App/Login/register")//注册
    Observable<RegBean> getRegNet(@QueryMap Map<String, String> map);

    @POST("App/Login/login")//登录
    Observable<LoginBean> getLoginInfoNet(@QueryMap Map<String, String> map);

    @POST("App/login/quick_login")//快速登录
    Observable<UserInfoBean> getQuickLoginNet(@QueryMap Map<String, String> map);

    @GET("App/Login/weixin_bind")//微信绑定
    Observable<UserInfoBean> getWXBindNet(@QueryMap Map<String, String> map);

    @POST("App/Login/updatepass") //更改密码
    Observable<BaseBean> getResetPwdNet(@QueryMap Map<String, String> map);


    /**
     * This path differs from the one in getYQMNet only by the trailing "s"; they are separate
     * endpoints.
     */
    @GET("App/login/device_binds") //查看是否拥有邀请码 返回微信，首次登陆信息
    Observable<BaseBean> getQYMInfoNet(@QueryMap Map<String, String> map);

    @GET("App/Login/device_bind") //注册-绑定邀请码
    Observable<BaseBean> getYQMNet(@QueryMap Map<String, String> map);

    @GET("App/main/add_collect")//用户添加收集
    Observable<BaseBean> getCollectNet(@QueryMap Map<String, String> map);

    //我的
    @POST("App/main/my_grade") //我的等级
    Observable<MemBerBean> getMemBerNet(@QueryMap Map<String, String> map);

    @GET("App/index/dong") //公告
    Observable<NoticeBean> getNoticeNet(@QueryMap Map<String, String> map);

    @POST("APP/my/upgrade_user_by_sonnum") //我的vip会员
    Observable<BaseBean> getVIPNet(@QueryMap Map<String, String> map);

    @POST("APP/my/upgrade_user") //会员升级支付信息
    Observable<PayInfoBean> getPayInfoNet(@QueryMap Map<String, String> map);

    @GET("App/Index/income") //收益
    Observable<IncomeBean> getIncomeNet(@QueryMap Map<String, String> map);


    @POST("App/main/record") //推广分享信息展示、收益说明
    Observable<EarBean> getEarNet(@QueryMap Map<String, String> map);

    //我的界面
    @GET("App/My/taobao_order") //我的界面粘贴添加绑定淘宝
    Observable<BaseBean> getTBSnNet(@QueryMap Map<String, String> map);

    @GET("App/help/dailisay") //代理身份测试
    Observable<BaseBean> getDLShouMingNet(@QueryMap Map<String, String> map);

    /**
     * Same path as getHelpVideoNet further down, apart from letter case, but that method parses
     * the answer into VideoHelpBean instead of HelpMyBean.
     */
    @GET("App/main/help") //我的--我的求助
    Observable<HelpMyBean> getMyHelpNet(@QueryMap Map<String, String> map);

    @GET("App/leap/picture") //帮我推广-模板图片
    Observable<HelpTGBean> getHelpTGNet(@QueryMap Map<String, String> map);

    @GET("App/Youfind/dingdan") // 查拼多多订单
    Observable<MyOrderListBean> getMyOrderNet(@QueryMap Map<String, String> map);




    //个人信息
    @POST("App/Main/show") // 个人信息
    Observable<UserMessageBean> getUserInfoNet(@QueryMap Map<String, String> map);

    /**
     * Parses into UserInfoBean, the same bean as quick login and WeChat bind, so callers can
     * handle these three results the same way.
     */
    @GET("App/Login/WeChat") //个人信息-快速登录nullLogin
    Observable<UserInfoBean> getRegYQMNet(@QueryMap Map<String, String> map);

    @Multipart
    @POST("App/My/saveHeadPic")//头像上传
    Observable<BaseBean> getUpdateHeadNet(@QueryMap Map<String, String> map, @Part MultipartBody.Part file);

    @POST("App/My/saveNickname") //更改昵称
    Observable<BaseBean> getUpdateNickNameNet(@QueryMap Map<String, String> map);


    //资产
    @GET("App/Main/my_gold") //我的资产
    Observable<PotBean> getPotNet(@QueryMap Map<String, String> map);

    @GET("App/Main/account_detail") //金额说明
    Observable<PotDesBean> getPotDesNet(@QueryMap Map<String, String> map);

    @POST("App/Main/alipay") //绑定提现支付宝
    Observable<BindPayBean> getBindPayNet(@QueryMap Map<String, String> map);

    @GET("App/My/get_redpackt")  //我的等级 领取奖励
    Observable<BaseBean> getLingNet(@QueryMap Map<String, String> map);

    @GET("App/Team/my_team_list") //我的会员
    Observable<MyVIPListBean> getVIPListNet(@QueryMap Map<String, String> map);

    /**
     * Differs from getJDBingDingNet only by the "_jd" suffix on the path; both return a BaseBean.
     */
    @GET("App/Main/getorderall") //查询淘宝订单
    Observable<BaseBean> getTBBingDingNet(@QueryMap Map<String, String> map);

    @GET("App/Main/tixian") //支付分享赚钱。提现验证密码
    Observable<BaseBean> getTXNet(@QueryMap Map<String, String> map);

    @GET("App/Main/withdraw")
    Observable<GetTXBean> getTXGetNetNet(@QueryMap Map<String, String> map);

    @GET("App/Team/share_bill") //分享购物赚钱、好友代金券
    Observable<SharePoster1Bean> getShareFriendNet(@QueryMap Map<String, String> map);

    /**
     * The leading slash makes this resolve from the host root, dropping any path the base URL has.
     * The same holds for every other path here that begins with "/".
     */
    @GET("/App/youfind/dd") //查找订单list
    Observable<OrderBean> getfindNet(@QueryMap Map<String, String> map);

    @POST("App/my/push")
    Observable<SystemBean> getSystemNet(@QueryMap Map<String, String> map);


    //好货专场
    @POST("App/Index/generally") //智惠推荐
    Observable<HomeTJBean> getTJNet(@QueryMap Map<String, String> map);

    @POST("App/Index/banner") //首页轮播图
    Observable<HomeBanner> getHomeBannerNet(@QueryMap Map<String, String> map);

    /**
     * The same POST endpoint is declared again for getGoodsDetailsNet with GoodDetailBean. The
     * declared return type alone decides which bean the converter fills from the response.
     */
    @POST("App/SpendMoney/goodsDetails") //商品整体
    Observable<GoodListBean> getGoodsDesNet(@QueryMap Map<String, String> map);

    @GET("App/Share/goods")
    Observable<ShareBean> getSharerNet(@QueryMap Map<String, String> map);



    //详情界面
    @POST("App/SpendMoney/goodsDetails") //拼多多商品详情
    Observable<GoodDetailBean> getGoodsDetailsNet(@QueryMap Map<String, String> map);

    @GET("App/My/upgrade_user_pay_money")
    Observable<AlipayBean> getAlipayNet(@QueryMap Map<String, String> map);

    @GET("App/Team/shareapp") //分享好友返利
    Observable<BaseBean> getSetShareAppNet(@QueryMap Map<String, String> map);

    @GET("App/Team/shareappsuccess") //分享qq、qq空间可以跟享返利
    Observable<BaseBean> getShareQzonAppNet(@QueryMap Map<String, String> map);


    //温馨提示
    @GET("App/SpendMoney/share_goods") //商品相似列表
    Observable<GoodLikeListBean> getGoodsLikeListNet(@QueryMap Map<String, String> map);


    @GET("App/Index/taokouling") //淘口令
    Observable<TokenBean> getTokenNet(@QueryMap Map<String, String> map);

    @POST("App/Index/icoinfo") //分类标题（banner）
    Observable<BrandTypeBean> getBrandTypeNet(@QueryMap Map<String, String> map);


    @GET("App/Index/hotso") //热搜列表
    Observable<SearchLikeBean> getSearchLikeNet(@QueryMap Map<String, String> map);


    @GET("App/Main/getorderall_jd") //查询京东拼多多订单 传入订单编号 orderSn
    Observable<BaseBean> getJDBingDingNet(@QueryMap Map<String, String> map);

    @POST("App/Index/key_share")// 热门分享
    Observable<CircleListBean> getCircleListNet(@QueryMap Map<String, String> map);


    @GET("App/Team/Husearch")// 超级市场
    Observable<MarketBean> getMarketNet(@QueryMap Map<String, String> map);


    //高级设置
    @GET("App/Main/weixin_service")// 客服
    Observable<KFBean> getKFNet(@QueryMap Map<String, String> map);


    //打开视频广告View
    @GET("App/Main/help") // 帮助视频
    Observable<VideoHelpBean> getHelpVideoNet(@QueryMap Map<String, String> map);

    @GET("App/My/get_level")// 广告激励观看
    Observable<BaseBean> getLevelNet(@QueryMap Map<String, String> map);

    //修改密码
    @POST("App/Login/set_pass") //忘记密码
    Observable<BaseBean> getForgetNet(@QueryMap Map<String, String> map);

    //回传id
    @POST("App/deit/rid")// 回传id
    Observable<BaseBean> getIdNet(@QueryMap Map<String, String> map);

}
