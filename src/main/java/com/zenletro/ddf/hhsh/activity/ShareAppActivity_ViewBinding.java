/*
 * Binds ShareAppActivity's title bar, a plain View, a ConvenientBanner, the code text and four
 * clickable views: ivBack, tvDownApp, tvCopy and tvCopy2. Each clickable view calls
 * onViewClicked(View) with itself. All four are also activity fields, so each is looked up once,
 * cast for its field, and kept uncast in the binding. unbind nulls the nine activity fields first,
 * then detaches the four listeners through the binding's copies.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for ShareAppActivity: sets its fields and click listeners; unbind clears them.
 */
public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewIvBack;

  private View viewTvDownApp;

  private View viewTvCopy;

  private View viewTvCopy2;

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    // The window decor view is the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // One handler serves all four views. It receives the clicked view, so it can only tell them
    // apart by that argument, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // Like the other three, tvDownApp's lookup throws IllegalStateException if the id is absent,
    // and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvDownApp, "field 'tvDownApp' and method 'onViewClicked'");
    target.tvDownApp = Utils.castView(view, R.id.tvDownApp, "field 'tvDownApp'", TextView.class);
    viewTvDownApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCopy and tvCopy2 are separate ids bound the same way. Adding another clickable view needs
    // a binding field, a listener here and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.tvCopy2, "field 'tvCopy2' and method 'onViewClicked'");
    target.tvCopy2 = Utils.castView(view, R.id.tvCopy2, "field 'tvCopy2'", TextView.class);
    viewTvCopy2 = view;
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
    ShareAppActivity target = this.target;
    // A second unbind throws here, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.tvDownApp = null;
    target.banner = null;
    target.tvCode = null;
    target.tvCopy = null;
    target.tvCopy2 = null;

    // These views are reached through the binding's references, because the activity's copies were
    // set to null just above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDownApp.setOnClickListener(null);
    viewTvDownApp = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvCopy2.setOnClickListener(null);
    viewTvCopy2 = null;
  }
}
