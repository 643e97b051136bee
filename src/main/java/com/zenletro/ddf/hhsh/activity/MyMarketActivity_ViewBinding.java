/*
 * Binds the back button of MyMarketActivity. The constructor finds ivBack under the given root, or
 * under the window's decor view, and forwards its debounced clicks to target.onClick. unbind
 * detaches that listener and drops both references; a second call throws IllegalStateException
 * because target is already null.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

public class MyMarketActivity_ViewBinding implements Unbinder {
  private MyMarketActivity target;

  /**
   * Kept only so that unbind can remove the listener it set.
   */
  private View view2131296495;

  @UiThread
  public MyMarketActivity_ViewBinding(MyMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMarketActivity_ViewBinding(final MyMarketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296495.setOnClickListener(null);
    view2131296495 = null;
  }
}
