/*
 * Connects GeneralizeActivity's annotated fields and click handler to the views in its layout, and
 * later releases them. The constructor looks up tvTitle, tvPic and iv_back in the source view.
 * unbind clears those references and removes the click listener, so it must be called once, after
 * the constructor.
 */
package com.zenletro.ddf.hhsh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

public class GeneralizeActivity_ViewBinding implements Unbinder {
  private GeneralizeActivity target;

  private View view2131296495;

  @UiThread
  public GeneralizeActivity_ViewBinding(GeneralizeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set with
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralizeActivity_ViewBinding(final GeneralizeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tvPic, "field 'tvPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131296495 = view;
    // The debouncing listener drops clicks that come in quick succession before forwarding to
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralizeActivity target = this.target;
    // A second call finds target already null and throws, so the cleanup cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPic = null;

    view2131296495.setOnClickListener(null);
    view2131296495 = null;
  }
}
