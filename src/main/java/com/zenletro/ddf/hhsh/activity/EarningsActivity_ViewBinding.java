/*
 * Fills EarningsActivity's back icon and its text fields from the layout. Clicks on three views,
 * the back icon, rl_tx and tv_more, all go to one OnClick(View), which gets the clicked view to
 * tell them apart. The binding also keeps the views that get listeners in its own fields, so
 * unbind can detach the listeners after nulling the activity's fields. The content view has to be
 * set before construction, and unbind may be called once.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for EarningsActivity: sets its fields and click listeners; unbind clears them.
 */
public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewIv_back;

  private View viewRl_tx;

  private View viewTv_more;

  @UiThread
  public EarningsActivity_ViewBinding(EarningsActivity target) {
    // The window decor view is the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningsActivity_ViewBinding(final EarningsActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click target, so it is looked up once, cast for the field, and
    // kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIv_back = view;
    // DebouncingOnClickListener drops clicks on any debounced view until its posted re-enable runs
    // on the main thread, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_month_xs = Utils.findRequiredViewAsType(source, R.id.tv_month_xs, "field 'tv_month_xs'", TextView.class);
    target.tv_ear_month = Utils.findRequiredViewAsType(source, R.id.tv_ear_month, "field 'tv_ear_month'", TextView.class);
    target.tv_ear_lj = Utils.findRequiredViewAsType(source, R.id.tv_ear_lj, "field 'tv_ear_lj'", TextView.class);
    target.tv_ear_tx = Utils.findRequiredViewAsType(source, R.id.tv_ear_tx, "field 'tv_ear_tx'", TextView.class);
    target.yv_ear_wjs = Utils.findRequiredViewAsType(source, R.id.yv_ear_wjs, "field 'yv_ear_wjs'", TextView.class);
    // rl_tx and tv_more have no field in the activity, so only the binding holds them. If either
    // id is missing, the lookup throws with a message naming the method.
    view = Utils.findRequiredView(source, R.id.rl_tx, "method 'OnClick'");
    viewRl_tx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'OnClick'");
    viewTv_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_month_xs = null;
    target.tv_ear_month = null;
    target.tv_ear_lj = null;
    target.tv_ear_tx = null;
    target.yv_ear_wjs = null;

    // Each listener captures the activity as target, so removing the listeners drops that last
    // link from these views back to the activity.
    viewIv_back.setOnClickListener(null);
    viewIv_back = null;
    viewRl_tx.setOnClickListener(null);
    viewRl_tx = null;
    viewTv_more.setOnClickListener(null);
    viewTv_more = null;
  }
}
