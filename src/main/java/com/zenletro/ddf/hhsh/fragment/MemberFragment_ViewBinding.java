/*
 * Binds MemberFragment's annotated view fields to views found by id in the given layout and wires
 * tvCurrGrade2's click to onViewClicked. unbind reverses this by clearing every field and the
 * click listener. It may run only once: a second call throws IllegalStateException.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  /**
   * Holds the clicked view so unbind can remove its listener after the fragment field for it has
   * been cleared.
   */
  private View view2131296978;

  @UiThread
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails here instead of
    // leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.sdvHead_we1 = Utils.findRequiredViewAsType(source, R.id.sdvHead_we1, "field 'sdvHead_we1'", SimpleDraweeView.class);
    target.tv_userMem = Utils.findRequiredViewAsType(source, R.id.tv_userMem, "field 'tv_userMem'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tvCurrGrade = Utils.findRequiredViewAsType(source, R.id.tvCurrGrade, "field 'tvCurrGrade'", TextView.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tvHint1, "field 'tvHint1'", TextView.class);
    // Fetched as a plain View first so that the same instance receives both the field assignment
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tvCurrGrade2, "field 'tvCurrGrade2' and method 'onViewClicked'");
    target.tvCurrGrade2 = Utils.castView(view, R.id.tvCurrGrade2, "field 'tvCurrGrade2'", TextView.class);
    view2131296978 = view;
    // The debouncing listener ignores clicks that arrive too close together, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llAllOne = Utils.findRequiredViewAsType(source, R.id.llAllOne, "field 'llAllOne'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy lets the field be nulled first, so a repeated call hits the exception
    // instead of clearing again.
    MemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sdvHead_we1 = null;
    target.tv_userMem = null;
    target.tv_userName = null;
    target.tvCurrGrade = null;
    target.tvHint1 = null;
    target.tvCurrGrade2 = null;
    target.tvHint2 = null;
    target.tvNum = null;
    target.progressBar = null;
    target.llAllOne = null;

    view2131296978.setOnClickListener(null);
    view2131296978 = null;
  }
}
