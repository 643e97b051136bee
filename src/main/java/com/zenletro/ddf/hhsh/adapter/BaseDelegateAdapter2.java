package com.zenletro.ddf.hhsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A vlayout section with one layoutId cell per list item; the list version of
 * base.BaseDelegateAdapter. The item count is the data size (the count argument is not used).
 * A null item leaves its cell blank: convert is not called for it.
 */
public abstract class BaseDelegateAdapter2<T> extends DelegateAdapter.Adapter<BaseViewHolder> {
    protected Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mLayoutId;
    private int mViewType;
    private List<T> mData = new ArrayList<>();

    public BaseDelegateAdapter2(Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = layoutId;
        this.mViewType = viewType;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    protected abstract void convert(BaseViewHolder helper, T item, int position);

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        T item = mData.get(position);
        holder.itemView.setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
        if (item != null) {
            convert(holder, item, position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }
}
