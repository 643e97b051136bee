/*
 * Shows one of two child fragments, AppFragment or TBFragment, inside the flAll container,
 * switched by the rbApp and rbTB radio buttons. initData attaches the radio group listener and
 * then shows position 0. Each child is created and added the first time it is picked; after that,
 * switching only hides the current one and shows the other in a single transaction, so each child
 * keeps its own state.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.base.BaseFragment;

public class TicketFragment extends BaseFragment{
    @BindView(R.id.rbApp)
    RadioButton rbApp;
    @BindView(R.id.rbTB)
    RadioButton rbTB;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.flAll)
    FrameLayout flAll;
    /**
     * Stays null until its position is first selected; once set, it means the fragment has already
     * been added to the child fragment manager and only needs to be shown.
     */
    private AppFragment app;
    private TBFragment tb;

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_ticket, null);
        return view;
    }

    @Override
    public void initData() {
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Checked ids other than the two radio buttons fall through and change nothing.
                switch (checkedId) {
                    case R.id.rbApp:
                        selectedFragment(0);
                        break;
                    case R.id.rbTB:
                        selectedFragment(1);
                        break;
                }

            }

        });

        // Shows the first child at startup; the radio buttons are not touched here, so which one
        // appears checked depends on the layout.
        selectedFragment(0);
    }

    /**
     * Example: the first call with 1 while app exists hides app, adds a new tb to flAll and
     * commits. A later call with 0 hides both and shows app again. A position other than 0 or 1
     * hides both and leaves the container empty.
     */
    public void selectedFragment(int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (app == null) {

                    app = new AppFragment();
                    transaction.add(R.id.flAll, app);

                } else {

                    transaction.show(app);
                }
                break;
            case 1:
                if (tb == null) {

                    tb = new TBFragment();
                    transaction.add(R.id.flAll, tb);

                } else {

                    transaction.show(tb);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Only children that have already been created are hidden, since a null fragment cannot be
     * passed to the transaction.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (app != null) {
            transaction.hide(app);
        }
        if (tb != null) {
            transaction.hide(tb);
        }
    }

}
