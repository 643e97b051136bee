/*
 * Connects TwoHomeFragment to its layout. The constructor finds the RecyclerView, the floating
 * ImageView and the PullRefreshLayout by id in source and stores them in the fragment's fields,
 * and unbind sets those three fields back to null. The fragment's initRcy dereferences these
 * fields, so they must be bound before it runs.
 */
package com.zenletro.ddf.hhsh.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.hhsh.R;

public class TwoHomeFragment_ViewBinding implements Unbinder {
  private TwoHomeFragment target;

  @UiThread
  public TwoHomeFragment_ViewBinding(TwoHomeFragment target, View source) {
    this.target = target;

    target.recy_twohome = Utils.findRequiredViewAsType(source, R.id.recy_twohome, "field 'recy_twohome'", RecyclerView.class);
    target.floBtn = Utils.findRequiredViewAsType(source, R.id.floBtn, "field 'floBtn'", ImageView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoHomeFragment target = this.target;
    // A null target means unbind already ran. Because target is cleared before the fields, any
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_twohome = null;
    target.floBtn = null;
    target.pullRefreshLayout = null;
  }
}
