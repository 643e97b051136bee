/*
 * Shows the member centre. Each time the fragment resumes, it requests the user's info with the
 * stored token, and the reply reaches httpResponse under tag 1 and is passed to setUserData.
 * setUserData stores the invite count and level in fields, then sets texts, progress and the
 * button background for the level, calling setLeft to move the count label along the progress bar.
 * The same level and people fields later decide, in onViewClicked and setPay, whether tapping
 * tvCurrGrade2 opens PayActivity and which isPay extra it carries.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.PayActivity;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.bean.UserMessageBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import rx.Observable;

/**
 * 用户中心界面
 */
public class MemberFragment extends BaseFragment implements HttpRxListener {

    @BindView(R.id.sdvHead_we1)
    SimpleDraweeView sdvHead_we1;
    @BindView(R.id.tvHint1)
    TextView tvHint1;
    @BindView(R.id.tvCurrGrade2)
    TextView tvCurrGrade2;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.llAllOne)
    LinearLayout llAllOne;
    Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_userMem)
    TextView tv_userMem;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tvCurrGrade)
    TextView tvCurrGrade;
    /**
     * Level code from the server. It stays "1" until the first reply arrives, so a tap before then
     * is handled as level 1 with zero invites and does nothing.
     */
    private String level = "1";


    /**
     * Invite count from the last reply. It drives the progress value, the label position and the
     * threshold check in setPay.
     */
    private int people = 0;
    /**
     * Shown in tvHint2 for level "1"; hint2 is shown for levels "6" and "8".
     */
    private String hint = "第一市场20%返佣" +
            " 第二市场10%返佣";
    private String hint2 = "第一市场35%返佣" +
            " 第二市场20%返佣";
    /**
     * setPay rewrites this before every startActivity, so the initial value is never the one sent.
     */
    private String isPay = "no";

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_member, null);
        return view;
    }

    @Override
    public void initData() {
        tvTitle.setText("会员中心");
    }

    /**
     * 获取用户信息得到成为会员所需要的条件数据
     */
    private void getUserInfo() {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<UserMessageBean> observable = RtRxOkHttp.getApiService().getUserInfoNet(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        // Tag 1 is the value httpResponse switches on to route this reply to setUserData.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting in onResume means that coming back from PayActivity or any other screen
        // redraws level and progress from fresh data.
        getUserInfo();
    }

    /**
     * Rebuilt by each setLeft call and applied to tvNum.
     */
    LinearLayout.LayoutParams layout;

    /**
     * Only levels "1", "6" and "8" change the grade texts, hints and progress. For any other
     * level, only the avatar, count, grade name and nickname are updated. setLeft is skipped when
     * people is 0, so the label keeps whatever margin it had before.
     */
    public void setUserData(UserMessageBean.ResultBean userData) {
        AdapterUtil.setImg(sdvHead_we1, userData.getAvatar());
        people = userData.getPeople();
        tvNum.setText(people + "名");
        level = userData.getLevel();
        switch (level) {
            case "1":
                tvCurrGrade.setText("普通会员");
                tvCurrGrade2.setText("代理会员");
                tvCurrGrade2.setVisibility(View.VISIBLE);
                tvHint2.setText(hint);
                // Three invites is the level 1 threshold. Reaching it shows a full bar, the
                // upgrade text and bg_item_2 instead of bg_item_1.
                if (people >= 3) {
                    tvHint1.setText("您已获得升级代理资格");
                    tvCurrGrade2.setText("立即升级");
                    progressBar.setProgress(100);
                    tvHint1.setTextColor(getResources().getColor(R.color.title_font));
                    Drawable leftDrawable = getResources().getDrawable(R.drawable.bg_item_2);
                    tvCurrGrade2.setBackgroundDrawable(leftDrawable);
                    setLeft();
                } else {
                    if (people == 0) {
                        tvHint1.setText("累积邀请3人,既可获得升级代理资格");
                        tvHint1.setTextColor(getResources().getColor(R.color.title_font));
                        progressBar.setProgress(0);
                        Drawable leftDrawable = getResources().getDrawable(R.drawable.bg_item_1);
                        tvCurrGrade2.setBackgroundDrawable(leftDrawable);
                    } else {
                        tvHint1.setText("累积邀请3人,既可获得升级代理资格");
                        tvHint1.setTextColor(getResources().getColor(R.color.title_font));
                        // Each invite is worth 33, so 1 invite gives 33 and 2 give 66. The value
                        // 100 is set only in the branch above, at 3 or more.
                        int num = people * 33;
                        progressBar.setProgress(num);
                        Drawable leftDrawable = getResources().getDrawable(R.drawable.bg_item_1);
                        tvCurrGrade2.setBackgroundDrawable(leftDrawable);
                        setLeft();
                    }
                }
                break;
            case "6":
                tvHint2.setText(hint2);
                tvCurrGrade.setText("代理");
                tvCurrGrade2.setText("合伙人");
                tvCurrGrade2.setVisibility(View.VISIBLE);
                // Level 6 uses 15 invites as its threshold, matching the value onViewClicked
                // passes to setPay.
                if (people >= 15) {
                    tvHint1.setText("您已获得升级合伙人资格");
                    tvCurrGrade2.setText("立即升级");
                    tvHint1.setTextColor(getResources().getColor(R.color.title_font));
                    progressBar.setProgress(100);
                    Drawable leftDrawable = getResources().getDrawable(R.drawable.bg_item_2);
                    tvCurrGrade2.setBackgroundDrawable(leftDrawable);
                    setLeft();
                } else {
                    if (people == 0) {
                        tvHint1.setText("累积邀请15人,既可获得升级合伙人资格");
                        tvHint1.setTextColor(getResources().getColor(R.color.title_font));
                        progressBar.setProgress(0);
                        Drawable leftDrawable = getResources().getDrawable(R.drawable.bg_item_1);
                        tvCurrGrade2.setBackgroundDrawable(leftDrawable);
                    } else {
                        tvHint1.setText("累积邀请15人,既可获得升级合伙人资格");
                        // Each invite adds 6, so 14 invites give 84. The jump to 100 happens only
                        // at 15, in the branch above.
                        int num = people * 6;
                        setLeft();
                        tvHint1.setTextColor(getResources().getColor(R.color.title_font));
                        progressBar.setProgress(num);
                        Drawable leftDrawable = getResources().getDrawable(R.drawable.bg_item_1);
                        tvCurrGrade2.setBackgroundDrawable(leftDrawable);
                    }
                }
                break;
            case "8":
                tvCurrGrade.setText("合伙人");
                tvCurrGrade2.setText("海慧生活");
                tvHint1.setText("恭喜成为[海慧生活]合伙人");
                tvHint1.setTextColor(getResources().getColor(R.color.bg_ff921d));
                tvHint2.setText(hint2);
                // The top level hides the count label and never calls setLeft, so its bar is
                // always full.
                tvNum.setVisibility(View.INVISIBLE);
                progressBar.setProgress(100);
                Drawable leftDrawable = getResources().getDrawable(R.drawable.bg_item_1);
                tvCurrGrade2.setBackgroundDrawable(leftDrawable);
                break;
        }
        // String concatenation turns a null grade name or nickname into the text "null".
        tv_userMem.setText(userData.getGrade_name() + "");
        tv_userName.setText(userData.getNick_name() + "");
    }

    /**
     * Left margin for tvNum computed by setLeft. Only levels "1" and "6" call setLeft, and those
     * are the two cases its switch handles.
     */
    int leftWidth;

    /**
     * 按邀请人数把人数标签移到进度条对应位置
     */
    private void setLeft() {
        // The width is read at call time. Integer division happens before the multiply: at level
        // 1, width 900 with 2 invites gives 900/3*2-40 = 560, and with 3 invites gives 300*3-80 =
        // 820.
        int progressBarWidth = progressBar.getWidth();
        switch (level) {
            case "1":
                if (people < 3)
                    leftWidth = progressBarWidth / 3 * people - 40;
                else
                    leftWidth = progressBarWidth / 3 * people - 80;
                break;
            case "6":
                // For level 6 the larger offset is for the full bar at 15 invites. Width 900 and 6
                // invites gives 60*6-40 = 320.
                if (people < 15)
                    leftWidth = progressBarWidth / 15 * people - 40;
                else
                    leftWidth = progressBarWidth / 15 * people - 80;
                break;
        }
        // Fresh wrap-content params replace tvNum's previous ones, so only the left margin carries
        // the position and every other margin goes back to 0.
        layout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setMargins(leftWidth, 0, 0, 0);
        tvNum.setLayoutParams(layout);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Failed requests and tags other than 1 are ignored, and a reply whose code is not 200
        // leaves the screen unchanged.
        if (isSuccess) {
            switch (sort) {
                case 1:
                    UserMessageBean sb = (UserMessageBean) info;
                    if (200 == sb.getCode()) {
                        UserMessageBean.ResultBean userData = sb.getResult();
                        setUserData(userData);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Only levels "1" and "6" react to the tap; level "8" and unknown levels do nothing. The
     * threshold passed to setPay is the same invite count setUserData uses for that level.
     */
    @OnClick({R.id.tvCurrGrade2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCurrGrade2:
                switch (level) {
                    case "1":
                        setPay(3);
                        break;
                    case "6":
                        setPay(15);
                        break;
                }
                break;
        }
    }

    /**
     * Opens payment only when the invite count reaches the threshold; below it, the tap is ignored
     * without feedback. Level "1" sends isPay "no" and any other level that gets here sends "yes".
     */
    private void setPay(int pay) {
        if (people >= pay) {
            if ("1".equals(level))
                isPay = "no";
            else
                isPay = "yes";
            startActivity(new Intent(getActivity(), PayActivity.class).putExtra("isPay", isPay));
        }
    }
}
