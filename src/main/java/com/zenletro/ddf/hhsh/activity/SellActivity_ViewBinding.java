/*
 * Binds SellActivity's title bar, a plain View, the price text and three text inputs. Clicks on
 * two image views, the back icon ivBack and ivSubmit, go to one OnClick(View). Both clickable
 * views are also activity fields, so each is found once, cast for the field and kept uncast by the
 * binding for unbind. unbind clears the nine fields, then removes both listeners, and a second
 * call throws.
 */
package com.zenletro.ddf.hhsh.activity;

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
 * Butter Knife binding for SellActivity: sets its fields and click listeners; unbind clears them.
 */
public class SellActivity_ViewBinding implements Unbinder {
  private SellActivity target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewIvBack;

  private View viewIvSubmit;

  @UiThread
  public SellActivity_ViewBinding(SellActivity target) {
    // The window decor view is the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellActivity_ViewBinding(final SellActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The description lists both the field and the method, so a missing id reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // ivSubmit shares the handler with ivBack, so OnClick receives the clicked view to tell them
    // apart. Debouncing means a quick double tap on it runs OnClick once.
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'OnClick'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    viewIvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The three inputs are bound as EditText. If the layout gives any of these ids another type,
    // findRequiredViewAsType throws instead of casting.
    target.etAlipay = Utils.findRequiredViewAsType(source, R.id.etAlipay, "field 'etAlipay'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.ivSubmit = null;
    target.tvPrice = null;
    target.etAlipay = null;
    target.etName = null;
    target.etPrice = null;

    // Listeners are removed last, through the binding's own fields, since the activity's ivBack
    // and ivSubmit were already nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSubmit.setOnClickListener(null);
    viewIvSubmit = null;
  }
}
