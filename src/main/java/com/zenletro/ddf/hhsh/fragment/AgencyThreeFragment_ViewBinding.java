/*
 * Assigns the inflated view's tv_title to AgencyThreeFragment.tvTitle, and clears that field again
 * on unbind.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

public class AgencyThreeFragment_ViewBinding implements Unbinder {
  private AgencyThreeFragment target;

  @UiThread
  public AgencyThreeFragment_ViewBinding(AgencyThreeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no tv_title view or that view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyThreeFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
