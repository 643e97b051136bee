/*
 * Connects PotActivity to its layout: the constructor finds each view by id, casts it and stores
 * it in the activity's fields. For the seven clickable views it also attaches a listener that
 * forwards to the activity's single onViewClicked(View), which branches on the view id. Each
 * clickable view is kept in a field of this class so that unbind can detach its listener again.
 * Lookups are required, so a layout lacking any of these ids fails at construction; unbind may be
 * called once and leaves every bound field of the activity null.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

public class PotActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; unbind sets it to null, and a null here means the bindings
     * were already cleared.
     */
    private PotActivity target;

    /**
     * One field per view that got a click listener, used only by unbind to remove it.
     */
    private View viewIvBack;
    private View viewTvCXG;
    private View viewTvYJ;
    private View viewTvCDes;
    private View viewTvCTX;
    private View viewTvYDes;
    private View viewTvYTX;

    @UiThread
    public PotActivity_ViewBinding(PotActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // view is reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PotActivity_ViewBinding(final PotActivity target, View source) {
        this.target = target;

        View view;
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // The description names both the field and the handler, and it appears in the exception
        // thrown if the id is missing.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener ignores taps that arrive before the previous one has been
        // dispatched, so one fast double tap cannot, for example, start TXActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get no listener; findRequiredViewAsType does the lookup and the cast
        // in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCXG, "field 'tvCXG' and method 'onViewClicked'");
        target.tvCXG = Utils.castView(view, R.id.tvCXG, "field 'tvCXG'", TextView.class);
        viewTvCXG = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvYJ, "field 'tvYJ' and method 'onViewClicked'");
        target.tvYJ = Utils.castView(view, R.id.tvYJ, "field 'tvYJ'", TextView.class);
        viewTvYJ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvCPrice, tvCShouYi and tvCYuE, like their tvY counterparts below, are only stored here;
        // PotActivity.setDataAll writes their text.
        target.tvCPrice = Utils.findRequiredViewAsType(source, R.id.tvCPrice, "field 'tvCPrice'", TextView.class);
        target.tvCShouYi = Utils.findRequiredViewAsType(source, R.id.tvCShouYi, "field 'tvCShouYi'", TextView.class);
        target.tvCYuE = Utils.findRequiredViewAsType(source, R.id.tvCYuE, "field 'tvCYuE'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCDes, "field 'tvCDes' and method 'onViewClicked'");
        target.tvCDes = Utils.castView(view, R.id.tvCDes, "field 'tvCDes'", TextView.class);
        viewTvCDes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCTX, "field 'tvCTX' and method 'onViewClicked'");
        target.tvCTX = Utils.castView(view, R.id.tvCTX, "field 'tvCTX'", TextView.class);
        viewTvCTX = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvYPrice = Utils.findRequiredViewAsType(source, R.id.tvYPrice, "field 'tvYPrice'", TextView.class);
        target.tvYSHouYi = Utils.findRequiredViewAsType(source, R.id.tvYSHouYi, "field 'tvYSHouYi'", TextView.class);
        target.tvYYuE = Utils.findRequiredViewAsType(source, R.id.tvYYuE, "field 'tvYYuE'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvYDes, "field 'tvYDes' and method 'onViewClicked'");
        target.tvYDes = Utils.castView(view, R.id.tvYDes, "field 'tvYDes'", TextView.class);
        viewTvYDes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvYTX, "field 'tvYTX' and method 'onViewClicked'");
        target.tvYTX = Utils.castView(view, R.id.tvYTX, "field 'tvYTX'", TextView.class);
        viewTvYTX = view;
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
        PotActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the listener fields
        // already set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above catches any later call.
        this.target = null;

        // Nulling the activity's fields drops its references to the views; code in PotActivity
        // that reads them after this point sees null.
        target.view = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvCXG = null;
        target.tvYJ = null;
        target.tvCPrice = null;
        target.tvCShouYi = null;
        target.tvCYuE = null;
        target.tvCDes = null;
        target.tvCTX = null;
        target.tvYPrice = null;
        target.tvYSHouYi = null;
        target.tvYYuE = null;
        target.tvYDes = null;
        target.tvYTX = null;

        // Each listener is removed because the anonymous listener holds the activity; the field is
        // then nulled so this object no longer references the view.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvCXG.setOnClickListener(null);
        viewTvCXG = null;
        viewTvYJ.setOnClickListener(null);
        viewTvYJ = null;
        viewTvCDes.setOnClickListener(null);
        viewTvCDes = null;
        viewTvCTX.setOnClickListener(null);
        viewTvCTX = null;
        viewTvYDes.setOnClickListener(null);
        viewTvYDes = null;
        viewTvYTX.setOnClickListener(null);
        viewTvYTX = null;
    }
}
