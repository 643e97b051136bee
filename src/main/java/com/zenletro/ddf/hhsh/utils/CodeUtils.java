package com.zenletro.ddf.hhsh.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.WriterException;
import com.zenletro.ddf.hhsh.zxing.encode.EncodingHandler;

public class CodeUtils {

    /**
     * A square QR bitmap of size px per side; null if encoding fails.
     */
    public static Bitmap create2Code(String text, int size) {
        try {
            return EncodingHandler.create2Code(text, size);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap viewSaveToImage(View v) {
        return BitmapUtil.viewSaveToImage(v);
    }
}
