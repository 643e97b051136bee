/*
 * Shows an income report: on start it requests income figures with the stored token. When a
 * response with code 200 arrives, it keeps the result, shows the total and fills the rows with
 * today's figures. The radio group then switches the same rows between today, yesterday, this
 * month and last month by reading different getters from the stored result. Each row pairs a money
 * text with a bar whose width is derived from a point string. The result field is shared state,
 * and nothing is drawn from it until the response has set it.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.IncomeBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.utils.StringUtils;

import rx.Observable;

public class IncomeActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.rbToday)
    RadioButton rbToday;
    @BindView(R.id.rbYesterday)
    RadioButton rbYesterday;
    @BindView(R.id.rbMonth)
    RadioButton rbMonth;
    @BindView(R.id.rblastMonth)
    RadioButton rblastMonth;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tvTBPrice)
    TextView tvTBPrice;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tvPDDPrice)
    TextView tvPDDPrice;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tvJDPrice)
    TextView tvJDPrice;
    @BindView(R.id.tvTB)
    TextView tvTB;
    @BindView(R.id.tvPDD)
    TextView tvPDD;
    @BindView(R.id.tvJD)
    TextView tvJD;
    @BindView(R.id.tvTeam1)
    TextView tvTeam1;
    @BindView(R.id.tvTeamTBPrice)
    TextView tvTeamTBPrice;
    @BindView(R.id.tvTeam2)
    TextView tvTeam2;
    @BindView(R.id.tvTeamPDDPrice)
    TextView tvTeamPDDPrice;
    @BindView(R.id.tvTeam3)
    TextView tvTeam3;
    @BindView(R.id.tvTeamJDPrice)
    TextView tvTeamJDPrice;
    @BindView(R.id.tvTeam4)
    TextView tvTeam4;
    @BindView(R.id.tvTeamTB)
    TextView tvTeamTB;
    @BindView(R.id.tvTeam5)
    TextView tvTeam5;
    @BindView(R.id.tvTeamPDD)
    TextView tvTeamPDD;
    @BindView(R.id.tvTeam6)
    TextView tvTeam6;
    @BindView(R.id.tvTeamJD)
    TextView tvTeamJD;
    @BindView(R.id.tvTeam7)
    TextView tvTeam7;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tvSharePrice)
    TextView tvSharePrice;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    /**
     * Stays null until a 200 response arrives; the checked-change listener and all four
     * setDataView methods read it, and the listener's null check keeps them from running before
     * then.
     */
    private IncomeBean.ResultBean result;

    @Override
    public void initView() {
        setContentView(R.layout.activity_income);
    }

    @Override
    public void initData() {

        tvTitle.setText("收益报表");
        ivBack.setVisibility(View.VISIBLE);
        // The request starts before the listener is attached, and the listener ignores changes
        // while result is null, so the first render after loading always comes from setDataView1
        // in httpResponse, whichever button is checked.
        getNet();
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // no data loaded yet
                if (result == null) {
                    return;
                }
                // Each case maps one button to the period whose getters it reads; any other id
                // leaves the rows unchanged.
                switch (checkedId) {
                    case R.id.rbToday:
                        setDataView1();
                        break;
                    case R.id.rbYesterday:
                        setDataView2();
                        break;
                    case R.id.rbMonth:
                        setDataView3();
                        break;
                    case R.id.rblastMonth:
                        setDataView4();
                        break;
                }
            }
        });
    }

    private void getNet() {

        // The loader shown here is dismissed in httpResponse, the single callback for this
        // request.
        showLoading();
        BaseParameter param = BaseParameter.getHashMap();

        Observable<IncomeBean> observable = RtRxOkHttp
                .getApiService()
                .getIncomeNet(param);

        param.put("token", SPUtils.getToken());
        // Request code 1 comes back as what in httpResponse, where case 1 casts the payload to
        // IncomeBean; another request through this listener needs its own code and case there.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * The loader is dismissed either way. When isSuccess is false, only the retry message is shown.
     */
    @Override
    public void httpResponse(Object o, boolean isSuccess, int what) {

        dismissLoading();
        if (isSuccess) {
            switch (what) {
                case 1:
                    IncomeBean bean = (IncomeBean) o;
                    // A code other than 200 leaves result null and the rows empty and shows no
                    // message, so the radio buttons stay inert.
                    if (bean.getCode() == 200) {
                        result = bean.getResult();
                        tvAllPrice.setText(bean.getResult().getGold());
                        // Today is the period shown after each load.
                        setDataView1();
                    }
                    break;
            }

        } else {
            toastMsg("网络不稳定,请稍后重试");
        }
    }

    private void setDataView1() {
        // Fills the headline total, then the personal money and bar for the TB, PDD and JD rows,
        // then the team money and bars for the same three rows, all from the today getters.
        tvPrice.setText("收益:" + result.getToday_gold_money() + "元");
        tvTBPrice.setText(result.getToday_tb_my_money());
        tvPDDPrice.setText(result.getToday_pdd_my_money());
        tvJDPrice.setText(result.getToday_jd_my_money());

        setTextViewWidth(tvTB, result.getPoint_today_tb());
        setTextViewWidth(tvPDD, result.getPoint_today_pdd());
        setTextViewWidth(tvJD, result.getPoint_today_jd());

        tvTeamTBPrice.setText(result.getToday_tb_team_money());
        tvTeamPDDPrice.setText(result.getToday_pdd_team_money());
        tvTeamJDPrice.setText(result.getToday_jd_team_money());

        setTextViewWidth(tvTeamTB, result.getPoint_team_today_tb());
        setTextViewWidth(tvTeamPDD, result.getPoint_team_today_pdd());
        setTextViewWidth(tvTeamJD, result.getPoint_team_today_jd());
    }

    private void setDataView2() {
        // Same layout as setDataView1, filled from the yesterday getters.
        tvPrice.setText("收益:" + result.getYesterday_gold_money() + "元");
        tvTBPrice.setText(result.getYesterday_tb_my_money());
        tvPDDPrice.setText(result.getYesterday_pdd_my_money());
        tvJDPrice.setText(result.getYesterday_jd_my_money());

        setTextViewWidth(tvTB, result.getPoint_yesterday_tb());
        setTextViewWidth(tvPDD, result.getPoint_yesterday_pdd());
        setTextViewWidth(tvJD, result.getPoint_yesterday_jd());

        tvTeamTBPrice.setText(result.getYesterday_tb_team_money());
        tvTeamPDDPrice.setText(result.getYesterday_pdd_team_money());
        tvTeamJDPrice.setText(result.getYesterday_jd_team_money());

        setTextViewWidth(tvTeamTB, result.getPoint_team_yesterday_tb());
        setTextViewWidth(tvTeamPDD, result.getPoint_team_yesterday_pdd());
        setTextViewWidth(tvTeamJD, result.getPoint_team_yesterday_jd());
    }

    private void setDataView3() {
        // Same layout as setDataView1, filled from the cur getters.
        tvPrice.setText("收益:" + result.getCur_gold_money() + "元");
        tvTBPrice.setText(result.getCur_tb_my_money());
        tvPDDPrice.setText(result.getCur_pdd_my_money());
        tvJDPrice.setText(result.getCur_jd_my_money());

        setTextViewWidth(tvTB, result.getPoint_cur_tb());
        setTextViewWidth(tvPDD, result.getPoint_cur_pdd());
        setTextViewWidth(tvJD, result.getPoint_cur_jd());

        tvTeamTBPrice.setText(result.getCur_tb_team_money());
        tvTeamPDDPrice.setText(result.getCur_pdd_team_money());
        tvTeamJDPrice.setText(result.getCur_jd_team_money());

        setTextViewWidth(tvTeamTB, result.getPoint_team_cur_tb());
        setTextViewWidth(tvTeamPDD, result.getPoint_team_cur_pdd());
        setTextViewWidth(tvTeamJD, result.getPoint_team_cur_jd());
    }

    private void setDataView4() {
        // Same layout as setDataView1, filled from the last getters.
        tvPrice.setText("收益:" + result.getLast_gold_money() + "元");
        tvTBPrice.setText(result.getLast_tb_my_money());
        tvPDDPrice.setText(result.getLast_pdd_my_money());
        tvJDPrice.setText(result.getLast_jd_my_money());

        setTextViewWidth(tvTB, result.getPoint_last_tb());
        setTextViewWidth(tvPDD, result.getPoint_last_pdd());
        setTextViewWidth(tvJD, result.getPoint_last_jd());

        tvTeamTBPrice.setText(result.getLast_tb_team_money());
        tvTeamPDDPrice.setText(result.getLast_pdd_team_money());
        tvTeamJDPrice.setText(result.getLast_jd_team_money());

        setTextViewWidth(tvTeamTB, result.getPoint_team_last_tb());
        setTextViewWidth(tvTeamPDD, result.getPoint_team_last_pdd());
        setTextViewWidth(tvTeamJD, result.getPoint_team_last_jd());
    }

    //设置条的宽度
    private void setTextViewWidth(TextView view, String pointText) {
        // pointText must parse as a float: null or non-numeric text throws here before the view is
        // touched, and the exception leaves httpResponse or the radio listener, whichever called
        // in.
        float point = Float.parseFloat(pointText);
        // The label shows the raw string, not the adjusted value used for the width.
        view.setText("" + pointText);
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();
        // Zero or negative points get a fixed base of 20, so an empty bar still has width, while
        // positive points get an offset of 40 and are always wider than that. For example, "0" or
        // "-3" gives 20 * 30 = 600, and "2.5" gives 42.5 * 30 = 1275, before conversion.
        if (point <= 0) {
            point = 0 + 20;
        } else {
            point = point + 40;
        }
        // The scaled value goes through StringUtils.px2dp and the int it returns becomes the
        // layout width; reusing the view's existing LayoutParams keeps its other layout settings.
        int w = StringUtils.px2dp(this, point * 30);
        linearParams.width = w;
        view.setLayoutParams(linearParams);
    }

}
