/*
 * Agency purchase screen where the user picks one of two price options, opens the payment panel
 * and pays through the Alipay SDK. The click handler keeps gold, the amount sent to the server and
 * shown on tvPay, in step with isMonth. Tapping tvPay requests an order with tag 1, and a response
 * with code 201 hands its sign to setAliPay. The blocking payV2 call runs on a new thread, and its
 * result map comes back through mHandler, which turns the result status into a toast.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseFragment;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.bean.AlipayBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import java.util.Map;

import rx.Observable;

public class AgencyTwoFragment extends BaseFragment implements HttpRxListener {

    @BindView(com.zenletro.ddf.hhsh.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.view)
    View view;
    Unbinder unbinder;
    @BindView(com.zenletro.ddf.hhsh.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.tvView2)
    TextView tvView2;
    @BindView(R.id.llPric2)
    LinearLayout llPric2;
    @BindView(R.id.tvMonth1)
    TextView tvMonth1;
    @BindView(R.id.tvPrice1)
    TextView tvPrice1;
    @BindView(R.id.tvView1)
    TextView tvView1;
    @BindView(R.id.llPric1)
    LinearLayout llPric1;
    @BindView(R.id.rlPay)
    RelativeLayout rlPay;
    @BindView(R.id.llPay)
    LinearLayout llPay;
    @BindView(com.zenletro.ddf.hhsh.R.id.tvPay)
    TextView tvPay;

    /**
     * Starts at 0.1 and holds 28 or 280 once an option has been chosen.
     */
    private String gold = "0.1";
    /**
     * Starts false, so only llPric1 reacts to the first option click.
     */
    private boolean isMonth = false;

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), com.zenletro.ddf.hhsh.R.layout.fragment_agency_two, null);
        return view;
    }

    @Override
    public void initData() {
        tvTitle.setText("海惠生活代理");
    }

    @OnClick({com.zenletro.ddf.hhsh.R.id.tvPay, R.id.llPric1, R.id.llPric2, R.id.rlPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llPric1:
                // Acts only when isMonth is false: from the start, one click sets it to true and
                // gold to 28, and a second llPric1 click does nothing.
                if (!isMonth ) {
                    isMonth = isMonth ? false : true;
                    gold = "28";
                    setState();
                }
                break;
            case R.id.llPric2:
                // Mirror case: only after llPric1 has set isMonth to true does this click switch
                // it back to false, with gold 280.
                if ( isMonth ) {
                    isMonth = isMonth ? false : true;
                    gold = "280";
                    setState();
                }
                break;
            case R.id.rlPay:
                // Swaps the pay row for the full payment panel; no code here switches it back.
                rlPay.setVisibility(View.GONE);
                llPay.setVisibility(View.VISIBLE);

                break;
            case com.zenletro.ddf.hhsh.R.id.tvPay:
                getPayNet();

                break;
        }
    }

    private void setState() {
        tvPay.setText(gold+"元");
        // The two backgrounds swap places: when isMonth is true, llPric1 gets bg_agency4 and
        // llPric2 gets bg_agency5, and the reverse otherwise.
        if (isMonth) {
            llPric1.setBackground(getResources().getDrawable(R.drawable.bg_agency4));
            llPric2.setBackground(getResources().getDrawable(R.drawable.bg_agency5));
        } else {
            llPric2.setBackground(getResources().getDrawable(R.drawable.bg_agency4));
            llPric1.setBackground(getResources().getDrawable(R.drawable.bg_agency5));
        }
    }

    private void getPayNet() {
        showLoding();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<AlipayBean> alipayBeanObservable = RtRxOkHttp.getApiService().getAlipayNet(hashMap);
        // Token and gold are added to the same map object that was passed to getAlipayNet.
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("gold", gold);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), alipayBeanObservable, this, 1);

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    AlipayBean payBean = (AlipayBean) info;
                    // Only code 201 starts the payment; any other code on a successful response is
                    // ignored without a message.
                    if (payBean.getCode() == 201) {
                        setAliPay(payBean.getResult().getSign());
                    }
                    break;

            }
        } else {
            toastMsg("网络不稳定,请稍后重试");
        }
    }

    private void setAliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment ends, which is why it runs on its own thread.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                // The result map goes to mHandler so the toast runs on the handler's thread
                // instead of this worker.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * msg.what is never checked, so every message is treated as a payment result.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> map = (Map<String, String>) msg.obj;

            String resultStatus = map.get("resultStatus");

            // Status 9000 shows a success toast and 6001 a cancelled toast; any other value,
            // including a missing one, shows a failure toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                toastMsg("支付成功");
            } else {
                if (TextUtils.equals(resultStatus, "6001")) {
                    toastMsg("取消了支付");
                } else {
                    toastMsg("支付失败");
                }
            }
        }
    };
}
