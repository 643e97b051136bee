/*
 * Binds BrandFragment's three RecyclerViews and two TextViews into its fields and attaches click
 * handlers to three views that have no fields. All three clicks go to the same onViewClicked with
 * the tapped view. unbind reverses the field and listener setup, and a second unbind throws.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for BrandFragment: sets its fields and click listeners; unbind clears them.
 */
public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewTv_gd;

  private View viewLl_brand_search;

  private View viewJs1;

  @UiThread
  public BrandFragment_ViewBinding(final BrandFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view is not of the named class, so the layout
    // must hold all five.
    target.review_brand = Utils.findRequiredViewAsType(source, R.id.review_brand, "field 'review_brand'", RecyclerView.class);
    target.recy_ss = Utils.findRequiredViewAsType(source, R.id.recy_ss, "field 'recy_ss'", RecyclerView.class);
    target.recy_jr = Utils.findRequiredViewAsType(source, R.id.recy_jr, "field 'recy_jr'", RecyclerView.class);
    target.text_jrbq = Utils.findRequiredViewAsType(source, R.id.text_jrbq, "field 'text_jrbq'", TextView.class);
    target.text_jrbq1 = Utils.findRequiredViewAsType(source, R.id.text_jrbq1, "field 'text_jrbq1'", TextView.class);
    // tv_gd, ll_brand_search and js1 are bound for clicks only, so the kept view fields are their
    // only references in the binding.
    view = Utils.findRequiredView(source, R.id.tv_gd, "method 'onViewClicked'");
    viewTv_gd = view;
    // The debouncing listener ignores a tap that arrives before the re-enable it posted after the
    // previous tap has run, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand_search, "method 'onViewClicked'");
    viewLl_brand_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.js1, "method 'onViewClicked'");
    viewJs1 = view;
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
    BrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.review_brand = null;
    target.recy_ss = null;
    target.recy_jr = null;
    target.text_jrbq = null;
    target.text_jrbq1 = null;

    // Without removing these listeners, the views would keep the anonymous listeners alive, and
    // through them the fragment.
    viewTv_gd.setOnClickListener(null);
    viewTv_gd = null;
    viewLl_brand_search.setOnClickListener(null);
    viewLl_brand_search = null;
    viewJs1.setOnClickListener(null);
    viewJs1 = null;
  }
}
