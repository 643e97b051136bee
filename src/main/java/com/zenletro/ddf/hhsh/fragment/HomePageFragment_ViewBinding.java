/*
 * Binds HomePageFragment's ViewPager, TabLayout, two LinearLayouts and a plain view into its
 * fields, and routes taps on the search bar and the wx view to onViewClicked. unbind clears the
 * five fields, removes both listeners and throws if run twice.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for HomePageFragment: sets its fields and click listeners; unbind clears them.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewLineLaySearch;

  private View viewWx;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the
    // class does not match.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.cateTab = Utils.findRequiredViewAsType(source, R.id.cateTab, "field 'cateTab'", TabLayout.class);
    target.lineLayTitle = Utils.findRequiredViewAsType(source, R.id.lineLayTitle, "field 'lineLayTitle'", LinearLayout.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
    // view_1 is taken as a plain View, so any view type under that id is accepted.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    // lineLaySearch and wx are click-only: no fragment field holds them, only the kept views here.
    view = Utils.findRequiredView(source, R.id.lineLaySearch, "method 'onViewClicked'");
    viewLineLaySearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'onViewClicked'");
    viewWx = view;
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
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.vp = null;
    target.cateTab = null;
    target.lineLayTitle = null;
    target.all = null;
    target.view_1 = null;

    // Listeners are removed through the kept views, since the fragment never had fields for them.
    viewLineLaySearch.setOnClickListener(null);
    viewLineLaySearch = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
  }
}
