/*
 * Passes each scroll change to at most one listener, reporting only the new vertical offset.
 */
package com.zenletro.ddf.hhsh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scroll position in px.
 */
public class MyScrollView extends ScrollView {
    private OnScrollListenter listenter;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListenter(OnScrollListenter listenter) {
        this.listenter = listenter;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listenter != null) {
            // t is the new offset from the top in px, and 0 means the top; super runs first so the
            // view's own handling is done before the listener.
            listenter.onScrollY(t);
        }
    }

    public interface OnScrollListenter {
        void onScrollY(int y);
    }
}
