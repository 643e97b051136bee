/*
 * Binds an Alipay account to the signed-in user. initData fills the name and account fields from
 * stored preferences and reads the stored phone number. The code button checks that phone, starts
 * a countdown on the button and requests an SMS code. The commit button checks that all three
 * fields are filled, then sends name, account and code with the stored token. Both requests report
 * to httpResponse, told apart by sort 1 or 2, and a successful bind saves the entered values and
 * closes the screen.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.BaseBean;
import com.zenletro.ddf.hhsh.bean.BindPayBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.CountDown;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;

import rx.Observable;

public class BindPayActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etUserNumber)
    EditText etUserNumber;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Phone number read from preferences in initData; the SMS code goes to this stored number,
     * since the screen has no phone field of its own.
     */
    private String phone;
    private String alipayNum;
    private String aliName;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_pay);
    }

    @Override
    public void initData() {
        // These are the values saved after the last successful bind, so a returning user sees them
        // already filled in and can edit them.
        alipayNum = SPUtils.getAlipay();
        aliName = SPUtils.getAliName();
        tvTitle.setText("绑定支付宝");
        ivBack.setVisibility(View.VISIBLE);
        phone = SPUtils.getPhone();
        etName.setText(aliName);
        etUserNumber.setText(alipayNum);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1://发送验证码
                    BaseBean sendInfo = (BaseBean) info;
                    if (sendInfo.getCode2() == 200) {
                        toastMsg("发送成功");
                    } else {
                        toastMsg(sendInfo.getMsg());
                    }
                    break;
                case 2://绑定
                    BindPayBean bindPayBean = (BindPayBean) info;
                    toastMsg(bindPayBean.getMsg());
                    if (bindPayBean.getCode() == 200) {
                        // The typed name and account are stored only after the server answers 200,
                        // and initData reads them back on the next visit.
                        SPUtils.saveAliName(StringUtils.getText(etName));
                        SPUtils.saveAlipay(StringUtils.getText(etUserNumber));
                        finish();
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.ivBack, R.id.tvCode, R.id.tvCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCode:
                sendCode();
                break;
            case R.id.tvCommit:
                if (isCommint())
                    getCommitNet();
                break;
        }
    }

    private void getCommitNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<BindPayBean> regNet = RtRxOkHttp.getApiService().getBindPayNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("name", StringUtils.getText(etName));
        hashMap.put("ali_account", StringUtils.getText(etUserNumber));
        hashMap.put("captcha", StringUtils.getText(etCode));
        RtRxOkHttp.getInstance().createRtRx(this, regNet, this, 2);
    }

    /**
     * Returns true only when account, name and code are all non-empty; otherwise it shows one
     * toast and returns false, so getCommitNet is skipped.
     */
    private boolean isCommint() {
        boolean isVisi = false;
        if (TextUtils.isEmpty(StringUtils.getText(etUserNumber)) || TextUtils.isEmpty(StringUtils.getText(etName)) || TextUtils.isEmpty(StringUtils.getText(etCode))) {
            toastMsg("请完善信息");
        } else {
            isVisi = true;
        }
        return isVisi;
    }

    /**
     * An invalid stored phone stops here with a toast and no request. The countdown starts before
     * the request is sent, so the button stays disabled even if the request fails.
     */
    private void sendCode() {
        if (!StringUtils.isMobile(phone)) {
            toastMsg("手机号格式输入错误");
        } else {
            // Each tick shows the remaining count and keeps the button disabled; onFinish restores
            // the plain label and re-enables it.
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
        hashMap.put("phone", phone);
        // The request carries the fixed type "6", and sort 1 routes the reply to the SMS case in
        // httpResponse.
        hashMap.put("type", "6");
        RtRxOkHttp.getInstance().createRtRx(this, regNet, this, 1);
    }
}
