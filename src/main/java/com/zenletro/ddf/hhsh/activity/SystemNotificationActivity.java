/*
 * Message list screen backed by a RecyclerView and an adapter from AdapterUtil. Checking a radio
 * button sets type ("2" for rbAll, "1" for rbZS) and fetches immediately. Pull-to-refresh resets
 * page to 1 and fetches again with whatever type is current, which starts as the empty string.
 * Each tag 1 response replaces the whole adapter list, and initData itself requests nothing.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.BaseParameter;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.SystemBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import rx.Observable;

public class SystemNotificationActivity extends BaseActivity  implements HttpRxListener, PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rc_sys)
    RecyclerView rc_sys;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbZS)
    RadioButton rbZS;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;

    private BaseQuickAdapter<SystemBean.ResultBean, BaseViewHolder> adapter;
    /**
     * Only ever assigned 1 in this class, so the page==1 check in httpResponse holds for every
     * response.
     */
    private int page = 1;
    /**
     * Empty until a radio button is checked, so a refresh before any selection sends type "".
     */
    private String type = "";


    @Override
    public void initView() {
        setContentView(R.layout.activity_systemnotification);
    }

    @Override
    public void initData() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        tvTitle.setText("消息");
        initRecy();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    private void initRecy() {
        adapter = AdapterUtil.getSystemAdapter(this);
        rc_sys.setLayoutManager(new LinearLayoutManager(this));
        rc_sys.setAdapter(adapter);
        // Fetching on each check change means re-selecting a different button reloads the list at
        // once, with no refresh gesture needed.
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Ids other than the two buttons leave type unchanged but still trigger a fetch.
                switch (checkedId) {
                    case R.id.rbAll:
                        type = "2";
                        break;
                    case R.id.rbZS:
                        type = "1";
                        break;
                }
                getSystemNet();
            }
        });
    }

    private void getSystemNet() {
        BaseParameter map = BaseParameter.getHashMap();
        Observable<SystemBean> observable = RtRxOkHttp.getApiService().getSystemNet(map);
        map.put("token", SPUtils.getToken());
        map.put("type", type);
        // Tag 1 routes the reply to the single case in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);

    }

    @OnClick(R.id.ivBack)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        if (isSuccess) {
            switch (sort) {
                case 1:
                    // Stops the pull-to-refresh spinner before the list is replaced.
                    if (page==1){
                        pullRefreshLayout.setRefreshing(false);
                    }
                    SystemBean systemBean = (SystemBean) info;
                    // setNewData swaps in the new list rather than appending, so each fetch shows
                    // only the latest result set.
                    adapter.setNewData(systemBean.getResult());
                    break;
            }
        }
    }

    /**
     * Drag movement notifications from the refresh layout are ignored.
     */
    @Override
    public void onMove(boolean ismove) {

    }

    /**
     * Resets paging first so the response clears the spinner, then reloads with the current type.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getSystemNet();
    }
}
