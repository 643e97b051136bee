/*
 * Binds TXActivity's annotated fields to views in a root view: each id is looked up and, where
 * needed, checked against the field's type. The three clickable views also get debounced listeners
 * that forward to onViewClicked. Those three views are kept in fields so that unbind can remove
 * their listeners after clearing every bound field.
 */
package com.zenletro.ddf.hhsh.activity.user;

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

public class TXActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind treats that as already cleared and throws.
   */
  private TXActivity target;

  /**
   * The iv_back view, kept so unbind can detach its click listener.
   */
  private View view2131296495;

  /**
   * The tvTX view, kept so unbind can detach its click listener.
   */
  private View view2131297051;

  /**
   * The tvDes view, kept so unbind can detach its click listener.
   */
  private View view2131296980;

  /**
   * Uses the activity's decor view as the root, so the content view must already be set or the
   * required lookups fail.
   */
  @UiThread
  public TXActivity_ViewBinding(TXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXActivity_ViewBinding(final TXActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the given field description if the id is absent
    // from the root.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296495 = view;
    // Butter Knife's debouncing listener ignores a click that follows another too closely, so a
    // quick double tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rbRed = Utils.findRequiredViewAsType(source, R.id.rbRed, "field 'rbRed'", RadioButton.class);
    target.rbYJ = Utils.findRequiredViewAsType(source, R.id.rbYJ, "field 'rbYJ'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tvView2, "field 'tvView2'", TextView.class);
    target.tvView3 = Utils.findRequiredViewAsType(source, R.id.tvView3, "field 'tvView3'", TextView.class);
    target.tvView4 = Utils.findRequiredViewAsType(source, R.id.tvView4, "field 'tvView4'", TextView.class);
    target.tvView5 = Utils.findRequiredViewAsType(source, R.id.tvView5, "field 'tvView5'", TextView.class);
    target.etUserAlipay = Utils.findRequiredViewAsType(source, R.id.etUserAlipay, "field 'etUserAlipay'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // The submit button is wired the same way, so a fast double tap on it calls onViewClicked
    // once.
    view = Utils.findRequiredView(source, R.id.tvTX, "field 'tvTX' and method 'onViewClicked'");
    target.tvTX = Utils.castView(view, R.id.tvTX, "field 'tvTX'", TextView.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvEndPrice = Utils.findRequiredViewAsType(source, R.id.tvEndPrice, "field 'tvEndPrice'", TextView.class);
    target.tvNoEndPrice = Utils.findRequiredViewAsType(source, R.id.tvNoEndPrice, "field 'tvNoEndPrice'", TextView.class);
    // The description link also goes to onViewClicked, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.tvDes, "field 'tvDes' and method 'onViewClicked'");
    target.tvDes = Utils.castView(view, R.id.tvDes, "field 'tvDes'", TextView.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.llHint, "field 'llHint'", LinearLayout.class);
  }

  /**
   * Clears the activity's view fields and detaches the three listeners so the views no longer call
   * into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    TXActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rbRed = null;
    target.rbYJ = null;
    target.rgroup = null;
    target.tvState = null;
    target.tvView2 = null;
    target.tvView3 = null;
    target.tvView4 = null;
    target.tvView5 = null;
    target.etUserAlipay = null;
    target.etName = null;
    target.tvTX = null;
    target.tvAllPrice = null;
    target.tvEndPrice = null;
    target.tvNoEndPrice = null;
    target.tvDes = null;
    target.etPrice = null;
    target.llTop = null;
    target.llHint = null;

    // The listeners are removed before the references are dropped, since the listeners hold the
    // activity.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
  }
}
