/*
 * Looks up VideoListActivity's views by id under a root view, stores them in the activity's
 * package-visible fields, and sends clicks on ivState, ivBack, btnZH, btnPrice and btnXL to the
 * activity's onViewClicked. Each click passes the clicked view, so that one method can switch on
 * its id. The constructor must run after the layout is inflated, because every lookup is required
 * and throws if the id is absent or the view has the wrong type. unbind undoes both halves, fields
 * first and listeners second, and may run only once per binding.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.hhsh.R;

/**
 * Butter Knife binding for VideoListActivity: sets its fields and click listeners; unbind clears them.
 */
public class VideoListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null target is what marks the binding as
   * already cleared.
   */
  private VideoListActivity target;

  /**
   * Click views, kept so unbind can remove their listeners (named after their ids).
   */
  private View viewIvState;

  private View viewIvBack;

  private View viewBtnZH;

  private View viewBtnPrice;

  private View viewBtnXL;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // The window decor view is the root the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is searched for every id; a missing id, or a view whose type does not match the field,
   * makes the Butter Knife lookup throw, so a layout change shows up here rather than as a later
   * NullPointerException.
   */
  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once as a plain View, cast separately for the field, and also
    // kept in its view field so unbind can still reach it after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.ivState, "field 'ivState' and method 'onViewClicked'");
    target.ivState = Utils.castView(view, R.id.ivState, "field 'ivState'", ImageView.class);
    viewIvState = view;
    // doClick forwards the view that was clicked, so all five listeners share one handler in the
    // activity; the debouncing base class drops further clicks until the current one has been
    // handled and the UI thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view and viewbg are bound as plain View, so no cast is made and any view type in the layout
    // fits.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.btnZH, "field 'btnZH' and method 'onViewClicked'");
    target.btnZH = Utils.castView(view, R.id.btnZH, "field 'btnZH'", RadioButton.class);
    viewBtnZH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrice, "field 'btnPrice' and method 'onViewClicked'");
    target.btnPrice = Utils.castView(view, R.id.btnPrice, "field 'btnPrice'", RadioButton.class);
    viewBtnPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnXL, "field 'btnXL' and method 'onViewClicked'");
    target.btnXL = Utils.castView(view, R.id.btnXL, "field 'btnXL'", RadioButton.class);
    viewBtnXL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.rlTypeAll = Utils.findRequiredViewAsType(source, R.id.rlTypeAll, "field 'rlTypeAll'", RelativeLayout.class);
    target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivState = null;
    target.tvTitle = null;
    target.recyc = null;
    target.ivBack = null;
    target.view = null;
    target.btnZH = null;
    target.btnPrice = null;
    target.btnXL = null;
    target.radioGroup = null;
    target.pullRefreshLayout = null;
    target.llTitle = null;
    target.rlTypeAll = null;
    target.viewbg = null;

    // The anonymous listeners capture the activity, so detaching them stops the kept views from
    // holding on to it after unbind.
    viewIvState.setOnClickListener(null);
    viewIvState = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnZH.setOnClickListener(null);
    viewBtnZH = null;
    viewBtnPrice.setOnClickListener(null);
    viewBtnPrice = null;
    viewBtnXL.setOnClickListener(null);
    viewBtnXL = null;
  }
}
