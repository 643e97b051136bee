/*
 * Binds KFActivity's views from a root view and sends clicks on tvCopy, tvSave, llCopy and ivBack
 * to the activity's one onViewClicked, passing the clicked view. ivCode is looked up as a
 * SimpleDraweeView, the Fresco image view, so the layout must declare that type at that id. Every
 * lookup is required and throws on a missing id or a wrong type. unbind clears the nine fields,
 * then removes the four listeners, and may be called only once.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for KFActivity: sets its fields and click listeners; unbind clears them.
 */
public class KFActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; a null here means the bindings were already cleared.
   */
  private KFActivity target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewTvCopy;

  private View viewTvSave;

  private View viewLlCopy;

  private View viewIvBack;

  @UiThread
  public KFActivity_ViewBinding(KFActivity target) {
    // The window decor view is the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KFActivity_ViewBinding(final KFActivity target, View source) {
    this.target = target;

    // Holds each clickable view long enough to cast it into its field, keep it for unbind and
    // attach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    // The clicked view is passed on, so the activity separates copy, save and back taps by id in
    // one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view is a plain View field, so no cast or type check is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.llCopy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = Utils.castView(view, R.id.llCopy, "field 'llCopy'", LinearLayout.class);
    viewLlCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCopy = null;
    target.tvSave = null;
    target.view = null;
    target.ivCode = null;
    target.llCopy = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.llAll = null;

    // Detaching through the kept views still works after the fields above are nulled; the
    // listeners capture the activity.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLlCopy.setOnClickListener(null);
    viewLlCopy = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
