/*
 * Connects HomeFragment to the views of its inflated layout and later disconnects them. The
 * constructor looks up each required view by id in source and stores it in the fragment's fields.
 * It routes clicks on floBtn and on tvSearch to the fragment's one onViewClicked method, which
 * gets the clicked view so it can tell the two apart. unbind nulls the same fields and detaches
 * both click listeners, and it can run only once per binding.
 */
package com.zenletro.ddf.hhsh.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.hhsh.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the click listener from the floBtn view.
   */
  private View view2131296437;

  /**
   * Kept so unbind can remove the click listener from the tvSearch view.
   */
  private View view2131297035;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    view2131296437 = view;
    // Clicks go through a debouncing listener, which filters out rapid repeats before doClick
    // passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call throw.
    this.target = null;

    target.review = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;
    target.tvSearch = null;
    target.llTop = null;

    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
  }
}
