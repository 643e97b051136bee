// Stand-in for com.baoyz.widget.PullRefreshLayout (not served): hosts one child, pull down at the top to refresh.
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class PullRefreshLayout extends ViewGroup {

    public static final int STYLE_SMARTISAN = 4;

    private final ProgressBar indicator;
    private final int indicatorSize;
    private final int triggerDistance;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    /**
     * The attributes go only to ViewGroup; the library also reads its own refresh type and colours
     * from them.
     */
    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorSize = (int) (32 * density);
        triggerDistance = (int) (64 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicator = new ProgressBar(context);
        indicator.setVisibility(View.GONE);
        addView(indicator, new LayoutParams(indicatorSize, indicatorSize));
    }

    /** The one style the callers pick; the stand-in has a single look. */
    public void setRefreshStyle(int style) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        indicator.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        indicator.bringToFront();
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != indicator) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View target = target();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        indicator.measure(MeasureSpec.makeMeasureSpec(indicatorSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(indicatorSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = target();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + target.getMeasuredWidth(), getPaddingTop() + target.getMeasuredHeight());
        }
        int left = (getWidth() - indicatorSize) / 2;
        int top = getPaddingTop() + indicatorSize / 2;
        indicator.layout(left, top, left + indicatorSize, top + indicatorSize);
    }

    private boolean canPull() {
        View target = target();
        return isEnabled() && !refreshing && listener != null && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float pulled = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && pulled > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    listener.onMove(true);
                    // Only the content moves during a drag, and the indicator stays hidden until
                    // setRefreshing(true); the library draws its refresh drawable growing as the
                    // user pulls.
                    target().setTranslationY(Math.min(Math.max(0, pulled) / 2, triggerDistance * 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    listener.onMove(false);
                    target().setTranslationY(0);
                    // 下拉超过触发距离才刷新
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled / 2 >= triggerDistance) {
                        setRefreshing(true);
                        listener.onRefresh();
                    }
                }
                break;
        }
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onMove(boolean moveYDis);
    }
}
