/*
 * Banner page holder for HomeBanner entries. createView builds one Fresco view stretched with
 * FIT_XY, and each UpdateUI call loads the entry's pic into it.
 */
package com.zenletro.ddf.hhsh.adapter;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.hhsh.bean.HomeBanner;

/**
 * Banner page: the picture of one HomeBanner entry, stretched to the page.
 */
public class ImageHolder implements Holder<HomeBanner.DataBean> {
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeBanner.DataBean data) {
        // data must not be null; its pic string is passed to Fresco as the image URI.
        imageView.setImageURI(data.getPic());
    }
}
