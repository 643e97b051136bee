/*
 * Shows the signed-in user's profile and earnings and routes taps to the account screens. initData
 * calls getNet, and the reply reaches httpResponse under code 1. On code 200, setDataAll stores
 * the user in MyApp and picks a header by level: level 1 gets rlTop1 filled by setViewOne, and
 * levels 2 and 3 get llTop2 filled by setViewTwo. The order-tracking entry needs an Alibaba login.
 * When there is none, taobao logs out, then taobaoLogin logs in and sends the session details to
 * the server as request 2.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fanli.ccy.alibaic.AliManage;
import com.google.gson.Gson;
import com.zenletro.ddf.hhsh.MainActivity;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.user.IncomeActivity;
import com.zenletro.ddf.hhsh.activity.user.KFActivity;
import com.zenletro.ddf.hhsh.activity.user.MyOrderActivity;
import com.zenletro.ddf.hhsh.activity.user.MyVIPActivity;
import com.zenletro.ddf.hhsh.activity.user.PotActivity;
import com.zenletro.ddf.hhsh.activity.user.PrivilegeActivity;
import com.zenletro.ddf.hhsh.activity.user.SetActivity;
import com.zenletro.ddf.hhsh.activity.user.ShareNewPosterActivity;
import com.zenletro.ddf.hhsh.activity.user.TXActivity;
import com.zenletro.ddf.hhsh.activity.user.UserInfoActivity;
import com.zenletro.ddf.hhsh.activity.user.VideoHelpListActivity;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.BaseBean;
import com.zenletro.ddf.hhsh.bean.UserInfoBean;
import com.zenletro.ddf.hhsh.bean.UserMessageBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;

import rx.Observable;

public class MeFragment extends BaseFragment implements HttpRxListener {

    @BindView(R.id.sdvHead)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.sdvHead2)
    SimpleDraweeView sdvHead2;
    @BindView(R.id.tvName1)
    TextView tvName1;
    @BindView(R.id.rlPrivilege1)
    RelativeLayout rlPrivilege1;
    @BindView(R.id.tvSet1)
    TextView tvSet1;
    @BindView(R.id.rlTop1)
    RelativeLayout rlTop1;
    @BindView(R.id.ivHG)
    ImageView ivHG;
    @BindView(R.id.tvTQ)
    TextView tvTQ;
    @BindView(R.id.tvCurrMonth)
    TextView tvCurrMonth;
    @BindView(R.id.tvTeam)
    TextView tvTeam;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.llTop2)
    LinearLayout llTop2;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.rlPrivilege2)
    RelativeLayout rlPrivilege2;
    @BindView(R.id.tvSet)
    TextView tvSet;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.tvYuE)
    TextView tvYuE;
    @BindView(R.id.tvTI)
    TextView tvTI;
    @BindView(R.id.tvJlPrice)
    TextView tvJlPrice;
    @BindView(R.id.tvCXGPrice)
    TextView tvCXGPrice;
    @BindView(R.id.rlIncome)
    RelativeLayout rlIncome;
    @BindView(R.id.rlJL)
    RelativeLayout rlJL;
    @BindView(R.id.rlTeam)
    RelativeLayout rlTeam;
    @BindView(R.id.rlTI)
    RelativeLayout rlTI;
    @BindView(R.id.rlCXG)
    RelativeLayout rlCXG;
    @BindView(R.id.rlYG)
    RelativeLayout rlYG;
    @BindView(R.id.tvTX)
    TextView tvTX;
    @BindView(R.id.tvYaoQing)
    TextView tvYaoQing;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tvState2)
    TextView tvState2;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tvTXPrice1)
    TextView tvTXPrice1;
    @BindView(R.id.tv3)
    TextView tv3;

    /**
     * The Alibaba session from the last successful login in taobaoLogin, also copied to
     * MyApp.session.
     */
    private Session session;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_me, null);
    }

    @Override
    public void initData() {
        // The profile is loaded once, when the fragment's data is first set up.
        getNet();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Request code 1 is the one httpResponse handles. Its reply, a UserMessageBean, is read into a
     * UserInfoBean.
     */
    private void getNet() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<UserMessageBean> userInfoNet = RtRxOkHttp.getApiService().getUserInfoNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), userInfoNet, this, 1);
    }


    /**
     * Several ids share one case so that the two header layouts lead to the same screens.
     */
    @OnClick({R.id.ivHG, R.id.sdvHead2, R.id.rlHead, R.id.rlPrivilege1, R.id.rlPrivilege2, R.id.tvState, R.id.tvSet,
            R.id.tvSet1, R.id.sdvHead, R.id.tvName, R.id.tvYaoQing, R.id.tvNum, R.id.tvCopy, R.id.tvYuE, R.id.tvTX,
            R.id.tvCurrMonth, R.id.tvToday, R.id.tvTeam, R.id.rlCXG, R.id.rlJL, R.id.tvTI, R.id.rlTI, R.id.tvVIP,
            R.id.tvTX3, R.id.tvIncome, R.id.tvVideo, R.id.tvTJOrder, R.id.tvYQ, R.id.tvKF, R.id.tvZQ})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rlPrivilege1:
            case R.id.rlPrivilege2:
                // Passes the level stored by SPUtils as the "type" extra, so the privilege screen
                // matches the user's level.
                startActivity(new Intent(getActivity(), PrivilegeActivity.class).putExtra("type", SPUtils.getLevel()));
                break;
            case R.id.tvIncome:
                openActivity(IncomeActivity.class);
                break;
            case R.id.rlCXG:
            case R.id.rlTI:
                openActivity(PotActivity.class);
                break;
            case R.id.tvSet:
            case R.id.tvSet1:
                openActivity(SetActivity.class);
                break;
            case R.id.rlHead:
            case R.id.sdvHead:
            case R.id.sdvHead2:
                openActivity(UserInfoActivity.class);
                break;
            case R.id.tvZQ:
                MainActivity mainActivity = (MainActivity) getActivity();
                break;
            case R.id.tvVideo:
                openActivity(VideoHelpListActivity.class);
                break;
            case R.id.tvTJOrder:
                // Opens orders only with an active Alibaba login; otherwise starts the
                // logout-then-login sequence in taobao, and the orders screen is not opened
                // afterwards.
                if (AlibcLogin.getInstance().isLogin()) {
                    openActivity(MyOrderActivity.class);
                } else {
                    taobao();
                }
                break;
            case R.id.tvKF:
                openActivity(KFActivity.class);
                break;
            case R.id.tvYQ:
            case R.id.tvYaoQing:
                openActivity(ShareNewPosterActivity.class);
                break;
            case R.id.tvTX:
            case R.id.tvTX3:
                intent = new Intent(getActivity(), TXActivity.class);
                // The withdrawal screen receives "3" as its "type" extra.
                intent.putExtra("type", "3");
                startActivity(intent);

                break;
            case R.id.tvCopy:
                // Copies whatever tvNum shows, which setViewTwo sets to the user id.
                String s = StringUtils.getText(tvNum);
                StringUtils.setCopy(s, getActivity());
                break;
            case R.id.tvVIP:
                openActivity(MyVIPActivity.class);
                break;
        }
    }

    /**
     * Logs out of Alibaba first and starts taobaoLogin only after the logout succeeds; if the
     * logout fails, the sequence stops with no message.
     */
    private void taobao() {
        AliManage.logOut(getContext(), new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                taobaoLogin();
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    /**
     * On a successful Alibaba login, keeps the session here and in MyApp and reports it to the
     * server as request code 2; a failed login does nothing.
     */
    private void taobaoLogin() {
        AliManage.loginTaobao(getContext(), new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                session = AlibcLogin.getInstance().getSession();
                MyApp.session = session;
                BaseParameter hashMap = BaseParameter.getHashMap();
                Observable<BaseBean> levelNet = RtRxOkHttp.getApiService().getTBLoginNet(hashMap);
                hashMap.put("token", SPUtils.getToken());
                // Sends the Alibaba openId, nickname and avatar URL together with the app token.
                hashMap.put("openid", session.openId);
                hashMap.put("nick", session.nick);
                hashMap.put("ava", session.avatarUrl);
                RtRxOkHttp.getInstance().createRtRx(getActivity(), levelNet, MeFragment.this, 2);
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }


    /**
     * Only successful replies are handled, and only code 1, the user-info request, has a case.
     */
    @Override
    public void httpResponse(Object baseBean, boolean isSuccess, int sort) {
        if (isSuccess) {
            Logger.e("ffffffffff", " sort == " + sort);

            switch (sort) {
                case 1:
                    // Serializes the received object to JSON and parses it again as UserInfoBean,
                    // so any field whose JSON name matches carries over.
                    UserInfoBean userInfoBean = new Gson().fromJson(new Gson().toJson(baseBean), UserInfoBean.class);
                    if (userInfoBean.getCode() == 200) {
                        Logger.e("ffffffffff", " 200 == ");
                        setDataAll(userInfoBean.getResult());
                    } else {
                        // A non-200 code shows the server's message as a toast, and the views stay
                        // as they were.
                        toastMsg(userInfoBean.getMsg());
                    }
                    break;

            }
        }
    }

    /**
     * Saves the user before choosing a layout, so the stored values update whichever header is
     * shown.
     */
    private void setDataAll(UserInfoBean.ResultBean userInfoBean) {

        // The id and the level are numbers, turned into strings by appending "", for example level
        // 2 becomes "2".
        MyApp.saveUserInfo(userInfoBean.getId() + "", userInfoBean.getToken(), userInfoBean.getLevel() + "", userInfoBean.getPhone(), userInfoBean.getAli_account(), userInfoBean.getName(), userInfoBean.getNick_name(), userInfoBean.getAvatar());
        // A level outside 1 to 3 saves the user but leaves both headers as they were.
        switch (userInfoBean.getLevel()) {
            case 1:
                llTop2.setVisibility(View.GONE);
                rlTop1.setVisibility(View.VISIBLE);
                setViewOne(userInfoBean);
                break;

            case 2:
            case 3: //金牌代理
                rlTop1.setVisibility(View.GONE);
                llTop2.setVisibility(View.VISIBLE);
                setViewTwo(userInfoBean);
                break;
        }

    }

    /**
     * Fills the agent header. The name and avatar go to tvName and sdvHead2, while the balance
     * fields tvTXPrice1, tvJlPrice and tvCXGPrice are shared with setViewOne.
     */
    private void setViewTwo(UserInfoBean.ResultBean userInfoBean) {
        tvNum.setText(userInfoBean.getId() + "");
        // Money amounts get a "¥" prefix and the fan count a "人" suffix; a balance of 12.5 shows
        // as "¥12.5".
        tvYuE.setText("¥" + userInfoBean.getGold());
        tvCurrMonth.setText("¥" + userInfoBean.getMonth_money());
        tvToday.setText("¥" + userInfoBean.getToday_gold_money());
        tvTeam.setText(userInfoBean.getFans() + "人");
        AdapterUtil.setImg(sdvHead2, userInfoBean.getAvatar());
        tvCXGPrice.setText(userInfoBean.getRed_account_gold() + "");
        tvName.setText(userInfoBean.getNick_name());
        // The label and crown image follow the level: 2 shows "代理" with bg_hg2, and 3 shows "金牌代理"
        // with bg_hg.
        switch (userInfoBean.getLevel()) {
            case 1:
                tvState2.setText("粉丝");
                tvTQ.setText("粉丝特权");
                ivHG.setImageResource(R.mipmap.bg_hg1);
                break;

            case 2:
                tvState2.setText("代理");
                tvTQ.setText("代理特权");
                ivHG.setImageResource(R.mipmap.bg_hg2);
                break;
            case 3: //金牌代理
                tvState2.setText("金牌代理");
                tvTQ.setText("金牌代理特权");
                ivHG.setImageResource(R.mipmap.bg_hg);
                break;
        }
        tvTXPrice1.setText(userInfoBean.getRed_gold() + "");
        Logger.e("ffffffffff", "userInfoBean.getGold_money() == " + userInfoBean.getGold_money());
        tvJlPrice.setText(userInfoBean.getGold_money() + "");
    }


    /**
     * Fills the level-1 header, which has its own avatar and name views, sdvHead and tvName1, and
     * always shows the label "粉丝".
     */
    private void setViewOne(UserInfoBean.ResultBean userInfoBean) {
        AdapterUtil.setImg(sdvHead, userInfoBean.getAvatar());
        tvName1.setText(userInfoBean.getNick_name());
        tvTXPrice1.setText(userInfoBean.getRed_gold() + "");
        tvState.setText("粉丝");

        Logger.e("ffffffffff", "userInfoBean.getGold_money() == " + userInfoBean.getGold_money());
        tvJlPrice.setText(userInfoBean.getGold_money() + "");
        tvCXGPrice.setText(userInfoBean.getRed_account_gold() + "");
    }

}
