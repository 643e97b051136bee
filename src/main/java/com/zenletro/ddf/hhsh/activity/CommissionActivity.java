/*
 * Shows a fixed commission-rules page; its only behaviour is setting the title and closing when
 * the back icon is tapped.
 */
package com.zenletro.ddf.hhsh.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseActivity;

/**
 * 佣金制度
 */

public class CommissionActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void initView() {
        setContentView(R.layout.activity_commission);
    }

    @Override
    public void initData() {
        tvTitle.setText("佣金制度");
    }

    /**
     * Left empty, so unlike AutotrophyActivity this screen is not registered with MyApp.
     */
    @Override
    public void addActivity() {

    }

    @OnClick({R.id.ivBack})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
