/*
 * Binds GoodPicListActivity's title bar, a plain View field, the back icon, the title text and a
 * RecyclerView, and sends back-icon clicks to the no-argument onViewClicked(). Only the back icon
 * gets a listener, so the binding keeps just that one view. unbind nulls the five fields and then
 * detaches that listener, and a second call throws.
 */
package com.zenletro.ddf.hhsh.activity;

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

import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for GoodPicListActivity: sets its fields and click listeners; unbind clears them.
 */
public class GoodPicListActivity_ViewBinding implements Unbinder {
  private GoodPicListActivity target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewIvBack;

  @UiThread
  public GoodPicListActivity_ViewBinding(GoodPicListActivity target) {
    // The window decor view is the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodPicListActivity_ViewBinding(final GoodPicListActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // target.view is the activity's field with id view. The local variable, also named view, is
    // reused for the click lookup below.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the activity's handler takes no arguments. In
        // this binding it is wired to the back icon only.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodPicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.recy = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
