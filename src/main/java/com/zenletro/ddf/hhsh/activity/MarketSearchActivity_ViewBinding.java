/*
 * Binds MarketSearchActivity's search box, result list and pull-to-refresh layout, and attaches
 * click listeners to ivBack1 and tv_search_custom, both of which call onViewClicked(View). Neither
 * clickable view is stored in the activity, so the binding's own fields are the only references
 * unbind uses to detach them. unbind first checks for a repeat call and throws on one, then nulls
 * the fields, then removes the listeners.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for MarketSearchActivity: sets its fields and click listeners; unbind clears them.
 */
public class MarketSearchActivity_ViewBinding implements Unbinder {
  private MarketSearchActivity target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewIvBack1;

  private View viewTv_search_custom;

  @UiThread
  public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
    // The window decor view is the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSearchActivity_ViewBinding(final MarketSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    // The description names only the method, since no field receives this view. A missing id
    // throws with that text.
    view = Utils.findRequiredView(source, R.id.ivBack1, "method 'onViewClicked'");
    viewIvBack1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler with the clicked view, so that argument, for
        // example its id, is the only thing that tells the back icon from the search button.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_custom, "method 'onViewClicked'");
    viewTv_search_custom = view;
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
    MarketSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.recy = null;
    target.pullRefreshLayout = null;

    viewIvBack1.setOnClickListener(null);
    viewIvBack1 = null;
    viewTv_search_custom.setOnClickListener(null);
    viewTv_search_custom = null;
  }
}
