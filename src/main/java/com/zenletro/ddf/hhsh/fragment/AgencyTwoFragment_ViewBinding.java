/*
 * The constructor looks up each AgencyTwoFragment field's view in the inflated layout. For the
 * four views tied to onViewClicked, it also installs a DebouncingOnClickListener and keeps the
 * view in a field of its own. unbind clears the fragment's fields and uses the kept views to
 * remove those listeners, so it must run exactly once, after the constructor.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

public class AgencyTwoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private AgencyTwoFragment target;

  /**
   * These four fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view2131297019;

  private View view2131296576;

  private View view2131296577;

  private View view2131296794;

  @UiThread
  public AgencyTwoFragment_ViewBinding(final AgencyTwoFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    View view;
    // Fetched as a plain View first, so the same reference can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    view2131297019 = view;
    // The debouncing listener ignores clicks that arrive in quick succession and passes the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tvView1, "field 'tvView1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.tvMonth1 = Utils.findRequiredViewAsType(source, R.id.tvMonth1, "field 'tvMonth1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPric1, "field 'llPric1' and method 'onViewClicked'");
    target.llPric1 = Utils.castView(view, R.id.llPric1, "field 'llPric1'", LinearLayout.class);
    view2131296576 = view;
    // llPric1, llPric2 and rlPay follow the same pattern, and all four views route to the one
    // onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tvView2, "field 'tvView2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPric2, "field 'llPric2' and method 'onViewClicked'");
    target.llPric2 = Utils.castView(view, R.id.llPric2, "field 'llPric2'", LinearLayout.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = Utils.castView(view, R.id.rlPay, "field 'rlPay'", RelativeLayout.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPay gets only a field and no listener, so unbind has nothing of it to detach.
    target.llPay = Utils.findRequiredViewAsType(source, R.id.llPay, "field 'llPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyTwoFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.view = null;
    target.ivBack = null;
    target.llTitle = null;
    target.tvPay = null;
    target.tvView1 = null;
    target.tvPrice1 = null;
    target.tvMonth1 = null;
    target.llPric1 = null;
    target.tvView2 = null;
    target.tvPrice2 = null;
    target.tvYear = null;
    target.llPric2 = null;
    target.rlPay = null;
    target.llPay = null;

    // Listeners are removed through the stored views, because the fragment's own fields were
    // already set to null above.
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
  }
}
