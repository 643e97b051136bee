package com.zenletro.ddf.hhsh.adapter;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.Collections;
import java.util.List;

/**
 * Picture browser pages: one ready-made PhotoView per page.
 */
public class PicBrowesAdapter extends ViewPagerVideoAdapter {

    public PicBrowesAdapter(List<PhotoView> list) {
        super(Collections.<View>unmodifiableList(list));
    }
}
