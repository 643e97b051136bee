/*
 * Shows one post's pictures as list cells: each cell loads its picture's URL into a drawee view,
 * and tapping a picture either opens the product detail screen or opens a picture browser. Which
 * of the two happens depends only on the type given to the constructor. The constructor also
 * copies every picture URL, in order, into listAll so the browser gets the whole set and the
 * tapped index.
 */
package com.zenletro.ddf.hhsh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.activity.GoodDetailsActivity;
import com.zenletro.ddf.hhsh.activity.PicBrowseActivity;
import com.zenletro.ddf.hhsh.bean.CircleListBean;
import com.zenletro.ddf.hhsh.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CircleChildItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<CircleListBean.ResultBean.DataBean.PictBean> mList;
    private String type;
    /**
     * Picture URLs copied from mList at construction, so index i here matches adapter position i;
     * later changes to mList are not reflected.
     */
    ArrayList<String> listAll;

    public CircleChildItemAdapter(Context context, List<CircleListBean.ResultBean.DataBean.PictBean> list, String type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        listAll = new ArrayList<>();
        // A null list leaves listAll empty and makes getCount return 0, so getView is never asked
        // for a row.
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                listAll.add(mList.get(i).getPict_url());
            }
        }
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // A view is inflated only when none is offered for reuse; its child lookups are cached in
        // a ViewHolder stored as the view's tag, so recycled views skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_cricle_child, null);
            viewHolder.sdvPic = view.findViewById(R.id.sdvPic);
            viewHolder.tvPrice = view.findViewById(R.id.tvPrice);
            view.setTag(viewHolder);
        } else viewHolder = (ViewHolder) view.getTag();
        // info and position are final so the click listener below captures this row's values; a
        // new listener is set on every bind, replacing the one left by a recycled view.
        final CircleListBean.ResultBean.DataBean.PictBean info = mList.get(position);
        AdapterUtil.setImg((SimpleDraweeView) viewHolder.sdvPic, info.getPict_url());
        Logger.e("jrq", "----图片---" + info.getPict_url());
        viewHolder.sdvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing from the literal also handles a null type, which falls to the
                // picture-browser branch.
                if ("1".equals(type)) {
                    GoodDetailsActivity.openMain(mContext, info.getTitle(), info.getNum_iid(), "1");
                } else {
                    Intent intent = new Intent(mContext, PicBrowseActivity.class);
                    // For example, tapping the third picture sends num 2 with the full URL list,
                    // so the browser can start at listAll.get(2).
                    intent.putExtra("num",position);
                    intent.putStringArrayListExtra("list", listAll);
                    mContext.startActivity(intent);
                }
            }
        });

        return view;
    }

    class ViewHolder {
        ImageView sdvPic;
        TextView tvPrice;
    }
}
