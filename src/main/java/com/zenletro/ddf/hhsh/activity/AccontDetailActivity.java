/*
 * Shows an account detail list with pull-to-refresh. initData sets the refresh style and listener,
 * attaches the adapter from AdapterUtil to a vertical RecyclerView, sets the title and sends the
 * first request. onRefresh repeats that request. httpResponse, reached with sort 1, stops the
 * refresh spinner and, when the reply code is 200, replaces the whole list with the returned data.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.zenletro.ddf.hhsh.bean.EarBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import rx.Observable;

public class AccontDetailActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener{
    @BindView(R.id.re_accont)
    RecyclerView re_accont;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    private BaseQuickAdapter<String, BaseViewHolder> recyadapter;
    /**
     * Page number; it is only ever set to 1 in this class, so the spinner check in httpResponse
     * always passes.
     */
    private int page = 1;
    @Override
    public void initView() {
        setContentView(R.layout.activity_accontdetail);
    }

    @Override
    public void initData() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        // The adapter must exist before getNet runs, since the reply calls setNewData on it.
        initRecy();
        tvTitle.setText("账户明细");
        getNet();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    public void initRecy(){
        recyadapter = AdapterUtil.getAccontDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        re_accont.setLayoutManager(linearLayoutManager);
        re_accont.setAdapter(recyadapter);
    }

    private void getNet(){
        // Only the stored token is sent, and the reply comes back to httpResponse with sort 1.
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<EarBean> earnet = RtRxOkHttp.getApiService().getEarNet(parameter);
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(AccontDetailActivity.this, earnet, this, 1);

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        if(isSuccess){
            switch (sort){
                case 1:
                    // The spinner is stopped before the code check, so a reply with a code other
                    // than 200 still ends the refresh but leaves the list unchanged.
                    if (page == 1){
                        pullRefreshLayout.setRefreshing(false);
                    }
                    EarBean earBean = (EarBean) info;
                    Logger.e("jrq","-------------earBean-----------" + earBean.getResult().getData());
                    if (earBean.getCode() == 200)
                        recyadapter.setNewData(earBean.getResult().getData());
                    break;
            }
        }
    }

    @OnClick({R.id.ivBack})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ivBack: //返回

                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pulling down restarts from page 1 and fetches again; the list is replaced, not appended
        // to.
        page = 1;
        getNet();
    }

    @Override
    public void onMove(boolean ismove) {

    }
}
