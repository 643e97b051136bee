// Stand-in for com.github.chrisbanes.photoview.PhotoView (not served): a plain ImageView, no zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
