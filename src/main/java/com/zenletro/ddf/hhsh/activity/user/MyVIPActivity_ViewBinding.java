/*
 * Connects MyVIPActivity to its layout: the constructor looks up each view by id, casts it and
 * stores it in the activity's fields, and attaches click listeners that all forward to the
 * activity's single onViewClicked(View) handler. The binding keeps its own references to the four
 * clickable views so that unbind can later detach their listeners. Construction must happen once
 * the activity's layout is in place, since every lookup is required and fails on a missing id.
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.hhsh.R;

public class MyVIPActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled in; unbind sets it to null, which is how a second unbind is detected.
     */
    private MyVIPActivity target;

    /**
     * Kept only so unbind can remove the listeners; the activity has no field for lineLaySearch,
     * so viewLineLaySearch is the sole reference this code holds to that view.
     */
    private View viewIvBack;
    private View viewIvBack2;
    private View viewFloBtn;
    private View viewLineLaySearch;

    @UiThread
    public MyVIPActivity_ViewBinding(MyVIPActivity target) {
        // Uses the window's decor view as the search root, so any view id in the activity's whole
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVIPActivity_ViewBinding(final MyVIPActivity target, View source) {
        this.target = target;

        View view;
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // The description string goes into the IllegalStateException message when the id is absent
        // from the layout, naming both the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // dispatched, so a fast double tap calls onViewClicked once; the handler tells the buttons
        // apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack2, "field 'ivBack2' and method 'onViewClicked'");
        target.ivBack2 = Utils.castView(view, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
        viewIvBack2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only stored, with no listener; findRequiredViewAsType combines the
        // lookup and the cast that are done separately above.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
        target.rbZS = Utils.findRequiredViewAsType(source, R.id.rbZS, "field 'rbZS'", RadioButton.class);
        target.rbTJ = Utils.findRequiredViewAsType(source, R.id.rbTJ, "field 'rbTJ'", RadioButton.class);
        target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
        target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
        target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
        viewFloBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tv_Market = Utils.findRequiredViewAsType(source, R.id.tv_Market, "field 'tv_Market'", TextView.class);
        target.tv_oneMarket = Utils.findRequiredViewAsType(source, R.id.tv_oneMarket, "field 'tv_oneMarket'", TextView.class);
        target.tv_twoMarket = Utils.findRequiredViewAsType(source, R.id.tv_twoMarket, "field 'tv_twoMarket'", TextView.class);
        // Bound for its click only, so the looked-up view is never cast or assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.lineLaySearch, "method 'onViewClicked'");
        viewLineLaySearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVIPActivity target = this.target;
        // A second call fails loudly instead of dereferencing the listener fields that the first
        // call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.ivBack = null;
        target.ivBack2 = null;
        target.tvTitle = null;
        target.rbAll = null;
        target.rbZS = null;
        target.rbTJ = null;
        target.rgroup = null;
        target.recyc = null;
        target.pullRefreshLayout = null;
        target.floBtn = null;
        target.tvNum = null;
        target.tv_Market = null;
        target.tv_oneMarket = null;
        target.tv_twoMarket = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvBack2.setOnClickListener(null);
        viewIvBack2 = null;
        viewFloBtn.setOnClickListener(null);
        viewFloBtn = null;
        viewLineLaySearch.setOnClickListener(null);
        viewLineLaySearch = null;
    }
}
