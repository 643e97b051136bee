/*
 * Binds SearchActivity's back icon, the two radio buttons rbApp and rbTB, their radio group and a
 * frame container. Only the back icon gets a click listener, and it calls onViewClicked() with no
 * arguments. The binding keeps the back icon separately, so unbind can detach its listener after
 * nulling the five fields.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for SearchActivity: sets its fields and click listeners; unbind clears them.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewIvBack;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window decor view is the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up before the radio views, so when several ids are missing, the
    // thrown error names ivBack.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rbApp = Utils.findRequiredViewAsType(source, R.id.rbApp, "field 'rbApp'", RadioButton.class);
    target.rbTB = Utils.findRequiredViewAsType(source, R.id.rbTB, "field 'rbTB'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    // The radio buttons and group get no listener here, so any tab switching on this page is
    // handled outside this binding.
    target.flAll = Utils.findRequiredViewAsType(source, R.id.flAll, "field 'flAll'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rbApp = null;
    target.rbTB = null;
    target.rgroup = null;
    target.flAll = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
