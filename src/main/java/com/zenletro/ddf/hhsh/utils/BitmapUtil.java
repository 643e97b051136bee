package com.zenletro.ddf.hhsh.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class BitmapUtil {

    /**
     * Draws the view at its current size on white into a new bitmap, which the caller owns and
     * may recycle. The view must be laid out (width and height above 0).
     */
    public static Bitmap viewSaveToImage(View v) {
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.draw(c);
        return bmp;
    }
}
