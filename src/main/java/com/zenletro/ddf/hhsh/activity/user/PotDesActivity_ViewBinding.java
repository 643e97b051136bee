/*
 * Binds PotDesActivity's annotated view fields to views looked up under a source view, and
 * attaches click listeners to iv_back and tvTI that forward to onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that source. unbind reverses the work: it
 * nulls every bound field and detaches both listeners. It can succeed only once, because a second
 * call finds target already cleared and throws IllegalStateException.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.hhsh.R;

public class PotDesActivity_ViewBinding implements Unbinder {
    private PotDesActivity target;

    /**
     * The two clickable views are kept here so unbind can still reach them after the target's
     * fields are nulled.
     */
    private View view2131296495;
    private View view2131297048;

    @UiThread
    public PotDesActivity_ViewBinding(PotDesActivity target) {
        // The lookups search the decor view, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PotDesActivity_ViewBinding(PotDesActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw, naming the quoted field, when an id is missing, so every id
        // bound here must exist in the source layout.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // Found as a plain View first, so one reference serves for the cast into the field, the
        // saved copy and the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296495 = view;
        // The debouncing listener ignores a second click until the main thread re-enables clicks,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rbYuE = Utils.findRequiredViewAsType(source, R.id.rbYuE, "field 'rbYuE'", RadioButton.class);
        target.rbSY = Utils.findRequiredViewAsType(source, R.id.rbSY, "field 'rbSY'", RadioButton.class);
        target.rbYJC = Utils.findRequiredViewAsType(source, R.id.rbYJC, "field 'rbYJC'", RadioButton.class);
        target.rbTX = Utils.findRequiredViewAsType(source, R.id.rbTX, "field 'rbTX'", RadioButton.class);
        target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.llOne, "field 'llOne'", LinearLayout.class);
        target.tvRedPrice = Utils.findRequiredViewAsType(source, R.id.tvRedPrice, "field 'tvRedPrice'", TextView.class);
        target.tvTXPrice = Utils.findRequiredViewAsType(source, R.id.tvTXPrice, "field 'tvTXPrice'", TextView.class);
        // Bound like iv_back, so both clicks land in the single onViewClicked, which tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.tvTI, "field 'tvTI' and method 'onViewClicked'");
        target.tvTI = Utils.castView(view, R.id.tvTI, "field 'tvTI'", TextView.class);
        view2131297048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.llTwo, "field 'llTwo'", LinearLayout.class);
        target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PotDesActivity target = this.target;
        // target is cleared before anything else, so any later unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.rbYuE = null;
        target.rbSY = null;
        target.rbYJC = null;
        target.rbTX = null;
        target.rgroup = null;
        target.tvHint = null;
        target.tvPrice = null;
        target.llOne = null;
        target.tvRedPrice = null;
        target.tvTXPrice = null;
        target.tvTI = null;
        target.llTwo = null;
        target.recyc = null;
        target.pullRefreshLayout = null;

        // Listeners are removed through the saved references because the target's fields are
        // already null at this point.
        view2131296495.setOnClickListener(null);
        view2131296495 = null;
        view2131297048.setOnClickListener(null);
        view2131297048 = null;
    }
}
