/*
 * Each startWithList call rebuilds the children: flipping stops, the old views are removed and one
 * TextView is added per notice, so a second call replaces the list and does not append to it.
 * Flipping restarts only for two or more notices, so a single notice stays still and an empty list
 * leaves the view blank.
 */
package com.zenletro.ddf.hhsh.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical marquee: one single-line TextView per entry (each entry is HTML), flipped every 3 s
 * with the given in and out animations.
 */
public class MyMarqueeView extends ViewFlipper {

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<String> notices) {
        stopFlipping();
        removeAllViews();
        for (String notice : notices) {
            TextView tv = new TextView(getContext());
            // Each notice is parsed as HTML, so markup inside it is rendered rather than shown as
            // text.
            tv.setText(Html.fromHtml(notice));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextSize(13);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // One child is never flipped, so the animations run only when there is somewhere to move.
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void startWithList(List<String> notices, int inAnimResId, int outAnimResId) {
        // Both animations are set before the rebuild, so every flip of the new list uses them.
        setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
        startWithList(notices);
    }
}
