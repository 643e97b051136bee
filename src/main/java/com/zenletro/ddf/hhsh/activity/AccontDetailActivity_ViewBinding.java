/*
 * Binds AccontDetailActivity's fields to views found in a source view, which is the window's decor
 * view when only the activity is given. Clicks on ivBack go to the activity's OnClick through a
 * debouncing listener. unbind undoes this by clearing those fields and the listener, and calling
 * it a second time throws IllegalStateException.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.hhsh.R;

public class AccontDetailActivity_ViewBinding implements Unbinder {
  private AccontDetailActivity target;

  /**
   * Holds the ivBack view so that unbind can remove its click listener.
   */
  private View view2131296495;

  @UiThread
  public AccontDetailActivity_ViewBinding(AccontDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccontDetailActivity_ViewBinding(final AccontDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type makes the call fail, with
    // the field named in the message.
    target.re_accont = Utils.findRequiredViewAsType(source, R.id.re_accont, "field 're_accont'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'OnClick'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccontDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_accont = null;
    target.tvTitle = null;
    target.pullRefreshLayout = null;

    view2131296495.setOnClickListener(null);
    view2131296495 = null;
  }
}
