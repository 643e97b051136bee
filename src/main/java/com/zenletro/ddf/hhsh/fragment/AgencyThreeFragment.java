/*
 * Inflates fragment_agency_three and sets its title. tvTitle is filled in by the generated
 * AgencyThreeFragment_ViewBinding.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseFragment;

public class AgencyThreeFragment extends BaseFragment {
    @BindView(com.zenletro.ddf.hhsh.R.id.tv_title)
    TextView tvTitle;

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_agency_three, null);
        return view;

    }

    @Override
    public void initData() {
        tvTitle.setText("金牌代理");
    }
}
