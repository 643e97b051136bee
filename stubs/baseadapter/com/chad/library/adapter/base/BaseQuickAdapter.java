// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (a modified 2.x, not served): binds rows, loads more.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's adapter, only data rows and a plain load-more footer are kept here: no
 * header, empty view, item animation or item click dispatch.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int FOOTER_VIEW = 0x00000222;
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_FAIL = 2;
    private static final int STATE_END = 3;

    protected Context mContext;
    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private RequestLoadMoreListener loadMoreListener;
    private OnItemChildClickListener itemChildClickListener;
    private int loadState = STATE_IDLE;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item, int position);

    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        loadState = STATE_IDLE;
        notifyDataSetChanged();
    }

    public void addAll(List<T> newData) {
        if (newData != null) {
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void setNull() {
        data = new ArrayList<>();
        loadState = STATE_IDLE;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        setLoadState(STATE_IDLE);
    }

    public void loadMoreEnd() {
        setLoadState(STATE_END);
    }

    public void loadMoreFail() {
        setLoadState(STATE_FAIL);
    }

    /** Kept as the library keeps it; it answers only child views registered for clicks, and the callers register none. */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    private void setLoadState(int state) {
        loadState = state;
        if (hasFooter()) {
            notifyItemChanged(data.size());
        }
    }

    private boolean hasFooter() {
        return loadMoreListener != null && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? FOOTER_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType != FOOTER_VIEW) {
            return (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        }
        TextView footer = new TextView(mContext);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * mContext.getResources().getDisplayMetrics().density)));
        footer.setGravity(Gravity.CENTER);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加载失败时点击重试
                if (loadState == STATE_FAIL) {
                    setLoadState(STATE_IDLE);
                }
            }
        });
        return (K) new BaseViewHolder(footer);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != FOOTER_VIEW) {
            convert(holder, data.get(position), position);
            return;
        }
        if (loadState == STATE_IDLE) {
            loadState = STATE_LOADING;
            requestLoadMore();
        }
        // The library inflates a LoadMoreView layout for these states; this stub shows only a
        // TextView with these fixed texts.
        String text = loadState == STATE_FAIL ? "加载失败，点击重试" : loadState == STATE_END ? "没有更多数据了" : "正在加载...";
        ((TextView) holder.itemView).setText(text);
    }

    /** Asked after the layout pass, so the listener may change the data at once. */
    private void requestLoadMore() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null && loadState == STATE_LOADING) {
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        if (view.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) view.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == FOOTER_VIEW ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
