/*
 * Connects an AppFragment to its inflated layout: the constructor looks up each view by id in
 * source and stores it in the matching fragment field. The views for iv_del, iv_back and tvSearch
 * also get click listeners that forward to onViewClicked. unbind reverses this by clearing the
 * fields and detaching those listeners, and it may run only once per binding.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

public class AppFragment_ViewBinding implements Unbinder {
  private AppFragment target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131296526;

  private View view2131296495;

  private View view2131297035;

  @UiThread
  public AppFragment_ViewBinding(final AppFragment target, View source) {
    this.target = target;

    View view;
    target.llHistroy = Utils.findRequiredViewAsType(source, R.id.ll_histroy, "field 'llHistroy'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The view is looked up once and reused for both the field and the listener, because the click
    // wiring needs the plain View reference.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view2131296526 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on search starts
    // one activity and not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llHistroyHint = Utils.findRequiredViewAsType(source, R.id.ll_histroy_hint, "field 'llHistroyHint'", LinearLayout.class);
    target.llShow1 = Utils.findRequiredViewAsType(source, R.id.ll_show1, "field 'llShow1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rbTB = Utils.findRequiredViewAsType(source, R.id.rbTB, "field 'rbTB'", RadioButton.class);
    target.rbQuan = Utils.findRequiredViewAsType(source, R.id.rbQuan, "field 'rbQuan'", RadioButton.class);
    target.rbJD = Utils.findRequiredViewAsType(source, R.id.rbJD, "field 'rbJD'", RadioButton.class);
    target.rbPDD = Utils.findRequiredViewAsType(source, R.id.rbPDD, "field 'rbPDD'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppFragment target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHistroy = null;
    target.llSearch = null;
    target.ivDel = null;
    target.llHistroyHint = null;
    target.llShow1 = null;
    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rbTB = null;
    target.rbQuan = null;
    target.rbJD = null;
    target.rbPDD = null;
    target.rgroup = null;

    // Removing the listeners drops their reference to the fragment, so a view that outlives the
    // fragment does not keep it reachable.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
  }
}
