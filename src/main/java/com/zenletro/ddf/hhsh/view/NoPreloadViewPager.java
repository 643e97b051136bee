package com.zenletro.ddf.hhsh.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The order screen's pager: a plain ViewPager, which keeps at least one page on each side of the
 * current one (its minimum). The order screen itself decides when each page loads.
 */
public class NoPreloadViewPager extends ViewPager {

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
