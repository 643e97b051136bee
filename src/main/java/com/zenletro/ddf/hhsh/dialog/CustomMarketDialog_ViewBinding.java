/*
 * Looks up five TextViews and one exit view in the dialog's view tree, stores the TextViews in the
 * dialog's fields and sends exit taps to its onViewClicked. The binding keeps the dialog and the
 * exit view so unbind can reverse both steps, and a second unbind throws.
 */
package com.zenletro.ddf.hhsh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for CustomMarketDialog: sets its fields and click listeners; unbind clears them.
 */
public class CustomMarketDialog_ViewBinding implements Unbinder {
  private CustomMarketDialog target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewTv_exit;

  /**
   * Needs the dialog's content to be set already, since each required lookup throws when its id is
   * missing from the tree.
   */
  @UiThread
  public CustomMarketDialog_ViewBinding(CustomMarketDialog target) {
    // The window decor view is the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomMarketDialog_ViewBinding(final CustomMarketDialog target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_yqm = Utils.findRequiredViewAsType(source, R.id.tv_yqm, "field 'tv_yqm'", TextView.class);
    target.tv_month_money = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tv_month_money'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // tv_exit is bound for its click only, so no dialog field receives it and viewTv_exit is its
    // sole holder here.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    viewTv_exit = view;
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
    CustomMarketDialog target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_yqm = null;
    target.tv_month_money = null;
    target.tv_all_money = null;
    target.tv_time = null;

    // Removing the listener drops the anonymous listener that captures the dialog, so the view no
    // longer reaches it.
    viewTv_exit.setOnClickListener(null);
    viewTv_exit = null;
  }
}
