/*
 * Connects views of a layout to ShareNewPosterActivity's fields and routes clicks to its
 * onViewClicked, as a ButterKnife Unbinder. The constructor looks up each required view under a
 * root view and stores eleven of them in the target's fields. It also puts debouncing click
 * listeners on three views. unbind reverses this by nulling those fields and removing the
 * listeners. The constructor is marked for the UI thread, and unbind works once per binding.
 */
package com.zenletro.ddf.hhsh.activity.user;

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

public class ShareNewPosterActivity_ViewBinding implements Unbinder {
  private ShareNewPosterActivity target;

  /**
   * Keeps the back view so unbind can detach its listener. tv_sharecopy and tv_share have no
   * target field, so the next two fields are the only references this binding keeps to them.
   */
  private View view2131296495;

  private View view2131297141;

  private View view2131297140;

  @UiThread
  public ShareNewPosterActivity_ViewBinding(ShareNewPosterActivity target) {
    // When only the activity is given, the window's decor view becomes the search root, so a view
    // anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareNewPosterActivity_ViewBinding(final ShareNewPosterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes the description text when the id is absent,
    // so a layout missing any of these views stops binding at that point.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296495 = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", ImageView.class);
    target.llWX = Utils.findRequiredViewAsType(source, R.id.llWX, "field 'llWX'", LinearLayout.class);
    target.pen = Utils.findRequiredViewAsType(source, R.id.pen, "field 'pen'", ImageView.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.llCircle, "field 'llCircle'", LinearLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.llQQ, "field 'llQQ'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'llSave'", LinearLayout.class);
    target.llAll_share = Utils.findRequiredViewAsType(source, R.id.llAll_share, "field 'llAll_share'", LinearLayout.class);
    target.ll_share_pict = Utils.findRequiredViewAsType(source, R.id.ll_share_pict, "field 'll_share_pict'", LinearLayout.class);
    // This view is bound only for clicks, so no target field is set for it.
    view = Utils.findRequiredView(source, R.id.tv_sharecopy, "method 'onViewClicked'");
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view2131297140 = view;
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
    ShareNewPosterActivity target = this.target;
    // A second unbind call lands here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recycle = null;
    target.weixin = null;
    target.llWX = null;
    target.pen = null;
    target.llCircle = null;
    target.llQQ = null;
    target.llSave = null;
    target.llAll_share = null;
    target.ll_share_pict = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views stop pointing back at it.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
  }
}
