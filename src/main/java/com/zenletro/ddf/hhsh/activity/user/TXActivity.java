/*
 * Runs a withdrawal screen. On start it loads the user's balance and payout details for a request
 * type taken from the launching intent, then fills the amount and account fields from the reply. A
 * tap on tvTX checks that three inputs are filled and posts a withdrawal request. Both requests
 * report back through httpResponse, which tells them apart by sort tag 1 (load) and 2 (submit).
 * Server text kept in hint is shown in a reusable dialog, and a code-500 submit reply opens a
 * second dialog that can lead to the poster screen.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.BaseBean;
import com.zenletro.ddf.hhsh.bean.GetTXBean;
import com.zenletro.ddf.hhsh.dialog.SelfDialog;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;

import rx.Observable;

public class TXActivity extends BaseActivity implements HttpRxListener{


    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rbRed)
    RadioButton rbRed;
    @BindView(R.id.rbYJ)
    RadioButton rbYJ;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvView2)
    TextView tvView2;
    @BindView(R.id.tvView3)
    TextView tvView3;
    @BindView(R.id.tvView4)
    TextView tvView4;
    @BindView(R.id.tvView5)
    TextView tvView5;
    @BindView(R.id.etUserAlipay)
    EditText etUserAlipay;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvTX)
    TextView tvTX;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvEndPrice)
    TextView tvEndPrice;
    @BindView(R.id.tvNoEndPrice)
    TextView tvNoEndPrice;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.etPrice)
    EditText etPrice;

    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.llHint)
    LinearLayout llHint;

    /**
     * Sent as "type" in both requests and switched on in initData; initView replaces this default
     * with the intent's "type" extra.
     */
    private String type="2";//3：佣金提现
    private SelfDialog selfDialog;
    private SelfDialog selfDialog2;
    /**
     * Filled from the load reply's content in setDataAll; while it is still empty, tapping tvDes
     * shows nothing.
     */
    private String hint="";
    @Override
    public void initView() {
        setContentView(R.layout.activity_tx);

        // initData and both requests read this value, so it has to be set here before they run.
        type=getIntent().getStringExtra("type");

    }

    @Override
    public void initData() {
        tvTitle.setText("提现");
        ivBack.setVisibility(View.VISIBLE);



        // The request is asynchronous, so the title switch below runs first; the reply arrives
        // later in httpResponse with sort 1.
        getNet();

        // "1" and "2" keep the plain title; "3" sets the commission title and shows llTop and
        // llHint; any other value leaves the layout as it is.
        switch (type){
            case "1":
            case "2":
                tvTitle.setText("提现");
                break;
            case "3":
                tvTitle.setText("佣金提现");
                llTop.setVisibility(View.VISIBLE);
                llHint.setVisibility(View.VISIBLE);
                break;

            default:
                break;

        }
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    /**
     * One handler serves the back arrow, the description link and the submit button; the binding
     * class wires all three to it.
     */
    @OnClick({R.id.iv_back,R.id.tvDes,R.id.tvTX})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tvDes:
                if (!TextUtils.isEmpty(hint)){
                    dialogDes(hint);
                }
                break;
            case R.id.tvTX:
                // A request is sent only when isCommit passes; otherwise isCommit has already
                // shown the toast.
                if (isCommit()){
                    getCommitNet();
                }

                break;


        }
    }

    /**
     * 获取提现页面信息
     */
    private void getNet() {
        // Closed again in httpResponse, on success and on failure alike.
        showLoading();
        BaseParameter map= BaseParameter.getHashMap();
        Observable<GetTXBean> observable= RtRxOkHttp.getApiService().getTXGetNetNet(map);
        map.put("token", SPUtils.getToken());
        map.put("type", type);

        // Tag 1 routes the reply to the balance-loading branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(TXActivity.this,observable,TXActivity.this,1);
    }

    /**
     * Returns false and shows one toast if any of account, name or amount is empty. The amount is
     * not checked here for being numeric or within the balance.
     */
    private boolean isCommit(){
        if (TextUtils.isEmpty(StringUtils.getText(etUserAlipay))||TextUtils.isEmpty(StringUtils.getText(etName))||TextUtils.isEmpty(StringUtils.getText(etPrice))){
            toastMsg("请完善信息");
            return false;
        }
        return true;
    }

    /**
     * 提现申请
     */
    private void getCommitNet() {
        showLoading();
        BaseParameter map= BaseParameter.getHashMap();
        Observable<BaseBean> observable= RtRxOkHttp.getApiService().getTXNet(map);
        map.put("token", SPUtils.getToken());
        map.put("type", type);
        map.put("gold", StringUtils.getText(etPrice));
        map.put("ali_account", StringUtils.getText(etUserAlipay));
        map.put("name", StringUtils.getText(etName));

        // Tag 2 routes the reply to the submit branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(TXActivity.this,observable,TXActivity.this,2);
    }
    /**
     * The first call builds the dialog with the text. Later calls set the new text on the same
     * dialog and call initData before showing it again.
     */
    private void dialogDes(String hint) {
        if (selfDialog == null) {
            selfDialog = new SelfDialog(this, "1");
            selfDialog.setContent2(hint);

        } else {
            selfDialog.setContent2(hint);
            selfDialog.initData();
        }
        selfDialog.show();
    }


    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // The loader is closed before branching, so every reply, good or bad, closes it.
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    // The cast matches the GetTXBean observable created in getNet for tag 1.
                    GetTXBean bean= (GetTXBean) info;
                    if (bean.getCode()==200){
                        setDataAll(bean.getResult());
                    }else {
                        toastMsg(bean.getMsg());
                    }
                    break;
                case 2:
                    // Submit replies are read through getCode2/getMsg2. The message is toasted in
                    // every case; 200 clears the amount, and 500 with a non-empty message also
                    // opens dialogDes2.
                    BaseBean bean2= (BaseBean) info;
                    toastMsg(bean2.getMsg2());
                    if (bean2.getCode2()==200){
                        etPrice.setText("");
                    }else if (bean2.getCode2()==500&&!TextUtils.isEmpty(bean2.getMsg2())){
                        dialogDes2(bean2.getMsg2());
                    }
                    break;
            }
        } else {
            // A transport failure leaves the form untouched and only shows a retry toast.
            toastMsg("网络不稳定,请稍后重试");
        }
    }

    /**
     * Example: gold "12.5" shows "￥12.5" as the total and "可提现 12.5元" as the amount hint. A stored
     * account is filled in only when non-empty, with the cursor placed at its end.
     */
    private void setDataAll(GetTXBean.ResultBean bean) {
        hint=bean.getContent();
        tvAllPrice.setText("￥"+bean.getGold());
        if (!TextUtils.isEmpty(bean.getAli_account())) {
            etUserAlipay.setText("" + bean.getAli_account());
            etUserAlipay.setSelection(bean.getAli_account().length());
        }

        tvEndPrice.setText(bean.getIs_gold_money());
        etPrice.setHint("可提现 "+bean.getGold()+"元");
        tvNoEndPrice.setText(bean.getIs_not_gold_money());

    }


    /**
     * The dialog is created once but gets both listeners on every call. Confirm opens
     * ShareNewPosterActivity, dismisses the dialog and finishes this screen; cancel only
     * dismisses.
     */
    private void dialogDes2(String msg) {
        if (selfDialog2 == null) {
            selfDialog2 = new SelfDialog(this);
        }
        selfDialog2.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {

                selfDialog2.dismiss();
            }
        });
        selfDialog2.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                openActivity(ShareNewPosterActivity.class);
                selfDialog2.dismiss();
                finish();
            }
        });
        selfDialog2.setTitle(msg);

        selfDialog2.show();
    }

}
