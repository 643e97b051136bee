/*
 * Lets the user request a commission withdrawal. initData shows the available amount passed in the
 * intent and pre-fills the payout account and name from SPUtils. Tapping submit checks that name,
 * account and amount are all filled in, then getNet posts them together with the token and a fixed
 * type. httpResponse shows the server's message and closes the screen only when the returned code
 * is 200.
 */
package com.zenletro.ddf.hhsh.activity;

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
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;

import rx.Observable;

public class SellActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.etAlipay)
    EditText etAlipay;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPrice)
    EditText etPrice;


    /**
     * Used only for display; the amount sent is whatever is typed in etPrice.
     */
    String account_gold;
    String alipay = "";
    String aliName = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_sell);

    }

    @Override
    public void initData() {
        tvTitle.setText("销售佣金提现");
        account_gold = getIntent().getStringExtra("account_gold");
        tvPrice.setText("可提现:¥" + account_gold);
        alipay = SPUtils.getAlipay();
        aliName = SPUtils.getAliName();
        etName.setText(aliName);
        etAlipay.setText(alipay);
        // Moves each cursor to the end of its pre-filled text. The length() calls require SPUtils
        // to return non-null strings here.
        etName.setSelection(aliName.length());
        etAlipay.setSelection(alipay.length());
    }

    @OnClick({R.id.ivBack, R.id.ivSubmit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSubmit:
                if (isSubmit()) {
                    getNet();
                }
                break;
        }
    }

    /**
     * The loader shown here is dismissed in httpResponse. All three fields are sent exactly as
     * typed.
     */
    private void getNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<BaseBean> txNet = RtRxOkHttp.getApiService().getTXNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("type", "3");//佣金
        hashMap.put("gold", StringUtils.getText(etPrice));
        hashMap.put("ali_account", StringUtils.getText(etAlipay));
        hashMap.put("name", StringUtils.getText(etName));
        RtRxOkHttp.getInstance().createRtRx(this, txNet, this, 1);

    }

    /**
     * Returns true only when name, account and amount are all non-empty. Otherwise it shows a
     * toast and OnClick skips getNet.
     */
    private boolean isSubmit() {
        boolean isSubmit = false;
        if (TextUtils.isEmpty(StringUtils.getText(etName)) || TextUtils.isEmpty(StringUtils.getText(etAlipay)) || TextUtils.isEmpty(StringUtils.getText(etPrice))) {
            toastMsg("请完善数据");
        } else {
            isSubmit = true;
        }
        return isSubmit;
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * On failure the loader is dismissed and the form stays open, so the user can submit again. On
     * success the getMsg2 message is shown whatever the code, and only code 200 finishes the
     * activity.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    BaseBean baseBean = (BaseBean) info;
                    toastMsg(baseBean.getMsg2());
                    if (baseBean.getCode2() == 200) {
                        finish();
                    }
                    break;
            }
        }
    }
}
