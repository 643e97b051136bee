/*
 * Binds MeFragment's profile screen: 38 views go into fragment fields, and 30 views send their
 * taps to the one onViewClicked method, which receives the tapped view. Twenty-two of the
 * clickable views are also fields and are found by a single lookup each; the last eight are
 * click-only and kept solely in this binding. unbind nulls all 38 fields, removes all 30 listeners
 * and throws when called a second time. If any required id is missing, the constructor throws
 * part-way, leaving the fields and listeners bound so far in place.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for MeFragment: sets its fields and click listeners; unbind clears them.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null target marks the binding as already
   * cleared.
   */
  private MeFragment target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewSdvHead;

  /**
   * These fields are written once in the constructor and read only in unbind, which nulls each one
   * after removing its listener.
   */
  private View viewTvName;

  private View viewSdvHead2;

  private View viewRlPrivilege1;

  private View viewTvSet1;

  private View viewIvHG;

  private View viewTvCurrMonth;

  private View viewTvTeam;

  private View viewTvToday;

  private View viewTvState;

  private View viewRlPrivilege2;

  private View viewTvSet;

  private View viewRlHead;

  private View viewTvYuE;

  private View viewTvTI;

  private View viewRlJL;

  private View viewRlTI;

  private View viewRlCXG;

  private View viewTvTX;

  private View viewTvYaoQing;

  private View viewTvNum;

  private View viewTvCopy;

  /**
   * viewTvVIP through viewTvZQ are the only references the binding has to those eight views, since
   * MeFragment gets no fields for them.
   */
  private View viewTvVIP;

  private View viewTvTX3;

  private View viewTvIncome;

  private View viewTvVideo;

  private View viewTvTJOrder;

  private View viewTvYQ;

  private View viewTvKF;

  private View viewTvZQ;

  /**
   * Binding follows a fixed order; if a lookup throws, the fragment keeps the views bound before
   * it and their listeners stay attached, with no binding returned to unbind them.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView names both roles in its failure message, then castView checks the class; a
    // head view that is not a SimpleDraweeView throws before any listener is set.
    view = Utils.findRequiredView(source, R.id.sdvHead, "field 'sdvHead' and method 'onViewClicked'");
    target.sdvHead = Utils.castView(view, R.id.sdvHead, "field 'sdvHead'", SimpleDraweeView.class);
    viewSdvHead = view;
    // Every listener here is a DebouncingOnClickListener, which ignores a tap arriving before the
    // re-enable posted after the previous tap has run, so a quick double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is passed on unchanged, so the fragment's handler receives the exact
        // view, out of the 30 that share it, that fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sdvHead2 is a second SimpleDraweeView bound like sdvHead, with its own kept view, so the two
    // are cleared separately.
    view = Utils.findRequiredView(source, R.id.sdvHead2, "field 'sdvHead2' and method 'onViewClicked'");
    target.sdvHead2 = Utils.castView(view, R.id.sdvHead2, "field 'sdvHead2'", SimpleDraweeView.class);
    viewSdvHead2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName1 has no click handler, so it is a plain typed lookup with no kept view.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    // rlPrivilege1 and rlPrivilege2 are RelativeLayouts, so taps anywhere inside them that no
    // child consumes reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlPrivilege1, "field 'rlPrivilege1' and method 'onViewClicked'");
    target.rlPrivilege1 = Utils.castView(view, R.id.rlPrivilege1, "field 'rlPrivilege1'", RelativeLayout.class);
    viewRlPrivilege1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSet1 and tvSet are bound separately, each with its own listener and kept view.
    view = Utils.findRequiredView(source, R.id.tvSet1, "field 'tvSet1' and method 'onViewClicked'");
    target.tvSet1 = Utils.castView(view, R.id.tvSet1, "field 'tvSet1'", TextView.class);
    viewTvSet1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTop1 is field-only; making it clickable would need a kept view and a matching removal in
    // unbind.
    target.rlTop1 = Utils.findRequiredViewAsType(source, R.id.rlTop1, "field 'rlTop1'", RelativeLayout.class);
    // ivHG is the only ImageView in this binding; castView fails if the layout changes its type.
    view = Utils.findRequiredView(source, R.id.ivHG, "field 'ivHG' and method 'onViewClicked'");
    target.ivHG = Utils.castView(view, R.id.ivHG, "field 'ivHG'", ImageView.class);
    viewIvHG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTQ = Utils.findRequiredViewAsType(source, R.id.tvTQ, "field 'tvTQ'", TextView.class);
    // tvCurrMonth, tvTeam and tvToday are clickable TextViews bound the same way, each adding a
    // field, a kept view and a listener.
    view = Utils.findRequiredView(source, R.id.tvCurrMonth, "field 'tvCurrMonth' and method 'onViewClicked'");
    target.tvCurrMonth = Utils.castView(view, R.id.tvCurrMonth, "field 'tvCurrMonth'", TextView.class);
    viewTvCurrMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeam, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tvTeam, "field 'tvTeam'", TextView.class);
    viewTvTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToday, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tvToday, "field 'tvToday'", TextView.class);
    viewTvToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop2 = Utils.findRequiredViewAsType(source, R.id.llTop2, "field 'llTop2'", LinearLayout.class);
    // The field rl2 comes from id rl_2, so the id, not the field name, is what must exist in the
    // layout.
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    // tvState is clickable while tvState2 below is field-only, so the two need different handling
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tvState, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tvState, "field 'tvState'", TextView.class);
    viewTvState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlPrivilege2 mirrors rlPrivilege1: a RelativeLayout field, a kept view and a listener, each
    // undone in unbind.
    view = Utils.findRequiredView(source, R.id.rlPrivilege2, "field 'rlPrivilege2' and method 'onViewClicked'");
    target.rlPrivilege2 = Utils.castView(view, R.id.rlPrivilege2, "field 'rlPrivilege2'", RelativeLayout.class);
    viewRlPrivilege2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSet, "field 'tvSet' and method 'onViewClicked'");
    target.tvSet = Utils.castView(view, R.id.tvSet, "field 'tvSet'", TextView.class);
    viewTvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHead, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvYuE and tvTI are TextViews checked by castView; changing either to another type in the
    // layout makes binding throw.
    view = Utils.findRequiredView(source, R.id.tvYuE, "field 'tvYuE' and method 'onViewClicked'");
    target.tvYuE = Utils.castView(view, R.id.tvYuE, "field 'tvYuE'", TextView.class);
    viewTvYuE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTI, "field 'tvTI' and method 'onViewClicked'");
    target.tvTI = Utils.castView(view, R.id.tvTI, "field 'tvTI'", TextView.class);
    viewTvTI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvJlPrice, tvCXGPrice and rlIncome are field-only, while the rows rlJL, rlTI and rlCXG
    // further down are both fields and click targets.
    target.tvJlPrice = Utils.findRequiredViewAsType(source, R.id.tvJlPrice, "field 'tvJlPrice'", TextView.class);
    target.tvCXGPrice = Utils.findRequiredViewAsType(source, R.id.tvCXGPrice, "field 'tvCXGPrice'", TextView.class);
    target.rlIncome = Utils.findRequiredViewAsType(source, R.id.rlIncome, "field 'rlIncome'", RelativeLayout.class);
    // rlJL, rlTI and rlCXG are RelativeLayouts used both as fields and as click targets.
    view = Utils.findRequiredView(source, R.id.rlJL, "field 'rlJL' and method 'onViewClicked'");
    target.rlJL = Utils.castView(view, R.id.rlJL, "field 'rlJL'", RelativeLayout.class);
    viewRlJL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTeam and rlYG are field-only RelativeLayouts, unlike tvTeam, which is clickable.
    target.rlTeam = Utils.findRequiredViewAsType(source, R.id.rlTeam, "field 'rlTeam'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlTI, "field 'rlTI' and method 'onViewClicked'");
    target.rlTI = Utils.castView(view, R.id.rlTI, "field 'rlTI'", RelativeLayout.class);
    viewRlTI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCXG, "field 'rlCXG' and method 'onViewClicked'");
    target.rlCXG = Utils.castView(view, R.id.rlCXG, "field 'rlCXG'", RelativeLayout.class);
    viewRlCXG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlYG = Utils.findRequiredViewAsType(source, R.id.rlYG, "field 'rlYG'", RelativeLayout.class);
    // tvTX is clickable and has a field; tvTX3 further down is click-only with no field.
    view = Utils.findRequiredView(source, R.id.tvTX, "field 'tvTX' and method 'onViewClicked'");
    target.tvTX = Utils.castView(view, R.id.tvTX, "field 'tvTX'", TextView.class);
    viewTvTX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvYaoQing is a clickable TextView distinct from the click-only tvYQ further down; both
    // report to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvYaoQing, "field 'tvYaoQing' and method 'onViewClicked'");
    target.tvYaoQing = Utils.castView(view, R.id.tvYaoQing, "field 'tvYaoQing'", TextView.class);
    viewTvYaoQing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // tvNum and tvCopy are bound as fields and click targets with separate listeners, though both
    // report to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvNum, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tvNum, "field 'tvNum'", TextView.class);
    viewTvNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvState2, ll1, ll2, tvTXPrice1 and tv3 are the last field-only views; everything after this
    // is click-only.
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tvState2, "field 'tvState2'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tvTXPrice1 = Utils.findRequiredViewAsType(source, R.id.tvTXPrice1, "field 'tvTXPrice1'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // From tvVIP to tvZQ the lookup message names only the method, since these eight views have no
    // fragment field; the kept view is the only reference to each.
    view = Utils.findRequiredView(source, R.id.tvVIP, "method 'onViewClicked'");
    viewTvVIP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTX3, "method 'onViewClicked'");
    viewTvTX3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIncome, "method 'onViewClicked'");
    viewTvIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding another click-only view needs three parts: a kept-view field, a lookup with a
    // listener here and a removal in unbind.
    view = Utils.findRequiredView(source, R.id.tvVideo, "method 'onViewClicked'");
    viewTvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTJOrder, "method 'onViewClicked'");
    viewTvTJOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYQ, "method 'onViewClicked'");
    viewTvYQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKF, "method 'onViewClicked'");
    viewTvKF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvZQ is the last binding; a missing tvZQ id throws after all 29 earlier listeners are
    // already attached.
    view = Utils.findRequiredView(source, R.id.tvZQ, "method 'onViewClicked'");
    viewTvZQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run once, after the constructor has completed; it nulls fields before listeners, and the
   * order within each block has no effect since each step is independent.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Clearing target on the first call is what makes this check fail on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 38 fragment fields are nulled, both the field-only and the clickable ones, so the
    // fragment holds no view references after unbinding.
    target.sdvHead = null;
    target.tvName = null;
    target.sdvHead2 = null;
    target.tvName1 = null;
    target.rlPrivilege1 = null;
    target.tvSet1 = null;
    target.rlTop1 = null;
    target.ivHG = null;
    target.tvTQ = null;
    target.tvCurrMonth = null;
    target.tvTeam = null;
    target.tvToday = null;
    target.llTop2 = null;
    target.rl2 = null;
    target.tvState = null;
    target.rlPrivilege2 = null;
    target.tvSet = null;
    target.rlHead = null;
    target.tvYuE = null;
    target.tvTI = null;
    target.tvJlPrice = null;
    target.tvCXGPrice = null;
    target.rlIncome = null;
    target.rlJL = null;
    target.rlTeam = null;
    target.rlTI = null;
    target.rlCXG = null;
    target.rlYG = null;
    target.tvTX = null;
    target.tvYaoQing = null;
    target.tv1 = null;
    target.tvNum = null;
    target.tvCopy = null;
    target.tvState2 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.tvTXPrice1 = null;
    target.tv3 = null;

    // The 30 listeners are removed through the kept views, which still reference the views even
    // though the fragment fields above are now null.
    viewSdvHead.setOnClickListener(null);
    // Nulling the kept view after removing its listener leaves nothing in the binding that points
    // into the view tree.
    viewSdvHead = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewSdvHead2.setOnClickListener(null);
    viewSdvHead2 = null;
    viewRlPrivilege1.setOnClickListener(null);
    viewRlPrivilege1 = null;
    viewTvSet1.setOnClickListener(null);
    viewTvSet1 = null;
    viewIvHG.setOnClickListener(null);
    viewIvHG = null;
    viewTvCurrMonth.setOnClickListener(null);
    viewTvCurrMonth = null;
    viewTvTeam.setOnClickListener(null);
    viewTvTeam = null;
    viewTvToday.setOnClickListener(null);
    viewTvToday = null;
    viewTvState.setOnClickListener(null);
    viewTvState = null;
    viewRlPrivilege2.setOnClickListener(null);
    viewRlPrivilege2 = null;
    viewTvSet.setOnClickListener(null);
    viewTvSet = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewTvYuE.setOnClickListener(null);
    viewTvYuE = null;
    viewTvTI.setOnClickListener(null);
    viewTvTI = null;
    viewRlJL.setOnClickListener(null);
    viewRlJL = null;
    viewRlTI.setOnClickListener(null);
    viewRlTI = null;
    viewRlCXG.setOnClickListener(null);
    viewRlCXG = null;
    viewTvTX.setOnClickListener(null);
    viewTvTX = null;
    viewTvYaoQing.setOnClickListener(null);
    viewTvYaoQing = null;
    viewTvNum.setOnClickListener(null);
    viewTvNum = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    // The eight click-only views are reachable only through these kept fields, so dropping a
    // removal here would leave that view's listener attached, and through it the fragment.
    viewTvVIP.setOnClickListener(null);
    viewTvVIP = null;
    viewTvTX3.setOnClickListener(null);
    viewTvTX3 = null;
    viewTvIncome.setOnClickListener(null);
    viewTvIncome = null;
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewTvTJOrder.setOnClickListener(null);
    viewTvTJOrder = null;
    viewTvYQ.setOnClickListener(null);
    viewTvYQ = null;
    viewTvKF.setOnClickListener(null);
    viewTvKF = null;
    viewTvZQ.setOnClickListener(null);
    viewTvZQ = null;
  }
}
