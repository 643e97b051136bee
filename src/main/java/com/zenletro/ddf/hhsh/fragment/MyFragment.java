/*
 * Supplies no view of its own and loads nothing; both BaseFragment hooks are empty.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.view.View;

import com.zenletro.ddf.hhsh.base.BaseFragment;

public class MyFragment extends BaseFragment {

    @Override
    public View initView() {
        return null;
    }

    @Override
    public void initData() {

    }
}
