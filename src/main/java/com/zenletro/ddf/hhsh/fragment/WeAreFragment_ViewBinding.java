/*
 * Looks up WeAreFragment's views by id inside a root view, stores eighteen of them in the
 * fragment's fields, and routes clicks from sixteen views to the fragment's single onViewClicked
 * method, which receives the clicked view. The constructor does every lookup and all listener
 * wiring at once. unbind undoes both: it nulls the fragment's fields and detaches each listener.
 * The two must run in that order, and unbind only once, because the nulled target reference is
 * what marks the binding as cleared.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for WeAreFragment: sets its fields and click listeners; unbind clears them.
 */
public class WeAreFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind nulls it first, so it also serves
   * as the flag that rejects a second unbind.
   */
  private WeAreFragment target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewLl_syjl;

  private View viewSell_order;

  private View viewSdvHead_we;

  private View viewRl_aboutwe;

  private View viewRl_ktx;

  private View viewRlRank;

  private View viewRl_login;

  private View viewLl_kt;

  private View viewLl_fz;

  private View viewTv_copy;

  private View viewCache_hc;

  private View viewRl_problem;

  private View viewRl_noob;

  private View viewRl_tg;

  private View viewRl_yjzd;

  private View viewMy_market;

  /**
   * Must run on the UI thread. source is the root that holds every id below. A missing id, or a
   * view whose type differs from its field, makes the lookup throw, and the quoted description
   * names the field or method in that error.
   */
  @UiThread
  public WeAreFragment_ViewBinding(final WeAreFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Each view is copied into its matching view field
    // before the variable is reassigned for the next id.
    View view;
    // Field-only views are looked up and cast in one step and get no listener.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.shareID = Utils.findRequiredViewAsType(source, R.id.shareID, "field 'shareID'", TextView.class);
    target.tv_accumulative = Utils.findRequiredViewAsType(source, R.id.tv_accumulative, "field 'tv_accumulative'", TextView.class);
    target.tv_todayMoney = Utils.findRequiredViewAsType(source, R.id.tv_todayMoney, "field 'tv_todayMoney'", TextView.class);
    target.tv_monthMoney = Utils.findRequiredViewAsType(source, R.id.tv_monthMoney, "field 'tv_monthMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tv_kf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tv_kf'", TextView.class);
    target.rl_bigcustom = Utils.findRequiredViewAsType(source, R.id.rl_bigcustom, "field 'rl_bigcustom'", RelativeLayout.class);
    // Views that are both a field and a click target are looked up once as a plain View and then
    // cast. The same object therefore receives the listener and is kept for unbind. For example,
    // tapping ll_syjl calls target.onViewClicked with that LinearLayout as the argument.
    view = Utils.findRequiredView(source, R.id.ll_syjl, "field 'll_syjl' and method 'onViewClicked'");
    target.ll_syjl = Utils.castView(view, R.id.ll_syjl, "field 'll_syjl'", LinearLayout.class);
    viewLl_syjl = view;
    // DebouncingOnClickListener lets one click through, then ignores clicks on any bound view
    // until a task it posts to the main thread re-enables them, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind has to detach it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_order, "field 'sell_order' and method 'onViewClicked'");
    target.sell_order = Utils.castView(view, R.id.sell_order, "field 'sell_order'", LinearLayout.class);
    viewSell_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_mycate, like ll_money and ll_login, is only stored in its field. No listener is set on it
    // in this binding.
    target.ll_mycate = Utils.findRequiredViewAsType(source, R.id.ll_mycate, "field 'll_mycate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sdvHead_we, "field 'sdvHead_we' and method 'onViewClicked'");
    target.sdvHead_we = Utils.castView(view, R.id.sdvHead_we, "field 'sdvHead_we'", SimpleDraweeView.class);
    viewSdvHead_we = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutwe, "field 'rl_aboutwe' and method 'onViewClicked'");
    target.rl_aboutwe = Utils.castView(view, R.id.rl_aboutwe, "field 'rl_aboutwe'", RelativeLayout.class);
    viewRl_aboutwe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ktx, "field 'rl_ktx' and method 'onViewClicked'");
    target.rl_ktx = Utils.castView(view, R.id.rl_ktx, "field 'rl_ktx'", RelativeLayout.class);
    viewRl_ktx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlRank, "field 'rlRank' and method 'onViewClicked'");
    target.rlRank = Utils.castView(view, R.id.rlRank, "field 'rlRank'", RelativeLayout.class);
    viewRlRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rl_login' and method 'onViewClicked'");
    target.rl_login = Utils.castView(view, R.id.rl_login, "field 'rl_login'", RelativeLayout.class);
    viewRl_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views have no fragment field. Only the listener is set, and the View is
    // kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_kt, "method 'onViewClicked'");
    viewLl_kt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fz, "method 'onViewClicked'");
    viewLl_fz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    viewTv_copy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_hc, "method 'onViewClicked'");
    viewCache_hc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_problem, "method 'onViewClicked'");
    viewRl_problem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_noob, "method 'onViewClicked'");
    viewRl_noob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tg, "method 'onViewClicked'");
    viewRl_tg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yjzd, "method 'onViewClicked'");
    viewRl_yjzd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_market, "method 'onViewClicked'");
    viewMy_market = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in two passes: first the fragment's eighteen fields, then each click view's listener
   * and reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    WeAreFragment target = this.target;
    // A second unbind finds target null and throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so even if one of them throws, a retry fails at the
    // check above.
    this.target = null;

    target.tvName1 = null;
    target.shareID = null;
    target.tv_accumulative = null;
    target.tv_todayMoney = null;
    target.tv_monthMoney = null;
    target.tvState = null;
    target.tv_kf = null;
    target.rl_bigcustom = null;
    target.ll_syjl = null;
    target.sell_order = null;
    target.ll_mycate = null;
    target.sdvHead_we = null;
    target.rl_aboutwe = null;
    target.rl_ktx = null;
    target.ll_money = null;
    target.rlRank = null;
    target.ll_login = null;
    target.rl_login = null;

    // Setting a null listener drops the anonymous listener and, with it, the listener's captured
    // reference to the fragment. The views then stop routing clicks to an unbound fragment and no
    // longer hold on to it.
    viewLl_syjl.setOnClickListener(null);
    viewLl_syjl = null;
    viewSell_order.setOnClickListener(null);
    viewSell_order = null;
    viewSdvHead_we.setOnClickListener(null);
    viewSdvHead_we = null;
    viewRl_aboutwe.setOnClickListener(null);
    viewRl_aboutwe = null;
    viewRl_ktx.setOnClickListener(null);
    viewRl_ktx = null;
    viewRlRank.setOnClickListener(null);
    viewRlRank = null;
    viewRl_login.setOnClickListener(null);
    viewRl_login = null;
    viewLl_kt.setOnClickListener(null);
    viewLl_kt = null;
    viewLl_fz.setOnClickListener(null);
    viewLl_fz = null;
    viewTv_copy.setOnClickListener(null);
    viewTv_copy = null;
    viewCache_hc.setOnClickListener(null);
    viewCache_hc = null;
    viewRl_problem.setOnClickListener(null);
    viewRl_problem = null;
    viewRl_noob.setOnClickListener(null);
    viewRl_noob = null;
    viewRl_tg.setOnClickListener(null);
    viewRl_tg = null;
    viewRl_yjzd.setOnClickListener(null);
    viewRl_yjzd = null;
    viewMy_market.setOnClickListener(null);
    viewMy_market = null;
  }
}
