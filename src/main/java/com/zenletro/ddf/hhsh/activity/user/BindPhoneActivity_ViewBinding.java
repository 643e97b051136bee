/*
 * Fills BindPhoneActivity's fields from a root view and attaches click handling to five views,
 * each of which calls the activity's onViewClicked with the view that was clicked. ivBack is bound
 * only as a field with no listener, while ivBack1 gets a listener but no field, so a back tap
 * reaches the activity through ivBack1's id. Each lookup is required, so the layout must hold
 * every id with a matching type. unbind nulls the twenty fields, removes the five listeners, and
 * throws if the binding was already cleared.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for BindPhoneActivity: sets its fields and click listeners; unbind clears them.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The only link back to the activity; unbind nulls it before touching any field.
   */
  private BindPhoneActivity target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewTvCode;

  private View viewTvConfirm;

  private View viewTv_zc;

  private View viewResign_button;

  /**
   * Holds ivBack1, which has no activity field; without this reference unbind could not reach its
   * listener.
   */
  private View viewIvBack1;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The window decor view is the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // ivBack gets no click listener here; only ivBack1 below does.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The line views are plain View fields, so any view type in the layout fits and no cast is
    // made.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // Every listener in this binding forwards the clicked view, so one onViewClicked switches over
    // tvCode, tvConfirm, tv_zc, resign_button and ivBack1 by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.etQYM = Utils.findRequiredViewAsType(source, R.id.etQYM, "field 'etQYM'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.linePwd = Utils.findRequiredView(source, R.id.linePwd, "field 'linePwd'");
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
    target.linePwd2 = Utils.findRequiredView(source, R.id.linePwd2, "field 'linePwd2'");
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tv_zc' and method 'onViewClicked'");
    target.tv_zc = Utils.castView(view, R.id.tv_zc, "field 'tv_zc'", TextView.class);
    viewTv_zc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resign_button, "field 'resign_button' and method 'onViewClicked'");
    target.resign_button = Utils.castView(view, R.id.resign_button, "field 'resign_button'", TextView.class);
    viewResign_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_resign = Utils.findRequiredViewAsType(source, R.id.tv_resign, "field 'tv_resign'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
    // The description names only the method because ivBack1 fills no field; this text appears in
    // the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.ivBack1, "method 'onViewClicked'");
    viewIvBack1 = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind lands here and throws IllegalStateException instead of failing on a null
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.line1 = null;
    target.etPhone = null;
    target.line2 = null;
    target.tvCode = null;
    target.etCode = null;
    target.line4 = null;
    target.etQYM = null;
    target.etPwd = null;
    target.linePwd = null;
    target.etPwd2 = null;
    target.linePwd2 = null;
    target.tvConfirm = null;
    target.tv_zc = null;
    target.resign_button = null;
    target.tv_resign = null;
    target.llTitle = null;
    target.view = null;
    target.tvTitle = null;
    target.llCode = null;

    // ivBack has no entry here because it never got a listener.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTv_zc.setOnClickListener(null);
    viewTv_zc = null;
    viewResign_button.setOnClickListener(null);
    viewResign_button = null;
    viewIvBack1.setOnClickListener(null);
    viewIvBack1 = null;
  }
}
