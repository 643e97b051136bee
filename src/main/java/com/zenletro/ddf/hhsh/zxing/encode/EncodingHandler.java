/*
 * Turns a string into a square QR code bitmap: ZXing's QRCodeWriter builds a bit matrix, which is
 * copied cell by cell into an ARGB_8888 bitmap.
 */
package com.zenletro.ddf.hhsh.zxing.encode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class EncodingHandler {

    /**
     * Encodes text (UTF-8) as a black-on-white QR bitmap, width px per side.
     */
    public static Bitmap create2Code(String text, int width) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A one-module quiet zone, instead of ZXing's default of four, leaves more of the width to
        // the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, width, hints);
        // The matrix comes out larger than width when the code needs more pixels than that, so the
        // bitmap takes the matrix's own size.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
