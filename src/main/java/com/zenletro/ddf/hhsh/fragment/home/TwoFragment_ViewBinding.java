/*
 * Connects TwoFragment to its layout. The constructor finds the grid, the goods RecyclerView and
 * the three TextViews by id in source and stores them in the fragment's fields, and unbind sets
 * the same five fields back to null. No click listeners are attached, so unbind has nothing to
 * detach.
 */
package com.zenletro.ddf.hhsh.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.view.MyGridView;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  @UiThread
  public TwoFragment_ViewBinding(TwoFragment target, View source) {
    this.target = target;

    target.myTwoGv = Utils.findRequiredViewAsType(source, R.id.myTwoGv, "field 'myTwoGv'", MyGridView.class);
    target.recy_good = Utils.findRequiredViewAsType(source, R.id.recy_good, "field 'recy_good'", RecyclerView.class);
    target.zh = Utils.findRequiredViewAsType(source, R.id.zh, "field 'zh'", TextView.class);
    target.newS = Utils.findRequiredViewAsType(source, R.id.newS, "field 'newS'", TextView.class);
    target.xl = Utils.findRequiredViewAsType(source, R.id.xl, "field 'xl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFragment target = this.target;
    // A null target means unbind already ran. Because target is cleared before the fields, any
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTwoGv = null;
    target.recy_good = null;
    target.zh = null;
    target.newS = null;
    target.xl = null;
  }
}
