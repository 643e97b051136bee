/*
 * Feeds a ViewPager with fragments given up front. Position i returns fragments.get(i) and takes
 * its title from the category name of titles.get(i).
 */
package com.zenletro.ddf.hhsh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenletro.ddf.hhsh.bean.HomeTypeBean;

import java.util.List;

/**
 * Home pager: page i is fragments.get(i), titled with the name of category i.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<HomeTypeBean.ResultBean> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<HomeTypeBean.ResultBean> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments. The page count comes from fragments
        // alone, so a shorter titles list throws for the last pages.
        return titles.get(position).getCategory_name();
    }
}
