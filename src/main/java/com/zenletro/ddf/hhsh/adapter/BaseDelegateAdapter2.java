package com.zenletro.ddf.hhsh.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.hhsh.base.BaseDelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vlayout section with one layoutId cell per list item; the list version of
 * base.BaseDelegateAdapter. The item count is the data size (the count argument is not used).
 * A null item leaves its cell blank: convert is not called for it.
 */
public abstract class BaseDelegateAdapter2<T> extends BaseDelegateAdapter {
    private List<T> mData = new ArrayList<>();

    public BaseDelegateAdapter2(Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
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
}
