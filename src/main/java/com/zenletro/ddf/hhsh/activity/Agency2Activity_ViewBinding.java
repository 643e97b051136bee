package com.zenletro.ddf.hhsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for Agency2Activity: sets its fields and click listeners; unbind clears them.
 */
public class Agency2Activity_ViewBinding implements Unbinder {
  private Agency2Activity target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewIvBack;

  @UiThread
  public Agency2Activity_ViewBinding(Agency2Activity target) {
    // The window decor view is the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Agency2Activity_ViewBinding(final Agency2Activity target, View source) {
    this.target = target;

    View view;
    target.flAll = Utils.findRequiredViewAsType(source, R.id.flAll, "field 'flAll'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Agency2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAll = null;
    target.ivBack = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
