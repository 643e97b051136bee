package com.zenletro.ddf.hhsh.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

/**
 * Shares a saved image file to QQ through the system share intent: flag 0 a QQ friend, 1 Qzone.
 */
public class QQShareSelf {
    private static QQShareSelf instance;
    private Activity activity;

    public static QQShareSelf getInstance(Activity activity) {
        if (instance == null) {
            instance = new QQShareSelf();
        }
        instance.activity = activity;
        return instance;
    }

    public void onClickShare(String localImagePath, int flag) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, getUri(localImagePath));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        QQShare.start(activity, intent, flag == 1 ? QQShare.QQ_ZONE : QQShare.QQ_FRIEND);
    }

    /**
     * Above API 24 the image is added to MediaStore and its content URI used, as ShareActivity
     * does; otherwise, or when that gives nothing, a file URI.
     */
    private Uri getUri(String path) {
        File file = new File(path);
        Uri uri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            if (bmp != null) {
                String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bmp, file.getName(), null);
                uri = saved == null ? null : Uri.parse(saved);
            }
        }
        if (uri == null) {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
