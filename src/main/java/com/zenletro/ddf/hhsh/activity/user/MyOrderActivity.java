/*
 * Shows orders as four pager pages, one OrderFragment per order state, with a tab row kept in step
 * with the pager in both directions. Three filters, platform, role and month, live in activity
 * fields. Changing any of them clears the loaded flags and loads only the current page; the other
 * pages load when they become current. A page can load only once its view exists, so a fragment
 * lifecycle callback loads the current page when its view is created, as happens for the first
 * page on opening.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.adapter.MyOrderVPAdapter;
import com.zenletro.ddf.hhsh.base.BaseActivity;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.bean.TabInfo;
import com.zenletro.ddf.hhsh.fragment.OrderFragment;
import com.zenletro.ddf.hhsh.view.NoPreloadViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 我的订单: one OrderFragment page per order state (the tabs), filtered by platform (rgroup),
 * role (rgroup2) and month (ivCalendar). Views are bound by MyOrderActivity_ViewBinding.
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * Assigned by the binding class and null until it runs, so initData, which uses them, depends
     * on the binding having happened first.
     */
    View view;
    ImageView ivBack;
    TextView tvTitle;
    RadioButton rbTB;
    RadioButton rbJD;
    RadioButton rbPDD;
    RadioGroup rgroup;
    RadioButton rbMe;
    RadioButton rb代理;
    RadioButton rbJunior代理;
    RadioGroup rgroup2;
    ImageView ivCalendar;
    NoPreloadViewPager npvp;
    TabLayout tabLayout;

    /**
     * Tab i sends order "i+1".
     */
    private static final String[] TITLES = {"全部", "已付款", "已结算", "已失效"};
    /**
     * listTab, fragments and loaded are all indexed by page position, with one entry per TITLES
     * entry.
     */
    private List<TabInfo> listTab = new ArrayList<>();
    private List<OrderFragment> fragments = new ArrayList<>();
    /**
     * loaded[i] is true once page i has been sent the current filters; reload sets all of them
     * back to false.
     */
    private boolean[] loaded = new boolean[TITLES.length];
    // 1淘宝 2拼多多 3京东
    private String type = "1";
    // 1我的 2代理 3下级代理
    private String user_type = "1";
    // "yyyy-MM"; empty means every month
    private String datatime = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_order);
    }

    @Override
    public void initData() {
        tvTitle.setText("我的订单");
        // All four fragments start with the same default filters: platform 1, role 1 and every
        // month.
        for (int i = 0; i < TITLES.length; i++) {
            listTab.add(new TabInfo());
            fragments.add(OrderFragment.newInstanse(order(i), type, user_type, datatime));
            tabLayout.addTab(tabLayout.newTab().setText(TITLES[i]));
        }
        // OrderFragment sends nothing by itself. A page loads when it is the current one and its
        // view is ready, so the pages the pager keeps beside it are not loaded in advance.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // indexOf gives -1 for a fragment not in the list, which never equals a page
                // position, so other fragments are ignored; by this callback getView is set, so
                // loadCurrent's check passes.
                if (fragments.indexOf(f) == npvp.getCurrentItem()) {
                    loadCurrent();
                }
            }
        }, false);
        // The callback is registered before the adapter is set, so fragments that the pager adds
        // for its first page are seen.
        npvp.setAdapter(new MyOrderVPAdapter(getSupportFragmentManager(), listTab, fragments, this));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                npvp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        npvp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                // A swipe selects the matching tab, whose listener then sets the pager to the page
                // it is already on; a tab tap has already selected the tab, so it is not selected
                // again.
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
                // Called on every page change; for a page already loaded with the current filters,
                // the flag makes this a no-op.
                loadCurrent();
            }
        });
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside these three leaves type as it was but still reloads.
                if (checkedId == R.id.rbTB) {
                    type = "1";
                } else if (checkedId == R.id.rbPDD) {
                    type = "2";
                } else if (checkedId == R.id.rbJD) {
                    type = "3";
                }
                reload();
            }
        });
        rgroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbMe) {
                    user_type = "1";
                } else if (checkedId == R.id.rb代理) {
                    user_type = "2";
                } else if (checkedId == R.id.rbJunior代理) {
                    user_type = "3";
                }
                reload();
            }
        });
    }

    private String order(int position) {
        return (position + 1) + "";
    }

    /**
     * A filter change: every page must load again, the current one at once.
     */
    private void reload() {
        // For example, after pages 0 and 2 have loaded, a filter change while on page 2 clears
        // both flags and reloads page 2 now; page 0 loads again when it is next shown.
        for (int i = 0; i < loaded.length; i++) {
            loaded[i] = false;
        }
        loadCurrent();
    }

    /**
     * Loads the current page from page 1 unless it already shows the current filter.
     */
    private void loadCurrent() {
        int i = npvp.getCurrentItem();
        OrderFragment fragment = fragments.get(i);
        // A page whose view is not created yet keeps its flag false, so the lifecycle callback or
        // a later page change loads it.
        if (!loaded[i] && fragment.getView() != null) {
            loaded[i] = true;
            fragment.setParam(order(i), type, user_type, datatime, true);
        }
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    public void onViewClicked(View v) {
        // Only ivBack and ivCalendar are handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivCalendar:
                // The dialog always opens on today, not on the month already chosen.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // DatePicker months run from 0 to 11, hence month + 1, so month 8 is
                        // written as 09. The day is dropped, so the filter covers the whole month,
                        // and Locale.US keeps the digits ASCII.
                        datatime = String.format(Locale.US, "%d-%02d", year, month + 1);
                        reload();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }
}
