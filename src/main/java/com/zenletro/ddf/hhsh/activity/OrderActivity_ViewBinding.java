/*
 * Binds OrderActivity's views and clicks. The constructor looks up eight views under the given
 * root, or under the window's decor view, and writes them into the activity's fields. It then
 * routes clicks on img_x and ivBack to target.OnClick through debounced listeners. unbind reverses
 * this by nulling those fields and detaching both listeners; after it runs, the activity must not
 * touch its bound views.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.hhsh.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View imgXView;

  private View backView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing or of another
    // type, so a layout that lacks one of these ids stops binding here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_x = Utils.findRequiredViewAsType(source, R.id.rl_x, "field 'rl_x'", RelativeLayout.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbZS = Utils.findRequiredViewAsType(source, R.id.rbZS, "field 'rbZS'", RadioButton.class);
    target.rbTJ = Utils.findRequiredViewAsType(source, R.id.rbTJ, "field 'rbTJ'", RadioButton.class);
    target.rl_dd = Utils.findRequiredViewAsType(source, R.id.rl_dd, "field 'rl_dd'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_x, "method 'OnClick'");
    imgXView = view;
    // Both clickable views call the same OnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'OnClick'");
    backView = view;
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
    // Copied into a local first so that this.target can be cleared before the fields are; a second
    // unbind then finds null and throws.
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rl_x = null;
    target.rgroup = null;
    target.rbAll = null;
    target.rbZS = null;
    target.rbTJ = null;
    target.rl_dd = null;
    target.pullRefreshLayout = null;

    imgXView.setOnClickListener(null);
    imgXView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
