/*
 * Binds AgencyOneFragment's layout: ten views go into its fields, and tvAgree both fills a field
 * and sends taps to onViewClicked. The lookups run against the source view passed in. unbind nulls
 * every field and removes the one listener, and calling it twice throws.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for AgencyOneFragment: sets its fields and click listeners; unbind clears them.
 */
public class AgencyOneFragment_ViewBinding implements Unbinder {
  private AgencyOneFragment target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewTvAgree;

  @UiThread
  public AgencyOneFragment_ViewBinding(final AgencyOneFragment target, View source) {
    this.target = target;

    View view;
    // Ids and field names differ here (iv_back to ivBack, tv_title to tvTitle), so renaming either
    // side means changing this lookup.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // view is bound as a plain View with no type check, unlike the cast lookups around it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // One lookup serves both roles; castView then fails if the view is not a TextView, before any
    // listener is set.
    view = Utils.findRequiredView(source, R.id.tvAgree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    viewTvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rbAgree is bound as a CheckBox, so the layout view must be a CheckBox or a subclass of it.
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rbAgree, "field 'rbAgree'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llTitle = null;
    target.view = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvAgree = null;
    target.tvTitle = null;
    target.rbAgree = null;
    target.tvContent = null;

    // tvAgree's field is already null above, so the kept viewTvAgree is what reaches the view to
    // clear its listener.
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
  }
}
