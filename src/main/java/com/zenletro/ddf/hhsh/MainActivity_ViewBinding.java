/*
 * Looks up the tab radio group, its four tab buttons and the container frame under a root view and
 * stores them in MainActivity's fields, and unbind nulls the same six fields. The one-argument
 * constructor takes the window's decor view as that root, so it has to run after the activity's
 * content view is set. No click listeners are attached here.
 */
package com.zenletro.ddf.hhsh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Butter Knife binding for MainActivity: sets its fields; unbind clears them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window decor view is the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so the layout must hold all six views.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnHome'", RadioButton.class);
    target.btnmember = Utils.findRequiredViewAsType(source, R.id.btnmember, "field 'btnmember'", RadioButton.class);
    target.btnfriend = Utils.findRequiredViewAsType(source, R.id.btnfriend, "field 'btnfriend'", RadioButton.class);
    target.btnmy = Utils.findRequiredViewAsType(source, R.id.btnmy, "field 'btnmy'", RadioButton.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.flAll, "field 'flAll'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, because target is cleared just below,
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.btnHome = null;
    target.btnmember = null;
    target.btnfriend = null;
    target.btnmy = null;
    target.flAll = null;
  }
}
