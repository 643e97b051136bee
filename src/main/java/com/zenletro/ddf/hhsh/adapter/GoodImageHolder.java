/*
 * Banner page holder for plain picture URLs. createView builds one Fresco view that stretches its
 * image with FIT_XY, and UpdateUI loads the given URL into that same view.
 */
package com.zenletro.ddf.hhsh.adapter;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Goods banner page: one picture URL, stretched to the (square) page.
 */
public class GoodImageHolder implements Holder<String> {
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Relies on createView having run first for this holder, since imageView is only set
        // there.
        imageView.setImageURI(data);
    }
}
