/*
 * Shows the privilege page for the user level given by the "type" extra, together with the stored
 * avatar and nickname. initData reads the extra and calls initViewData. For "1", "2" or "3",
 * initViewData sets the title and level label, chooses the icon for each of the three circles,
 * shows one of three detail panels and sets the progress bar. The avatar and nickname come from
 * SPUtils, not from the intent.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.AdapterUtil;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.utils.SPUtils;

public class PrivilegeActivity extends BaseActivity {
    /**
     * Replaced in initData by the "type" extra, so "1" holds only until then.
     */
    private String type = "1";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sdvHead)
    SimpleDraweeView sdvHead;
    @BindView(R.id.ivHG)
    ImageView ivHG;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ivCricle1)
    ImageView ivCricle1;
    @BindView(R.id.ivCricle2)
    ImageView ivCricle2;
    @BindView(R.id.ivCricle3)
    ImageView ivCricle3;
    @BindView(R.id.tvAgency1)
    TextView tvAgency1;
    @BindView(R.id.llOne)
    View llOne;
    @BindView(R.id.llTwO)
    View llTwO;
    @BindView(R.id.llThree)
    View llThree;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivDJ)
    ImageView ivDJ;
    @BindView(R.id.ivDJ2)
    ImageView ivDJ2;

    @Override
    public void initView() {
        setContentView(R.layout.activity_privilege);
    }

    @Override
    public void initData() {
        ivBack.setVisibility(View.VISIBLE);
        // Must be read before initViewData, which switches on it.
        type = getIntent().getStringExtra("type");

        initViewData();

        // Taken from SPUtils, so the header shows the stored values whatever the intent carries.
        AdapterUtil.setImg(sdvHead, SPUtils.getHeadUrl());
        tvName.setText(SPUtils.getNickName());

    }

    /**
     * Each level gives icon_privilege_cricle1 to one more circle and raises the progress: "1"
     * gives it to circle 1 at 25, "2" to circles 1 and 2 at 50, and "3" to all three at 100.
     * Levels 1 and 2 show ivDJ, while level 3 shows ivDJ2 instead. Each level shows only its own
     * panel, llOne, llTwO or llThree. Any other code leaves every view as the layout set it.
     */
    private void initViewData() {
        switch (type) {
            case "1"://粉丝
                tvTitle.setText("粉丝特权");
                tvState.setText("粉丝");
                ivCricle1.setImageResource(R.mipmap.icon_privilege_cricle1);
                ivCricle2.setImageResource(R.mipmap.icon_privilege_cricle2);
                ivCricle3.setImageResource(R.mipmap.icon_privilege_cricle2);
                llOne.setVisibility(View.VISIBLE);
                ivDJ.setVisibility(View.VISIBLE);
                llTwO.setVisibility(View.GONE);
                ivDJ2.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                progressBar.setProgress(25);
                break;
            case "2"://代理
                tvTitle.setText("代理特权");
                tvState.setText("代理");
                ivCricle1.setImageResource(R.mipmap.icon_privilege_cricle1);
                ivCricle2.setImageResource(R.mipmap.icon_privilege_cricle1);
                ivCricle3.setImageResource(R.mipmap.icon_privilege_cricle2);
                llOne.setVisibility(View.GONE);
                ivDJ.setVisibility(View.VISIBLE);
                ivDJ2.setVisibility(View.GONE);
                llTwO.setVisibility(View.VISIBLE);
                llThree.setVisibility(View.GONE);
                progressBar.setProgress(50);
                break;
            case "3"://金牌代理
                tvTitle.setText("金牌代理特权");
                tvState.setText("金牌代理");
                ivCricle1.setImageResource(R.mipmap.icon_privilege_cricle1);
                ivCricle2.setImageResource(R.mipmap.icon_privilege_cricle1);
                ivCricle3.setImageResource(R.mipmap.icon_privilege_cricle1);
                llOne.setVisibility(View.GONE);
                llTwO.setVisibility(View.GONE);
                ivDJ.setVisibility(View.GONE);
                llThree.setVisibility(View.VISIBLE);
                ivDJ2.setVisibility(View.VISIBLE);
                progressBar.setProgress(100);
                break;
        }
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * Only iv_back has a case; a tvAgency1 click reaches this method and falls through the switch.
     */
    @OnClick({R.id.iv_back, R.id.tvAgency1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
