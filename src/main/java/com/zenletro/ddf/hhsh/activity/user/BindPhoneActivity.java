/*
 * One screen serves registration, password recovery, quick login and phone binding for a WeChat
 * login, chosen by the state extra read in initView. initData sets the title, the SMS code type
 * and which fields are shown for that state, and the confirm button then validates and sends the
 * matching request. Each request reports to httpResponse under its own sort number: 1 register, 2
 * SMS code, 3 forgot password, 4 WeChat bind, 5 reset password, 6 quick login. A successful
 * forgot-password reply switches the screen into state 5, so the same confirm button then submits
 * the new password.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.hhsh.MainActivity;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseActivity2;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.BaseBean;
import com.zenletro.ddf.hhsh.bean.RegBean;
import com.zenletro.ddf.hhsh.bean.UserInfoBean;
import com.zenletro.ddf.hhsh.dialog.BindWXDialog;
import com.zenletro.ddf.hhsh.dialog.SelfDialog;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.CountDown;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;

import rx.Observable;

public class BindPhoneActivity extends BaseActivity2 implements HttpRxListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.etQYM)
    EditText etQYM;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.linePwd)
    View linePwd;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    @BindView(R.id.linePwd2)
    View linePwd2;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tv_zc)
    TextView tv_zc;
    @BindView(R.id.resign_button)
    TextView resign_button;
    @BindView(R.id.tv_resign)
    TextView tv_resign;
    private int state = 1;//1注册,2忘记密码,3快速登录,4微信绑定手机号,5重置密码
    private SelfDialog selfDialog;
    private BindWXDialog dialogWX;
    /**
     * Number sent by getResetPwdNet; it is set when the forgot-password step succeeds.
     */
    private String phone = "";
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llCode)
    LinearLayout llCode;
    private String type = "1";//验证码类型/1=注册，2=登录，3=忘记密码，8=绑定手机号
    /**
     * Invite code stored under the preference key "yqm"; it is written into etQYM only in
     * registration mode.
     */
    private String qym = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_copy_phone);
        // If the extra is missing, the screen falls back to registration (1).
        state = getIntent().getIntExtra("state", 1);
    }

    @Override
    public void initData() {
        ivBack.setVisibility(View.VISIBLE);
        qym = SPUtils.getString("yqm", "");
        // Only states 1 to 4 have a case here; any other value keeps type "1" and the layout's own
        // field visibility.
        switch (state) {
            case 1:
                tvTitle.setText("用户注册");
                type = "1";
                etQYM.setVisibility(View.VISIBLE);
                line4.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(qym))
                    etQYM.setText(qym);
                break;
            case 2:
                tvTitle.setText("找回密码");
                type = "3";
                setHintView();
                break;
            case 3:
                tvTitle.setText("快速登录");
                type = "2";
                setHintView();
                break;
            case 4:
                // Phone binding changes the header text tv_resign rather than tvTitle, and hides
                // the tv_zc link.
                tv_resign.setText("绑定手机号");
                tv_zc.setVisibility(View.GONE);
                type = "8";
                setHintView();
                break;
        }
        dialogWX = new BindWXDialog(this, new BindWXDialog.YesClick() {
            @Override
            public void yes() {
                dialogWX.dismiss();
            }
        });
    }

    /**
     * 可以不输入密码
     */
    private void setHintView() {
        // Used by the modes that need only phone and code. setReSetPwd and the tv_zc click make
        // these fields visible again.
        etPwd.setVisibility(View.GONE);
        etPwd2.setVisibility(View.GONE);
        linePwd.setVisibility(View.GONE);
        linePwd2.setVisibility(View.GONE);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * tv_zc reveals the password fields and swaps tvConfirm for resign_button, which always runs
     * the registration check and request whatever the state. It does not change type, so a code
     * requested afterwards still uses the current state's type. tvConfirm dispatches on state, and
     * that includes state 5, which setReSetPwd sets after a forgot-password success.
     */
    @OnClick({R.id.ivBack1, R.id.tvConfirm, R.id.tvCode, R.id.tv_zc, R.id.resign_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack1:
                finish();
                break;
            case R.id.tvCode:
                sendCode();
                break;
            case R.id.tv_zc:
                tv_resign.setText("快速注册>");
                etPwd.setVisibility(View.VISIBLE);
                etPwd2.setVisibility(View.VISIBLE);
                resign_button.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
                linePwd.setVisibility(View.VISIBLE);
                linePwd2.setVisibility(View.VISIBLE);
                break;
            case R.id.tvConfirm:
                switch (state) {
                    case 1:
                        if (isConfirm())
                            getConfirm();
                        break;
                    case 2:
                        if (isForget())
                            getForgetNet();
                        break;
                    case 3://快速登陆
                        if (isForget()) {
                            getQuickLoginNet();
                        }
                        break;
                    case 4:
                        if (isWXConfirm())
                            getWXNet();
                        break;
                    case 5:
                        if (isResetPwd())
                            getResetPwdNet();
                        break;
                }
                break;
            case R.id.resign_button:

                if (isConfirm())
                    getConfirm();
                break;
        }
    }

    /**
     * 快速登陆
     */
    private void getQuickLoginNet() {
        // The reply is routed as sort 6; rid comes from preferences, as it does in registration.
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<UserInfoBean> regNet = RtRxOkHttp.getApiService().getQuickLoginNet(hashMap);
        hashMap.put("phone", StringUtils.getText(etPhone));
        hashMap.put("rid", SPUtils.getRid());
        hashMap.put("captcha", StringUtils.getText(etCode));
        RtRxOkHttp.getInstance().createRtRx(this, regNet, this, 6);
    }

    /**
     * 重置密码
     */
    private void getResetPwdNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        // phone is the number kept by setReSetPwd. Both password fields are sent, and isResetPwd
        // has already required them to match.
        Observable<BaseBean> regNet = RtRxOkHttp.getApiService().getResetPwdNet(hashMap);
        hashMap.put("phone", phone);
        hashMap.put("repassword", StringUtils.getText(etPwd));
        hashMap.put("password", StringUtils.getText(etPwd2));
        RtRxOkHttp.getInstance().createRtRx(this, regNet, this, 5);
    }

    /**
     * Checks only the password fields, because the phone and code rows are hidden in state 5. For
     * example, "abc12" fails the 6-character minimum, "abc123" with "abc124" fails the match, and
     * "abc123" twice passes.
     */
    private boolean isResetPwd() {
        boolean isVisi = false;
        if (TextUtils.isEmpty(StringUtils.getText(etPwd)) || TextUtils.isEmpty(StringUtils.getText(etPwd2))) {
            toastMsg("请完善信息");
        } else {
            if (StringUtils.getText(etPwd).length() < 6) {
                toastMsg("密码不能少于6位");
            } else {
                if (!StringUtils.getText(etPwd).equals(StringUtils.getText(etPwd2))) {
                    toastMsg("两次密码输入不一致");
                } else {
                    isVisi = true;
                }
            }
        }
        return isVisi;
    }

    /**
     * Shared by forgot-password (state 2) and quick login (state 3), which both need only phone
     * and code.
     */
    private boolean isForget() {
        boolean isVisi = false;
        if (TextUtils.isEmpty(StringUtils.getText(etPhone)) || TextUtils.isEmpty(StringUtils.getText(etCode))) {
            toastMsg("请完善信息");
        } else {
            isVisi = true;
        }
        return isVisi;
    }

    private boolean isWXConfirm() {
        boolean isVisi = false;
        if (TextUtils.isEmpty(StringUtils.getText(etPhone)) || TextUtils.isEmpty(StringUtils.getText(etCode))) {
            toastMsg("请完善信息");
        } else {
            isVisi = true;
        }
        return isVisi;
    }

    private void getWXNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<UserInfoBean> regNet = RtRxOkHttp.getApiService().getWXBindNet(hashMap);
        hashMap.put("phone", StringUtils.getText(etPhone));
        hashMap.put("code", StringUtils.getText(etCode));
        // unionid and the WeChat profile are sent as they stand in static MyApp fields; this
        // screen does not set them.
        hashMap.put("unionid", MyApp.uniond);
        hashMap.put("weixininfo", MyApp.wxUserInfo);
        RtRxOkHttp.getInstance().createRtRx(this, regNet, this, 4);
    }

    /**
     * 验证信息
     */
    private boolean isConfirm() {
        // Registration check, also reached through resign_button. Phone, code and both passwords
        // must be non-empty, and the first password must have at least 6 characters and equal the
        // second. The invite code is not checked.
        boolean isVisi = false;
        if (TextUtils.isEmpty(StringUtils.getText(etPhone)) || TextUtils.isEmpty(StringUtils.getText(etCode))
                || TextUtils.isEmpty(StringUtils.getText(etPwd)) || TextUtils.isEmpty(StringUtils.getText(etPwd2))) {
            toastMsg("请完善信息");
        } else {
            if (StringUtils.getText(etPwd).length() < 6) {
                toastMsg("密码不能少于6位");
            } else {
                if (!StringUtils.getText(etPwd).equals(StringUtils.getText(etPwd2))) {
                    toastMsg("两次密码输入不一致");
                } else {
                    isVisi = true;
                }
            }
        }
        return isVisi;
    }

    private void getConfirm() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<RegBean> regNet = RtRxOkHttp.getApiService().getRegNet(hashMap);
        hashMap.put("phone", StringUtils.getText(etPhone));
        hashMap.put("code", StringUtils.getText(etCode));
        // The invite code is sent under the key "id", as whatever etQYM holds.
        hashMap.put("id", StringUtils.getText(etQYM));
        hashMap.put("rid", SPUtils.getRid());
        hashMap.put("password", StringUtils.getText(etPwd));
        hashMap.put("repassword", StringUtils.getText(etPwd2));
        RtRxOkHttp.getInstance().createRtRx(this, regNet, this, 1);
    }

    private void getForgetNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<BaseBean> regNet = RtRxOkHttp.getApiService().getForgetNet(hashMap);
        hashMap.put("phone", StringUtils.getText(etPhone));
        hashMap.put("code", StringUtils.getText(etCode));
        RtRxOkHttp.getInstance().createRtRx(this, regNet, this, 3);
    }

    private void sendCode() {
        // This local variable shadows the field phone, so requesting a code does not change the
        // number used for a password reset.
        String phone = StringUtils.getText(etPhone);
        if (!StringUtils.isMobile(phone)) {
            toastMsg("手机号格式输入错误");
        } else {
            // Each tick shows the remaining count with the button disabled; onFinish restores the
            // label and re-enables the button.
            CountDown countDown = new CountDown(60, 1, new CountDown.CountDownCallback() {
                @Override
                public void ongoingCallback(long cd) {
                    tvCode.setText("重新获取:" + cd);
                    tvCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tvCode.setText("重新获取");
                    tvCode.setEnabled(true);
                }
            });
            countDown.start();
            getCodeNet();
        }
    }

    private void getCodeNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<BaseBean> regNet = RtRxOkHttp.getApiService().getSendSMSNet(hashMap);
        hashMap.put("phone", StringUtils.getText(etPhone));
        // type was chosen in initData from state; sort 2 routes the reply to the SMS case.
        hashMap.put("type", type);
        RtRxOkHttp.getInstance().createRtRx(this, regNet, this, 2);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1://注册
                    RegBean regInfo = (RegBean) info;
                    if (regInfo.getCode() == 200) {
                        dialogShow("注册成功,请先登录");
                    } else {
                        toastMsg(regInfo.getMsg());
                    }
                    break;
                case 2:
                    BaseBean sendInfo = (BaseBean) info;
                    // The SMS, forgot-password and reset replies are read with getCode2/getMsg2;
                    // the register, WeChat and quick-login replies use getCode/getMsg.
                    if (sendInfo.getCode2() == 200) {
                        toastMsg("发送成功");
                    } else {
                        toastMsg(sendInfo.getMsg2());
                    }
                    break;
                case 3://忘记密码
                    BaseBean forgetBean = (BaseBean) info;
                    if (forgetBean.getCode2() == 200) {
                        // This phone from the server is overwritten at once by setReSetPwd, which
                        // stores the typed number instead.
                        phone = forgetBean.getResult().getPhone();
                        setReSetPwd();
                    } else {
                        toastMsg(forgetBean.getMsg2());
                    }
                    break;
                case 4://微信绑定手机号
                    UserInfoBean wxInfo = (UserInfoBean) info;
                    if (wxInfo.getCode() == 200) {
                        // Old session data is cleared and the tracked activities are finished
                        // before the new user is saved, then MainActivity opens with tag "4".
                        // Values are turned into text with "" +, so a null reference among them
                        // would become the text "null".
                        MyApp.clearUserInfo();
                        MyApp.getInstance().finishAllActivity();
                        UserInfoBean.ResultBean wxResult = wxInfo.getResult();
                        MyApp.saveUserInfo("" + wxResult.getId(), wxResult.getToken(), "" + wxResult.getLevel(),
                                wxResult.getPhone(), "" + wxResult.getAli_account(), wxResult.getName(),
                                wxResult.getNick_name(), wxResult.getAvatar());
                        startActivity(new Intent(this, MainActivity.class).putExtra("tag", "4"));
                        finish();
                    } else {
                        toastMsg(wxInfo.getMsg());
                    }
                    break;
                case 5://重置密码
                    BaseBean resetBean = (BaseBean) info;
                    toastMsg(resetBean.getMsg2());
                    if (resetBean.getCode2() == 200) {
                        finish();
                    }
                    break;
                case 6://快速登陆
                    UserInfoBean quickLogin = (UserInfoBean) info;
                    // The server message is toasted whether or not the login succeeded.
                    toastMsg(quickLogin.getMsg());
                    if (quickLogin.getCode() == 200) {
                        UserInfoBean.ResultBean loginResult = quickLogin.getResult();
                        MyApp.saveUserInfo("" + loginResult.getId(), loginResult.getToken(), "" + loginResult.getLevel(),
                                loginResult.getPhone(), "" + loginResult.getAli_account(), loginResult.getName(),
                                loginResult.getNick_name(), loginResult.getAvatar());
                        startActivity(new Intent(this, MainActivity.class).putExtra("tag", "4"));
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // login succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
            }
        } else {
            toastMsg("网络不稳定,请稍后重试");
        }
    }

    /**
     * The dialog is created once and reused, and its listeners and title are set again on each
     * call. Yes closes the dialog and the screen; No closes only the dialog.
     */
    private void dialogShow(String content) {
        if (selfDialog == null) {
            selfDialog = new SelfDialog(this);
        }
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {

            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                selfDialog.dismiss();
                finish();
            }
        });
        selfDialog.setTitle(content);
        selfDialog.show();
    }

    /**
     * Moves the screen into state 5 by hiding the phone and code rows and showing both password
     * fields, so the next tvConfirm click goes through isResetPwd and getResetPwdNet.
     */
    private void setReSetPwd() {
        tvTitle.setText("重置密码");
        phone = StringUtils.getText(etPhone);
        state = 5;
        line1.setVisibility(View.GONE);
        etPhone.setVisibility(View.GONE);
        llCode.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        etPwd.setVisibility(View.VISIBLE);
        etPwd2.setVisibility(View.VISIBLE);
        linePwd.setVisibility(View.VISIBLE);
        linePwd2.setVisibility(View.VISIBLE);
    }
}
