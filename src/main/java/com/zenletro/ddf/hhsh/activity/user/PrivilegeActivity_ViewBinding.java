/*
 * Binds PrivilegeActivity's annotated view fields to views found under a source view, and attaches
 * click listeners to iv_back and tvAgency1 that forward to onViewClicked. The one-argument
 * constructor uses the activity window's decor view as the source. unbind nulls every field and
 * detaches both listeners. It works once only: a second call sees target already cleared and
 * throws IllegalStateException.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;

public class PrivilegeActivity_ViewBinding implements Unbinder {
    private PrivilegeActivity target;

    /**
     * The two clickable views are saved so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View view2131296495;
    private View view2131296952;

    @UiThread
    public PrivilegeActivity_ViewBinding(PrivilegeActivity target) {
        // Searches the decor view, so setContentView must have run before this is called, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivilegeActivity_ViewBinding(PrivilegeActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View so the same reference is cast into the field, saved and given
        // the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296495 = view;
        // The debouncing listener drops a repeat click until the main thread re-enables clicks, so
        // a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdvHead, "field 'sdvHead'", SimpleDraweeView.class);
        target.ivHG = Utils.findRequiredViewAsType(source, R.id.ivHG, "field 'ivHG'", ImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.ivCricle1 = Utils.findRequiredViewAsType(source, R.id.ivCricle1, "field 'ivCricle1'", ImageView.class);
        target.ivCricle2 = Utils.findRequiredViewAsType(source, R.id.ivCricle2, "field 'ivCricle2'", ImageView.class);
        target.ivCricle3 = Utils.findRequiredViewAsType(source, R.id.ivCricle3, "field 'ivCricle3'", ImageView.class);
        // Given the same forwarding listener as iv_back, so both views share onViewClicked and are
        // told apart by id.
        view = Utils.findRequiredView(source, R.id.tvAgency1, "field 'tvAgency1' and method 'onViewClicked'");
        target.tvAgency1 = Utils.castView(view, R.id.tvAgency1, "field 'tvAgency1'", TextView.class);
        view2131296952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three fields are declared as View, so they are bound without a type check and
        // accept any view type the layout uses for these ids.
        target.llOne = Utils.findRequiredView(source, R.id.llOne, "field 'llOne'");
        target.llTwO = Utils.findRequiredView(source, R.id.llTwO, "field 'llTwO'");
        target.llThree = Utils.findRequiredView(source, R.id.llThree, "field 'llThree'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.ivDJ = Utils.findRequiredViewAsType(source, R.id.ivDJ, "field 'ivDJ'", ImageView.class);
        target.ivDJ2 = Utils.findRequiredViewAsType(source, R.id.ivDJ2, "field 'ivDJ2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivilegeActivity target = this.target;
        // target is cleared first, so any second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound view tree.
        target.ivBack = null;
        target.tvTitle = null;
        target.sdvHead = null;
        target.ivHG = null;
        target.rlHead = null;
        target.tvName = null;
        target.tvState = null;
        target.ll1 = null;
        target.tvNum = null;
        target.ll2 = null;
        target.ivCricle1 = null;
        target.ivCricle2 = null;
        target.ivCricle3 = null;
        target.tvAgency1 = null;
        target.llOne = null;
        target.llTwO = null;
        target.llThree = null;
        target.progressBar = null;
        target.ivDJ = null;
        target.ivDJ2 = null;

        // The saved references are used here because the fields on target have already been
        // nulled.
        view2131296495.setOnClickListener(null);
        view2131296495 = null;
        view2131296952.setOnClickListener(null);
        view2131296952 = null;
    }
}
