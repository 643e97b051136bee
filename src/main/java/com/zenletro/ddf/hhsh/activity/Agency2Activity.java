/*
 * Shows one of three agency pages, chosen by the stored user level. initData parses the level and
 * hands it to selectedFragment. In one transaction, selectedFragment hides any page already
 * created and adds or shows the page for level 1, 2 or 3 in flAll. Each page is created only on
 * first use, and the back icon finishes the activity.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.fragment.AgencyOneFragment;
import com.zenletro.ddf.hhsh.fragment.AgencyThreeFragment;
import com.zenletro.ddf.hhsh.fragment.AgencyTwoFragment;
import com.zenletro.ddf.hhsh.utils.SPUtils;

/**
 * 成为代理
 */

public class Agency2Activity extends BaseActivity {

    @BindView(R.id.flAll)
    FrameLayout flAll;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    private AgencyOneFragment agencyFragment;
    private AgencyTwoFragment agencyTwoFragment;
    private AgencyThreeFragment agencyThreeFragment;


    @Override
    public void initView() {
        setContentView(R.layout.activity_agency2);
    }

    @Override
    public void initData() {
        // The level must be a decimal string. "2" shows AgencyTwoFragment, null, empty or
        // non-numeric text makes parseInt throw NumberFormatException, and "0" or "4" leaves flAll
        // empty.
        String level = SPUtils.getLevel();
        // 按等级显示对应的页面
        selectedFragment(Integer.parseInt(level));
    }

    private void hideFragment(FragmentTransaction transaction) {
        // Null checks are needed because each page is created only when its level is first
        // selected.
        if (agencyFragment != null) {
            transaction.hide(agencyFragment);
        }
        if (agencyTwoFragment != null) {
            transaction.hide(agencyTwoFragment);
        }
        if (agencyThreeFragment != null) {
            transaction.hide(agencyThreeFragment);
        }
    }

    /**
     * Can be called again with another level; pages already added are shown rather than added
     * again, so they keep their state.
     */
    public void selectedFragment(int level) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏所有
        hideFragment(transaction);
        // Levels outside 1 to 3 reach default, so the commit only hides pages.
        switch (level) {
            case 1:
                if (agencyFragment == null) {
                    agencyFragment = new AgencyOneFragment();
                    transaction.add(R.id.flAll, agencyFragment);
                } else {
                    transaction.show(agencyFragment);
                }
                break;
            case 2:
                if (agencyTwoFragment == null) {
                    agencyTwoFragment = new AgencyTwoFragment();
                    transaction.add(R.id.flAll, agencyTwoFragment);
                } else {
                    transaction.show(agencyTwoFragment);
                }
                break;
            case 3:
                if (agencyThreeFragment == null) {
                    agencyThreeFragment = new AgencyThreeFragment();
                    transaction.add(R.id.flAll, agencyThreeFragment);
                } else {
                    transaction.show(agencyThreeFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
