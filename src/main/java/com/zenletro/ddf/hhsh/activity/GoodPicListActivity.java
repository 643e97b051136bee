/*
 * Shows a product's picture list, one row per string in the content of the GoodDesInfo.ResultBean
 * passed in. initView reads that bean from the intent extra "info", and initData later feeds its
 * content into a vertical RecyclerView through an adapter from AdapterUtil, so initData depends on
 * initView having run. The back icon closes the screen.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.GoodDesInfo;

/**
 * 商品图文详情
 */
public class GoodPicListActivity extends BaseActivity {
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * The launching intent must carry a serializable ResultBean under the key "info"; initData
     * dereferences it without a check.
     */
    private GoodDesInfo.ResultBean info;

    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_good_pic_list);
        info = (GoodDesInfo.ResultBean) getIntent().getSerializableExtra("info");
    }

    @Override
    public void initData() {
        tvTitle.setText("商品详情");
        // Shown here because its click is the only exit the screen binds.
        ivBack.setVisibility(View.VISIBLE);
        adapter = AdapterUtil.getGoodPicListAdapter(this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);
        // setNewData replaces the adapter's list with the content strings and redraws, one row per
        // string.
        adapter.setNewData(info.getContent());
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * Only ivBack is wired; it ends the activity and returns to the previous screen.
     */
    @OnClick({R.id.ivBack})
    public void onViewClicked() {
        finish();
    }

}
