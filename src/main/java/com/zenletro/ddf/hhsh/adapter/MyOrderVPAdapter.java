/*
 * Supplies a ViewPager with a fixed list of order fragments by position, with the page count taken
 * straight from that list's size.
 */
package com.zenletro.ddf.hhsh.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.zenletro.ddf.hhsh.bean.TabInfo;
import com.zenletro.ddf.hhsh.fragment.OrderFragment;

import java.util.List;

public class MyOrderVPAdapter extends FragmentPagerAdapter {
    List<OrderFragment> list;
    private Context context;
    private List<TabInfo> listTab;

    /**
     * The fragment list must be non-null, because getCount and getItem read it directly.
     */
    public MyOrderVPAdapter(FragmentManager fm, List<OrderFragment> list, Context context) {
        super(fm);

        this.list = list;
        this.context = context;
    }

    public MyOrderVPAdapter(FragmentManager fm, List<TabInfo> listTab, List<OrderFragment> list, Context context) {
        super(fm);
        this.list = list;
        this.context = context;
        this.listTab = listTab;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    /**
     * Skipping the superclass call means FragmentPagerAdapter never detaches the fragment, so each
     * page keeps its view after being scrolled off.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不调用父类方法，页面不会被销毁
    }
}
