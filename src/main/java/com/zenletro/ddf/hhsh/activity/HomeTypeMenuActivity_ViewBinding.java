/*
 * Binds the views of HomeTypeMenuActivity's layout to its fields and sends clicks on ivBack,
 * btnZH, btnPrice, btnXL, ivState and floBtn to its onViewClicked, which switches on the view id.
 * The constructor resolves each id under the source view and throws if one is missing or has the
 * wrong class. It saves each clickable view in view2 to view7. unbind may run only once: it clears
 * the fields and then removes those listeners through the saved views.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.hhsh.R;

public class HomeTypeMenuActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private HomeTypeMenuActivity target;

  /**
   * view2 to view7 hold ivBack, btnZH, btnPrice, btnXL, ivState and floBtn, in that order, so that
   * unbind can reach them after the activity's fields are nulled.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set when
   * this runs.
   */
  @UiThread
  public HomeTypeMenuActivity_ViewBinding(HomeTypeMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing and castView throws if the view is of another
   * class, so a layout mismatch fails while binding.
   */
  @UiThread
  public HomeTypeMenuActivity_ViewBinding(final HomeTypeMenuActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnZH, "field 'btnZH' and method 'onViewClicked'");
    target.btnZH = Utils.castView(view, R.id.btnZH, "field 'btnZH'", RadioButton.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrice, "field 'btnPrice' and method 'onViewClicked'");
    target.btnPrice = Utils.castView(view, R.id.btnPrice, "field 'btnPrice'", RadioButton.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnXL, "field 'btnXL' and method 'onViewClicked'");
    target.btnXL = Utils.castView(view, R.id.btnXL, "field 'btnXL'", RadioButton.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ivState, "field 'ivState' and method 'onViewClicked'");
    target.ivState = Utils.castView(view, R.id.ivState, "field 'ivState'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlTypeAll and viewbg are bound as plain Views, which is all showPup needs to measure one and
    // show the other.
    target.rlTypeAll = Utils.findRequiredView(source, R.id.rlTypeAll, "field 'rlTypeAll'");
    target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
  }

  /**
   * A second call throws IllegalStateException, because target is nulled on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeTypeMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.btnZH = null;
    target.btnPrice = null;
    target.btnXL = null;
    target.radioGroup = null;
    target.ivState = null;
    target.recyc = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;
    target.rlTypeAll = null;
    target.viewbg = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
