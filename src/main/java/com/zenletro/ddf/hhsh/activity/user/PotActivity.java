/*
 * Displays two sets of account figures fetched from the server, one in the tvC… views and one in
 * the tvY… views, and routes taps to explanation dialogs, detail pages and withdrawal pages for
 * each set. initData and onResume both call getNet, which shows a loading indicator and sends the
 * request with tag 1. The response comes back through httpResponse, which hides the indicator and,
 * on a 200 code, hands the result to setDataAll. setDataAll also stores the two explanation texts
 * that the tvCXG and tvYJ dialogs display, so those dialogs show whatever the last successful
 * response supplied.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.PotBean;
import com.zenletro.ddf.hhsh.dialog.SelfDialog;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import rx.Observable;

/*
 * 储蓄罐页面
 */
public class PotActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCXG)
    TextView tvCXG;
    @BindView(R.id.tvYJ)
    TextView tvYJ;
    @BindView(R.id.tvCPrice)
    TextView tvCPrice;
    @BindView(R.id.tvCShouYi)
    TextView tvCShouYi;
    @BindView(R.id.tvCYuE)
    TextView tvCYuE;
    @BindView(R.id.tvCDes)
    TextView tvCDes;
    @BindView(R.id.tvCTX)
    TextView tvCTX;
    @BindView(R.id.tvYPrice)
    TextView tvYPrice;
    @BindView(R.id.tvYSHouYi)
    TextView tvYSHouYi;
    @BindView(R.id.tvYYuE)
    TextView tvYYuE;
    @BindView(R.id.tvYDes)
    TextView tvYDes;
    @BindView(R.id.tvYTX)
    TextView tvYTX;
    /**
     * Created on the first description tap and reused for every later one.
     */
    private SelfDialog selfDialog;
    /**
     * Hold the explanation texts from the last successful response; before any response arrives,
     * the dialogs get these initial values.
     */
    private String cxgHint = "";
    private String goldHint = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_pot);
    }

    @Override
    public void initData() {
        tvTitle.setText("储蓄罐与佣金池");
        ivBack.setVisibility(View.VISIBLE);

        getNet();
    }


    private void getNet() {

        // Every path through httpResponse calls dismissLoading, so this indicator is hidden
        // whether the request succeeds, fails or returns a non-200 code.
        showLoading();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<PotBean> observable = RtRxOkHttp.getApiService().getPotNet(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        // The last argument is the tag that httpResponse receives as msgSort; it matches case 1
        // there, which casts the result to PotBean.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * Each entry passes different extras: tvCDes sends num 1 and type 2, and tvYDes sends num 2
     * and type 1. The withdrawal buttons send type as a string rather than an int, "2" for tvCTX
     * and "1" for tvYTX.
     */
    @OnClick({R.id.ivBack, R.id.tvCXG, R.id.tvCDes, R.id.tvCTX, R.id.tvYJ, R.id.tvYDes, R.id.tvYTX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCXG:
                dialogDes("储蓄罐说明", cxgHint);
                break;
            case R.id.tvYJ:
                dialogDes("佣金池说明", goldHint);
                break;
            case R.id.tvCDes:

                Intent intent = new Intent(this, PotDesActivity.class);
                intent.putExtra("num", 1);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tvCTX:
                startActivity(new Intent(this, TXActivity.class).putExtra("type", "2"));
                break;
            case R.id.tvYDes:
                Intent intent2 = new Intent(this, PotDesActivity.class);
                intent2.putExtra("num", 2);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.tvYTX:
                startActivity(new Intent(this, TXActivity.class).putExtra("type", "1"));
                break;
            default:

                break;
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int msgSort) {
        dismissLoading();

        if (isSuccess) {
            switch (msgSort) {
                case 1:
                    PotBean potBean = (PotBean) info;
                    // A delivered response can still carry an error code; anything other than 200
                    // shows the server's msg and leaves the views untouched.
                    if (potBean.getCode() == 200) {
                        setDataAll(potBean.getResult());
                    } else {
                        toastMsg(potBean.getMsg());
                    }
                    break;

                default:

                    break;

            }
        } else {
            toastMsg("网络不稳定,请稍后重试");
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the foreground, for example after a detail or withdrawal page
        // closes, so the figures are fetched again instead of kept from the first load.
        getNet();
    }

    private void setDataAll(PotBean.ResultBean resultBean) {
        // A null result leaves the previous texts and hints unchanged. Concatenating with "" turns
        // each getter's value into text, so a null object would display as the word null.
        if (resultBean != null) {
            cxgHint = resultBean.getRed_content();
            goldHint = resultBean.getGold_content();
            tvCYuE.setText("" + resultBean.getRed_money());
            tvCShouYi.setText("" + resultBean.getRed_money());
            tvCPrice.setText("" + resultBean.getRed_account_gold());

            tvYYuE.setText("" + resultBean.getGold());
            tvYPrice.setText("" + resultBean.getAccount_gold());
            tvYSHouYi.setText("" + resultBean.getGold_money());
        }
    }


    /**
     * When the dialog is reused, the setters are followed by initData, a call the first-creation
     * branch does not make, before the same instance is shown again.
     */
    private void dialogDes(String title, String content) {
        if (selfDialog == null) {
            selfDialog = new SelfDialog(this, "1");
            selfDialog.setContent2(content);
            selfDialog.setTitle2(title);
        } else {
            selfDialog.setContent2(content);
            selfDialog.setTitle2(title);
            selfDialog.initData();
        }
        selfDialog.show();
    }
}
