/*
 * Binds the views of a GoodDetailsActivity layout to the activity's fields, wires five of them to
 * the activity's onViewClicked, and undoes both in unbind. The constructor looks up every id under
 * one root view, casts each view, and assigns it to the matching target field. The five clickable
 * views are also kept in this object's own fields, so unbind can still reach them after the
 * target's fields are cleared. unbind can run once per binding, and only after construction has
 * finished.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.view.MyScrollView;

public class GoodDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and a null value marks that the
   * bindings are already cleared.
   */
  private GoodDetailsActivity target;

  /**
   * This field and the four like it below each hold one clickable view (back, share, buy, share
   * price, coupon row), so unbind can detach their listeners.
   */
  private View view2131296495;

  private View view2131297041;

  private View view2131296956;

  private View view2131297042;

  private View view2131296797;

  @UiThread
  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailsActivity_ViewBinding(final GoodDetailsActivity target, View source) {
    this.target = target;

    // Reused as scratch for the five views that need both a field and a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    // The view is looked up and cast in two steps because the same object is stored in the target
    // field, kept in view2131296495, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296495 = view;
    // DebouncingOnClickListener drops a click that comes before it has re-enabled itself after the
    // previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tvQuan, "field 'tvQuan'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.recycLike = Utils.findRequiredViewAsType(source, R.id.recycLike, "field 'recycLike'", RecyclerView.class);
    target.recycPic = Utils.findRequiredViewAsType(source, R.id.recycPic, "field 'recycPic'", RecyclerView.class);
    // line and viewState are bound as plain View with no type check, so any view class works for
    // those ids.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.viewState = Utils.findRequiredView(source, R.id.viewState, "field 'viewState'");
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    target.tv_yf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tv_yf'", TextView.class);
    target.tv_yhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tv_yhq'", TextView.class);
    target.tv_datatime = Utils.findRequiredViewAsType(source, R.id.tv_datatime, "field 'tv_datatime'", TextView.class);
    target.tv_dz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tv_dz'", TextView.class);
    target.tv_sharezhuan = Utils.findRequiredViewAsType(source, R.id.tv_sharezhuan, "field 'tv_sharezhuan'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSharePrice, "field 'tvSharePrice' and method 'onViewClicked'");
    target.tvSharePrice = Utils.castView(view, R.id.tvSharePrice, "field 'tvSharePrice'", TextView.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id ll_all differs from the field name llAll; the lookup goes by the id.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tv_qjd = Utils.findRequiredViewAsType(source, R.id.tv_qjd, "field 'tv_qjd'", TextView.class);
    target.tv_qjd1 = Utils.findRequiredViewAsType(source, R.id.tv_qjd1, "field 'tv_qjd1'", TextView.class);
    target.tv_dpdetails1 = Utils.findRequiredViewAsType(source, R.id.tv_dpdetails1, "field 'tv_dpdetails1'", TextView.class);
    target.tv_dpdetails2 = Utils.findRequiredViewAsType(source, R.id.tv_dpdetails2, "field 'tv_dpdetails2'", TextView.class);
    target.tv_dpdetails3 = Utils.findRequiredViewAsType(source, R.id.tv_dpdetails3, "field 'tv_dpdetails3'", TextView.class);
    target.img_dp = Utils.findRequiredViewAsType(source, R.id.img_dp, "field 'img_dp'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.rlQuan, "field 'rlQuan' and method 'onViewClicked'");
    target.rlQuan = Utils.castView(view, R.id.rlQuan, "field 'rlQuan'", RelativeLayout.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShop = Utils.findRequiredViewAsType(source, R.id.llShop, "field 'llShop'", LinearLayout.class);
  }

  /**
   * Clears every field set by the constructor and removes the five click listeners. After this,
   * the activity holds no bound views.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodDetailsActivity target = this.target;
    // A second call finds target null and throws, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the check above fails on any later call.
    this.target = null;

    // Nulls every bound field so that the activity no longer refers to the views after unbind.
    target.banner = null;
    target.ivBack = null;
    target.tvState = null;
    target.tvName = null;
    target.ivState = null;
    target.tvNum = null;
    target.tv1 = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvQuan = null;
    target.tvDes = null;
    target.recycLike = null;
    target.recycPic = null;
    target.line = null;
    target.scrollView = null;
    target.viewState = null;
    target.tv_xl = null;
    target.tv_yf = null;
    target.tv_yhq = null;
    target.tv_datatime = null;
    target.tv_dz = null;
    target.tv_sharezhuan = null;
    target.tvCollect = null;
    target.tvShare = null;
    target.tvBuy = null;
    target.tvSharePrice = null;
    target.llAll = null;
    target.tv_qjd = null;
    target.tv_qjd1 = null;
    target.tv_dpdetails1 = null;
    target.tv_dpdetails2 = null;
    target.tv_dpdetails3 = null;
    target.img_dp = null;
    target.rlQuan = null;
    target.llShop = null;

    // Listeners are removed through the saved views because target's fields are already null at
    // this point. This drops the anonymous listeners that capture target.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
