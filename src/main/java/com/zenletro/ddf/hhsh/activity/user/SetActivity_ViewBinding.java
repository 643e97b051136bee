/*
 * Binds SetActivity's views from a root view and sends clicks on eight of them (ivBack, llCopy,
 * llCaChe, tvAbout, tvExit, tvShare, llAlipay, ivOnOff) to the activity's single onViewClicked.
 * Each click passes the clicked view, so the activity switches on its id. tvNum, tvCache, llAll
 * and tvVersion are bound as fields only. All lookups are required, so a missing id or a view of
 * another type throws during construction. unbind nulls the thirteen fields, then detaches the
 * eight listeners, and throws if called again.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for SetActivity: sets its fields and click listeners; unbind clears them.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it first, so a second unbind finds null and throws.
   */
  private SetActivity target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewIvBack;

  private View viewLlCopy;

  private View viewLlCaChe;

  private View viewTvAbout;

  private View viewTvExit;

  private View viewTvShare;

  private View viewLlAlipay;

  private View viewIvOnOff;

  /**
   * Must run after setContentView, since the decor view holds the layout only once it is set.
   */
  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // The window decor view is the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // Reused for each of the eight clickable views: found, cast into the field, stored in its view
    // field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each listener forwards the clicked view; the debouncing base class drops a second click that
    // arrives while the first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCopy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = Utils.castView(view, R.id.llCopy, "field 'llCopy'", LinearLayout.class);
    viewLlCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCaChe, "field 'llCaChe' and method 'onViewClicked'");
    target.llCaChe = Utils.castView(view, R.id.llCaChe, "field 'llCaChe'", LinearLayout.class);
    viewLlCaChe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNum and tvCache get no listener and are reached only through their fields.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAbout, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tvAbout, "field 'tvAbout'", TextView.class);
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tvExit, "field 'tvExit'", TextView.class);
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAlipay, "field 'llAlipay' and method 'onViewClicked'");
    // llAlipay is cast to TextView, so the view at that id must be a TextView or a subclass, or
    // castView throws.
    target.llAlipay = Utils.castView(view, R.id.llAlipay, "field 'llAlipay'", TextView.class);
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOnOff, "field 'ivOnOff' and method 'onViewClicked'");
    target.ivOnOff = Utils.castView(view, R.id.ivOnOff, "field 'ivOnOff'", ImageView.class);
    viewIvOnOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // Throwing here keeps a second unbind from dereferencing the view fields that the first one
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llCopy = null;
    target.llCaChe = null;
    target.tvNum = null;
    target.tvCache = null;
    target.tvAbout = null;
    target.tvExit = null;
    target.tvShare = null;
    target.llAlipay = null;
    target.ivOnOff = null;
    target.llAll = null;
    target.tvVersion = null;

    // Listeners are taken off the kept views, not the activity fields, which are already null at
    // this point.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlCopy.setOnClickListener(null);
    viewLlCopy = null;
    viewLlCaChe.setOnClickListener(null);
    viewLlCaChe = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewIvOnOff.setOnClickListener(null);
    viewIvOnOff = null;
  }
}
