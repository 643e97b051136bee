/*
 * Wires SharePosterActivity's annotated view fields and its onViewClicked handler to a layout, as
 * a ButterKnife Unbinder. The constructor finds each required view under the root, assigns eleven
 * of them to the activity and gives ivBack, tv_sharecopy and tv_share debouncing click listeners
 * that all call onViewClicked. unbind nulls those fields and detaches the listeners. A binding can
 * be unbound only once.
 */
package com.zenletro.ddf.hhsh.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

public class SharePosterActivity_ViewBinding implements Unbinder {
  private SharePosterActivity target;

  /**
   * Held only so unbind can clear the back view's listener. The next two fields play the same role
   * for tv_sharecopy and tv_share, which the activity has no fields for.
   */
  private View view2131296495;

  private View view2131297141;

  private View view2131297140;

  @UiThread
  public SharePosterActivity_ViewBinding(SharePosterActivity target) {
    // Using the window's decor view as the root lets the lookups reach every view in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
    this.target = target;

    View view;
    // This view is both assigned to ivBack and given a listener, so it is found once and then
    // cast, rather than being looked up twice.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296495 = view;
    // Debouncing makes a second click that arrives while an earlier one is still being handled get
    // ignored, so onViewClicked runs once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", ImageView.class);
    target.llWX = Utils.findRequiredViewAsType(source, R.id.llWX, "field 'llWX'", LinearLayout.class);
    target.pen = Utils.findRequiredViewAsType(source, R.id.pen, "field 'pen'", ImageView.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.llCircle, "field 'llCircle'", LinearLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.llQQ, "field 'llQQ'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'llSave'", LinearLayout.class);
    target.llAll_share = Utils.findRequiredViewAsType(source, R.id.llAll_share, "field 'llAll_share'", LinearLayout.class);
    target.ll_share_pict = Utils.findRequiredViewAsType(source, R.id.ll_share_pict, "field 'll_share_pict'", LinearLayout.class);
    // Bound for clicks only, so the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_sharecopy, "method 'onViewClicked'");
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePosterActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recycle = null;
    target.weixin = null;
    target.llWX = null;
    target.pen = null;
    target.llCircle = null;
    target.llQQ = null;
    target.llSave = null;
    target.llAll_share = null;
    target.ll_share_pict = null;

    // Detaching the listeners removes the views' path back to the activity that the anonymous
    // classes captured.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
  }
}
