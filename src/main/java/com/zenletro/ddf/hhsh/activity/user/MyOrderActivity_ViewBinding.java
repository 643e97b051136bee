/*
 * Binds MyOrderActivity's fields to views found by id under a root view, and routes clicks on
 * ivBack and ivCalendar to the activity's onViewClicked. The constructor does every lookup at
 * once, so each id must be present in the layout; Utils.findRequiredView and its typed variants
 * throw when a view is missing or of the wrong type. unbind reverses this by nulling each bound
 * field, detaching both listeners and clearing the target, so it may be called only once per
 * binding.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.view.NoPreloadViewPager;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MyOrderActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewIvCalendar;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // ivBack is fetched as a plain View first, so the same reference receives the click listener
    // and is cast for the field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rbTB = Utils.findRequiredViewAsType(source, R.id.rbTB, "field 'rbTB'", RadioButton.class);
    target.rbJD = Utils.findRequiredViewAsType(source, R.id.rbJD, "field 'rbJD'", RadioButton.class);
    target.rbPDD = Utils.findRequiredViewAsType(source, R.id.rbPDD, "field 'rbPDD'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    target.rbMe = Utils.findRequiredViewAsType(source, R.id.rbMe, "field 'rbMe'", RadioButton.class);
    target.rb代理 = Utils.findRequiredViewAsType(source, R.id.rb代理, "field 'rb代理'", RadioButton.class);
    target.rbJunior代理 = Utils.findRequiredViewAsType(source, R.id.rbJunior代理, "field 'rbJunior代理'", RadioButton.class);
    target.rgroup2 = Utils.findRequiredViewAsType(source, R.id.rgroup2, "field 'rgroup2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ivCalendar, "field 'ivCalendar' and method 'onViewClicked'");
    target.ivCalendar = Utils.castView(view, R.id.ivCalendar, "field 'ivCalendar'", ImageView.class);
    viewIvCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.npvp = Utils.findRequiredViewAsType(source, R.id.npvp, "field 'npvp'", NoPreloadViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rbTB = null;
    target.rbJD = null;
    target.rbPDD = null;
    target.rgroup = null;
    target.rbMe = null;
    target.rb代理 = null;
    target.rbJunior代理 = null;
    target.rgroup2 = null;
    target.ivCalendar = null;
    target.npvp = null;
    target.tabLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvCalendar.setOnClickListener(null);
    viewIvCalendar = null;
  }
}
