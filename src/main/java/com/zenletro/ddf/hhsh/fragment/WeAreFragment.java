/*
 * Profile screen that reloads the user's data from the server on every resume and shows either the
 * logged-in panels or the login prompt, depending on whether a token is stored. getNet sends the
 * request with request code 1, and the reply returns through httpResponse into setViewData. That
 * path also fills the money, invitation and custom fields that the click handler later reads.
 * onViewClicked dispatches taps to other activities, the copy actions, the cache-clearing dialog
 * and the AliManage login flow in tbLogin.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fanli.ccy.alibaic.AliManage;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.EarningsActivity;
import com.zenletro.ddf.hhsh.activity.GeneralizeActivity;
import com.zenletro.ddf.hhsh.activity.HelpActivity;
import com.zenletro.ddf.hhsh.activity.OrderActivity;
import com.zenletro.ddf.hhsh.activity.SellActivity;
import com.zenletro.ddf.hhsh.activity.WebActivity;
import com.zenletro.ddf.hhsh.activity.user.LoginNewActivity;
import com.zenletro.ddf.hhsh.activity.user.MyVIPActivity;
import com.zenletro.ddf.hhsh.activity.user.ShareNewPosterActivity;
import com.zenletro.ddf.hhsh.activity.user.UserInfoActivity;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.UserMessageBean;
import com.zenletro.ddf.hhsh.dialog.SelfDialog;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.CacheManager;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;

import rx.Observable;

public class WeAreFragment extends BaseFragment implements HttpRxListener {
    private int a;
    @BindView(R.id.tvName1)
    TextView tvName1;
    @BindView(R.id.shareID)
    TextView shareID;
    @BindView(R.id.tv_accumulative)
    TextView tv_accumulative;
    @BindView(R.id.tv_todayMoney)
    TextView tv_todayMoney;
    @BindView(R.id.tv_monthMoney)
    TextView tv_monthMoney;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tv_kf)
    TextView tv_kf;
    @BindView(R.id.rl_bigcustom)
    RelativeLayout rl_bigcustom;
    @BindView(R.id.ll_syjl)
    LinearLayout ll_syjl;
    @BindView(R.id.sell_order)
    LinearLayout sell_order;
    @BindView(R.id.ll_mycate)
    LinearLayout ll_mycate;
    @BindView(R.id.sdvHead_we)
    SimpleDraweeView sdvHead_we;
    @BindView(R.id.rl_aboutwe)
    RelativeLayout rl_aboutwe;
    @BindView(R.id.rl_ktx)
    RelativeLayout rl_ktx;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.rlRank)
    RelativeLayout rlRank;//等级
    /**
     * money, invitation and custom start empty and are filled only by a successful response, so a
     * copy or withdraw tap before the first reply uses the empty string.
     */
    private String money = "";
    private String invitation = "";
    private String custom = "";
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.rl_login)
    RelativeLayout rl_login;


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_weare, null);
        return view;
    }

    @Override
    public void initData() {

    }

    /**
     * Runs on every resume, so returning from login or other screens refetches the profile. The
     * token check decides the visibility: without a token, only rl_login shows; with one, the
     * login, money and category panels show and rl_login hides.
     */
    @Override
    public void onResume() {
        super.onResume();
        getNet();
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            ll_login.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            rl_login.setVisibility(View.VISIBLE);
            ll_mycate.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(SPUtils.getToken())) {
            ll_login.setVisibility(View.VISIBLE);
            ll_money.setVisibility(View.VISIBLE);
            rl_login.setVisibility(View.GONE);
            ll_mycate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The trailing 1 is the request code that httpResponse switches on to recognise the user-info
     * reply.
     */
    private void getNet() {
        BaseParameter parameter = BaseParameter.getHashMap();

        Observable<UserMessageBean> net = RtRxOkHttp.getApiService().getUserInfoNet(parameter);
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), net, this, 1);

    }

    /**
     * Asks before clearing; only the yes button calls CacheManager.clearAllCache, and both buttons
     * close the dialog.
     */
    private void dialog() {
        final SelfDialog selfDialog = new SelfDialog(getContext());
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                CacheManager.clearAllCache(getContext());
                selfDialog.dismiss();
            }
        });
        selfDialog.setTitle("要清除缓存么?");
        selfDialog.show();
    }

    /**
     * Each listed id arrives here and is told apart by view.getId(); ids without a case reach the
     * default branch and do nothing.
     */
    @OnClick({R.id.rlRank, R.id.ll_kt, R.id.ll_fz, R.id.tv_copy, R.id.sell_order, R.id.ll_syjl, R.id.rl_ktx, R.id.cache_hc, R.id.rl_aboutwe,
            R.id.rl_problem, R.id.rl_noob, R.id.sdvHead_we, R.id.rl_tg, R.id.rl_yjzd, R.id.my_market, R.id.rl_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlRank://等级
                toastMsg("系统升级中");
                break;
            case R.id.sdvHead_we:
                openActivity(UserInfoActivity.class);
                break;
            case R.id.tv_copy:
                StringUtils.setCopy(invitation, getActivity());
                break;
            case R.id.cache_hc:
                dialog();
                break;
            case R.id.ll_fz:
                StringUtils.setCopy(custom, getActivity());
                Logger.e("1111", "--copy_customer" + custom);
                break;
            // Order viewing first goes through tbLogin, which opens OrderActivity only after its
            // login succeeds.
            case R.id.sell_order://淘宝订单
                tbLogin();
                break;
            // Without a stored token the user is sent to login; otherwise the gold balance from
            // the last successful response is passed on as the account_gold extra.
            case R.id.rl_ktx://可提现
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    openActivity(LoginNewActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), SellActivity.class).putExtra("account_gold", money));
                }
                break;
            case R.id.ll_syjl://收益详情
                startActivity(new Intent(getContext(), EarningsActivity.class));
                break;
            case R.id.ll_kt:
                startActivity(new Intent(getContext(), ShareNewPosterActivity.class));
                break;
            case R.id.rl_login:
                openActivity(LoginNewActivity.class);
                break;
            case R.id.rl_tg://推广列表
                // Both entries open the same GeneralizeActivity, which is told apart only by the
                // type extra: "2" here and "1" for the rl_yjzd entry.
                startActivity(new Intent(getContext(), GeneralizeActivity.class).putExtra("type", "2"));
                break;
            case R.id.rl_yjzd://一级列表
                startActivity(new Intent(getContext(), GeneralizeActivity.class).putExtra("type", "1"));
                break;
            case R.id.rl_problem://常见问题
                WebActivity.openMain(context, "常见问题", "http://shop.example/html/help.html");
                break;
            case R.id.rl_noob://新手入门
                startActivity(new Intent(getContext(), HelpActivity.class));
                break;
            case R.id.rl_aboutwe://关于我们
                WebActivity.openMain(context, "关于我们", "http://shop.example/App/team/del");
                break;
            case R.id.my_market:
                startActivity(new Intent(getContext(), MyVIPActivity.class));
                break;
            default:
                break;

        }
    }

    /**
     * Saves the returned profile through MyApp.saveUserInfo, then fills the header and the
     * earnings views. Numeric fields are turned into text by concatenating with "", so a value of
     * 12.5 shows as "12.5".
     */
    private void setViewData(UserMessageBean.ResultBean userInfoBean) {
        MyApp.saveUserInfo("" + userInfoBean.getId(), userInfoBean.getToken(), "" + userInfoBean.getLevel(),
                userInfoBean.getPhone(), userInfoBean.getAli_account(), userInfoBean.getName(),
                userInfoBean.getNick_name(), userInfoBean.getAvatar());
        AdapterUtil.setImg(sdvHead_we, userInfoBean.getAvatar());
        money = userInfoBean.getGold() + "";
        tvName1.setText(userInfoBean.getNick_name());
        shareID.setText("邀请ID:\t" + userInfoBean.getInvitation());
        tv_accumulative.setText(userInfoBean.getTotal() + "");
        tv_todayMoney.setText(userInfoBean.getToday() + "");
        tv_monthMoney.setText(userInfoBean.getMonth() + "");
        tvState.setText(userInfoBean.getGrade_name() + "");
        tv_kf.setText(userInfoBean.getCustomer() + "");

        // A level equal to "1" hides rl_bigcustom; any other level shows it.
        if (userInfoBean.getLevel().equals("1")) {
            Logger.e("dev", "========大客户经理============");
            rl_bigcustom.setVisibility(View.GONE);
        } else {
            rl_bigcustom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The loading indicator is dismissed whatever the outcome. The views and the copy fields are
     * updated only when the call succeeds, the request code is 1 and the response code is 200;
     * otherwise they keep their earlier values.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    UserMessageBean userInfoBean = (UserMessageBean) info;

                    if (userInfoBean.getCode() == 200) {
                        Logger.e("111", "--00--");
                        setViewData(userInfoBean.getResult());
                        // Stored after setViewData so the copy buttons use the values from the
                        // latest successful reply.
                        invitation = userInfoBean.getResult().getInvitation();
                        custom = userInfoBean.getResult().getCustomer();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Logs out first and starts the login only from the logout success callback, so a failed
     * logout never reaches the login step. A successful login sets MyApp.isTBLogin and opens
     * OrderActivity; a failed login is only logged.
     */
    public void tbLogin() {
        AliManage.logOut(MyApp.context, new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code) {
                AliManage.loginTaobao(MyApp.context, new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int code) {
                        MyApp.isTBLogin = true;
                        Logger.e("dev", "----淘宝-----成功-----");
                        startActivity(new Intent(getContext(), OrderActivity.class));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.e("dev", "----淘宝-----失败-----");

                    }
                });
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });

    }

}
