/*
 * Looks up the TBFragment's image, edit-text and text views from a root view and writes them into
 * its fields, and routes clicks on tvSearch and ivSelect to its onViewClicked. The constructor
 * must run on the UI thread before those fields are used, and unbind must be called once
 * afterwards to null the fields and detach both click listeners. Each required lookup throws if
 * its id is absent from the layout, so a layout change that drops one of these ids fails at bind
 * time rather than later.
 */
package com.zenletro.ddf.hhsh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.hhsh.R;

public class TBFragment_ViewBinding implements Unbinder {
  private TBFragment target;

  /**
   * These two view references are kept only so unbind can remove the click listeners after the
   * target's fields have been cleared.
   */
  private View tvSearchView;
  private View ivSelectView;

  @UiThread
  public TBFragment_ViewBinding(final TBFragment target, View source) {
    this.target = target;

    View view;
    target.ivTB1 = Utils.findRequiredViewAsType(source, R.id.ivTB1, "field 'ivTB1'", ImageView.class);
    target.ivSaerch1 = Utils.findRequiredViewAsType(source, R.id.ivSaerch1, "field 'ivSaerch1'", ImageView.class);
    target.etContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'", EditText.class);
    // One lookup serves both the tvSearch field and its click listener; the description string
    // appears in the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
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
    TBFragment target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTB1 = null;
    target.ivSaerch1 = null;
    target.etContent1 = null;
    target.tvSearch = null;
    target.ivSelect = null;

    // Clearing the listener releases the anonymous listener object, which holds a reference to the
    // fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
  }
}
