/*
 * Builds share-poster items: each item's background is a drawable resource taken from an int array
 * and overlaid with the given code, QR bitmap and an invite label built from SPUtils.getID().
 * Every item's root view uses the adapter itself as its click listener. onBindViewHolder stores
 * the position in the view's tag, and onClick reads it back and forwards it to the optional
 * OnItemClickListener.
 */
package com.zenletro.ddf.hhsh.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.utils.SPUtils;

public class SharePosterListAdapter extends RecyclerView.Adapter<SharePosterListAdapter.ViewHolder> implements View.OnClickListener {

    private static final String TAG = "ShareListAdapter";
    /**
     * Drawable resource IDs, one per poster; the array's length is the item count, so it must be
     * non-null.
     */
    private int[] mItems;
    private OnItemClickListener mOnItemClickListener;
    private View selectItemView;
    private String mCode;
    private Bitmap mBitmap;


    public SharePosterListAdapter(int[] items, String code, Bitmap bitmap) {
        mItems = items;
        mCode = code;
        mBitmap = bitmap;
    }

    /**
     * Returns the adapter so the call can be chained onto the constructor.
     */
    public SharePosterListAdapter setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }


    /**
     * 返回view的类型，这里直接返回position
     */
    @Override
    public int getItemViewType(int position) {
        // Because every position has its own view type, RecyclerView never rebinds a holder made
        // for one poster to a different position.
        return position;
    }

    /**
     * 创建与view绑定的ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_poster, parent, false);
        // One adapter-wide listener serves all items; it tells them apart only through the
        // position tag set in onBindViewHolder.
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    /**
     * 建立起ViewHolder中view与数据的绑定，可根据position引用数据集合中的数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.layout.setBackgroundResource(mItems[position]);
        holder.codeText.setText(mCode);
        holder.qrcodeImg.setImageBitmap(mBitmap);
        holder.text_code.setText("邀请码:" + SPUtils.getID());
        //将数据保存在itemView的tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mItems.length;
    }

    /**
     * 自定义ViewHolder继承自RecyclerView对ViewHolder的封装
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView codeText;
        public RelativeLayout layout;
        public TextView text_code;//我的邀请码
        public ImageView qrcodeImg;

        public ViewHolder(View view) {
            super(view);

            codeText = view.findViewById(R.id.text_code);
            text_code = codeText;
            qrcodeImg = view.findViewById(R.id.img_qrcode);
            layout = view.findViewById(R.id.layout_bg);

        }
    }


    /**
     * item点击回调
     */
    @Override
    public void onClick(View v) {

        // The tag is the Integer stored during binding and is unboxed here; without a registered
        // listener the click is ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public View getSelectView() {
        return selectItemView;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        /**
         * position is the adapter index, which is also the index into the poster resource array.
         */
        void onItemClick(View view, int position);
    }
}
