/*
 * Adapts a list of items for a ListView or GridView. getView asks CommonViewHolder for a recycled
 * or freshly inflated item view, then hands that holder, the item and its position to the
 * subclass's convert. The list changes only through setData, which also refreshes the view.
 */
package com.zenletro.ddf.hhsh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter for grids and lists: each item inflated from layoutId and filled by convert
 * through a CommonViewHolder.
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {
    private Context context;
    private int layoutId;
    private List<T> data = new ArrayList<>();

    public CommonBaseAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    protected abstract void convert(CommonViewHolder viewHolder, T item, int position);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView gets a new inflated view; otherwise the holder kept in its tag is
        // reused.
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
