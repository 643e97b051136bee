// Stand-in for com.github.nukc.LoadMoreWrapper.LoadMoreAdapter (not served): the original's rows plus a load-more footer.
package com.github.nukc.LoadMoreWrapper;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * The footer is the last position, past every row of the original adapter; under vlayout's
 * VirtualLayoutManager that position falls to its default linear layout, one full-width row.
 */
@SuppressWarnings("unchecked")
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int FOOTER_TYPE = -0x10ad;

    private final RecyclerView.Adapter original;
    private final Enabled enabled = new Enabled();
    private boolean loadMoreEnabled = true;
    private boolean showNoMoreEnabled;
    private boolean loading;
    private OnLoadMoreListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LoadMoreAdapter(RecyclerView.Adapter adapter) {
        original = adapter;
        // Any change of the original ends the current load and is passed on.
        original.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loading = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                loading = false;
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                loading = false;
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                loading = false;
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                loading = false;
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                loading = false;
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getOriginalAdapter() {
        return original;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        notifyDataSetChanged();
    }

    public boolean getShowNoMoreEnabled() {
        return showNoMoreEnabled;
    }

    public void setShowNoMoreEnabled(boolean enabled) {
        showNoMoreEnabled = enabled;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    private boolean hasFooter() {
        return loadMoreEnabled || showNoMoreEnabled;
    }

    @Override
    public int getItemCount() {
        return original.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == original.getItemCount() ? FOOTER_TYPE : original.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != FOOTER_TYPE) {
            return original.onCreateViewHolder(parent, viewType);
        }
        // The footer here is a bare 40dp TextView with fixed text and no progress bar; the library
        // inflates its own footer layout with a loading indicator.
        TextView footer = new TextView(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * parent.getResources().getDisplayMetrics().density)));
        footer.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder.getItemViewType() != FOOTER_TYPE) {
            original.onBindViewHolder(holder, position, payloads);
            return;
        }
        ((TextView) holder.itemView).setText(loadMoreEnabled ? "正在加载..." : "没有更多了");
        if (loadMoreEnabled && !loading && listener != null) {
            loading = true;
            // Asked after the layout pass, so the listener may change the data at once.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreEnabled && listener != null) {
                        listener.onLoadMore(enabled);
                    } else {
                        loading = false;
                    }
                }
            });
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != FOOTER_TYPE) {
            original.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != FOOTER_TYPE) {
            original.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != FOOTER_TYPE) {
            original.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        original.onAttachedToRecyclerView(view);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        original.onDetachedFromRecyclerView(view);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /**
     * There is only a getter here, so a listener cannot switch loading off through this object, as
     * it can with setLoadMoreEnabled(false) in the library; only the adapter's own
     * setLoadMoreEnabled does that here.
     */
    public class Enabled {

        public boolean getLoadMoreEnabled() {
            return loadMoreEnabled;
        }
    }
}
