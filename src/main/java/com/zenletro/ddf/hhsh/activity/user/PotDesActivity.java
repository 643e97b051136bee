/*
 * Shows a paged, pull-to-refresh list of balance detail rows under a summary header that changes
 * with the selected tab. initView reads the intent extras, and initData sets the title, wires the
 * refresh layout, list adapter and tab group, then makes the first request. Refresh, tab changes
 * and load-more all call getNet, which sends the shared page and type fields, so each caller sets
 * those fields before calling it. httpResponse passes a result to setDataAll, which fills the
 * header through setShowHint and then replaces or appends rows in setDataList, depending on page.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenletro.ddf.hhsh.bean.PotDesBean;
import com.zenletro.ddf.hhsh.https.HttpRxListener;
import com.zenletro.ddf.hhsh.https.RtRxOkHttp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import java.util.List;

import rx.Observable;

public class PotDesActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, HttpRxListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rbYuE)
    RadioButton rbYuE;
    @BindView(R.id.rbSY)
    RadioButton rbSY;
    @BindView(R.id.rbYJC)
    RadioButton rbYJC;
    @BindView(R.id.rbTX)
    RadioButton rbTX;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.llOne)
    LinearLayout llOne;
    @BindView(R.id.tvRedPrice)
    TextView tvRedPrice;
    @BindView(R.id.tvTXPrice)
    TextView tvTXPrice;
    @BindView(R.id.tvTI)
    TextView tvTI;
    @BindView(R.id.llTwo)
    LinearLayout llTwo;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    /**
     * Holds the rows of every page loaded so far; page 1 replaces its data and later pages append
     * to it.
     */
    private BaseQuickAdapter<PotDesBean.ResultBean.DataBean, BaseViewHolder> adapter;

    /**
     * Read from the "type" extra and defaults to 1 when the extra is absent. It is sent as
     * "detail_type" on every request and passed on to TXActivity as its "type".
     */
    private int detail_type;//1 佣金池 其他 储蓄罐
    /**
     * Selected tab code. It is sent as "type" and picks the header layout in setShowHint. It
     * starts at "1" to match the rbYuE tab.
     */
    private String type = "1";
    /**
     * page is the 1-based page number of the latest request: load-more raises it before sending,
     * and a failed load-more lowers it again. num comes from the "num" extra and is 0 when the
     * extra is absent.
     */
    private int page = 1, num;
    /**
     * Result block of the latest response, stored before setShowHint reads the header amounts from
     * it.
     */
    private PotDesBean.ResultBean result;

    @Override
    public void initView() {
        setContentView(R.layout.activity_pot_des);
        num = getIntent().getIntExtra("num", 0);
        detail_type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initData() {
        // Only exactly 1 gets the 佣金池 title; any other value, such as 2 or 0, gets the 储蓄罐 title.
        if (detail_type == 1) {
            tvTitle.setText("佣金池明细");
            rbYJC.setVisibility(View.GONE);
        } else {
            tvTitle.setText("储蓄罐明细");
            rbYJC.setVisibility(View.GONE);
        }
        ivBack.setVisibility(View.VISIBLE);
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);//设置刷新样式
        pullRefreshLayout.setOnRefreshListener(this);
        adapter = AdapterUtil.getPotListAdapter(this);
        adapter.setOnLoadMoreListener(this);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);
        // Every tab change reloads from page 1 with the loading dialog shown.
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Maps each radio id to the tab code sent as "type"; an id with no case keeps the
                // previous type but still reloads.
                switch (checkedId) {
                    case R.id.rbYuE:
                        type = "1";
                        break;
                    case R.id.rbSY:
                        type = "2";
                        break;
                    case R.id.rbTX:
                        type = "3";
                        break;
                    case R.id.rbYJ:
                        type = "4";
                        break;
                }
                // Back to page 1, so setDataList replaces the old tab's rows instead of appending
                // to them.
                page = 1;
                getNet(true);
            }
        });
        getNet(true);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.iv_back, R.id.tvTI})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvTI:
                // detail_type goes out as a String extra rather than an int, e.g. 1 becomes "1".
                startActivity(new Intent(this, TXActivity.class).putExtra("type", "" + detail_type));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the response replace the list and lets setDataAll stop the refresh spinner.
        page = 1;
        getNet(true);
    }

    /**
     * Sends the request with this activity as listener and sort code 1, the value httpResponse
     * checks before casting the result to PotDesBean. isShow only decides whether the loading
     * dialog appears; load-more passes false, so the list footer is the only indicator. Every
     * parameter is sent as a string, e.g. page 3 as "3".
     */
    private void getNet(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<PotDesBean> observable = RtRxOkHttp.getApiService().getPotDesNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("page", "" + page);
        hashMap.put("detail_type", "" + detail_type);
        hashMap.put("type", "" + type);
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void onMove(boolean ismove) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request goes out, so getNet sends the next page number, e.g. 1 becomes
        // 2.
        page++;
        getNet(false);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            // Only sort 1 has a case; a success with any other sort does nothing beyond dismissing
            // the dialog.
            switch (sort) {
                case 1:
                    PotDesBean potDesBean = (PotDesBean) info;
                    setDataAll(potDesBean);
                    break;
            }
        } else {
            // On failure the list already shown is left as it was. The spinner stops, and a failed
            // load-more steps back to its page, so that tapping the footer asks for it again.
            pullRefreshLayout.setRefreshing(false);
            // A failed page-1 load keeps page at 1; a failed request for page 3 sets it back to 2.
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
            toastMsg("网络不稳定,请稍后重试");
        }
    }

    private void setDataAll(PotDesBean potDesBean) {
        this.result = potDesBean.getResult();
        setShowHint(type);
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }
        // Any code other than 200 counts as no more data: page 1 clears the list via setNull, and
        // the footer is closed on every page so load-more stops firing.
        if (potDesBean.getCode() == 200) {
            setDataList(potDesBean.getResult().getData());
        } else {
            if (page == 1) {
                adapter.setNull();
            }
            adapter.loadMoreEnd();
        }
    }

    /**
     * Tab "1" shows llTwo with the usable and withdrawable amounts; "2", "3" and "4" show llOne
     * with one labelled total from the matching result field. Any other code leaves the header
     * unchanged.
     */
    private void setShowHint(String type) {
        switch (type) {
            case "1":
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.VISIBLE);
                tvRedPrice.setText(result.getUsable_money());
                tvTXPrice.setText(result.getUsable_withdraw_money());
                break;
            case "2":
                llOne.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                tvHint.setText("累计收益(元)");
                tvPrice.setText(result.getIncome_money());
                break;
            case "4":
                tvHint.setText("累计佣金池(元)");
                tvPrice.setText(result.getFree_money());
                llOne.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                break;
            case "3":
                tvHint.setText("提现总额(元)");
                tvPrice.setText(result.getWithdraw_all_money());
                llOne.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Page 1 replaces the rows and later pages append. A batch shorter than 10 is taken as the
     * last page, so 7 rows ends load-more while exactly 10 keeps it open; if the following page
     * then returns code 200 with no rows, its size of 0 ends load-more.
     */
    private void setDataList(List<PotDesBean.ResultBean.DataBean> result) {
        if (adapter != null) {
            if (page == 1) {
                adapter.setNewData(result);
            } else {
                adapter.addAll(result);
            }
            // 数据全部加载完毕
            if (result.size() < 10) {
                adapter.loadMoreEnd();
            } else {
                // 成功获取更多数据
                adapter.loadMoreComplete();
            }
        }
    }


}
