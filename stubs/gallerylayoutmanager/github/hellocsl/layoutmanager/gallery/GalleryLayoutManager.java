// Stand-in for github.hellocsl.layoutmanager.gallery.GalleryLayoutManager (not served): one row, selected item centred.
package github.hellocsl.layoutmanager.gallery;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Lays the items out side by side in slots as wide as the first item; scrollX is how far the row
 * has moved from item 0 being centred. A snap helper brings the nearest item to the centre.
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;

    private RecyclerView recyclerView;
    private int selectedPosition;
    private int reportedPosition = RecyclerView.NO_POSITION;
    private int itemWidth;
    private int scrollX;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;

    /** Only the horizontal row is used by the callers. */
    public GalleryLayoutManager(int orientation) {
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        this.selectedPosition = selectedPosition;
        recyclerView.setLayoutManager(this);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        itemWidth = 0;
        reportedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            itemWidth = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        if (itemWidth == 0) {
            View probe = recycler.getViewForPosition(0);
            measureChildWithMargins(probe, 0, 0);
            itemWidth = Math.max(1, getDecoratedMeasuredWidth(probe));
            recycler.recycleView(probe);
            scrollX = Math.min(selectedPosition, getItemCount() - 1) * itemWidth;
        }
        fill(recycler);
        reportSelection();
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || itemWidth == 0) {
            return 0;
        }
        int max = (getItemCount() - 1) * itemWidth;
        int consumed = Math.max(-scrollX, Math.min(dx, max - scrollX));
        scrollX += consumed;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            reportSelection();
        }
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        scrollX = Math.max(0, Math.min(scrollX, (count - 1) * itemWidth));
        int center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int first = Math.max(0, (scrollX - center) / itemWidth - 1);
        for (int i = first; i < count; i++) {
            int slotCenter = center + i * itemWidth - scrollX;
            if (slotCenter - itemWidth / 2 >= getWidth()) {
                break;
            }
            if (slotCenter + itemWidth / 2 <= 0) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            layoutDecoratedWithMargins(child, slotCenter - width / 2, top, slotCenter - width / 2 + width, top + height);
            // The fraction is passed here without clamping, so an item two slots right of the
            // centre gets 2.0; the library clamps it to the range -1 to 1.
            if (itemTransformer != null) {
                // Signed distance from the centre, in items.
                itemTransformer.transformItem(this, child, (float) (slotCenter - center) / itemWidth);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void reportSelection() {
        if (itemWidth == 0) {
            return;
        }
        int position = Math.round((float) scrollX / itemWidth);
        View item = findViewByPosition(position);
        if (position != reportedPosition && item != null) {
            reportedPosition = position;
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, item, position);
            }
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
