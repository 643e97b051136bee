package com.zenletro.ddf.hhsh.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * QQ 分享 through the system share intent (no QQ SDK): links go to QQ as text, images as
 * streams. The static helpers may run on a worker thread; they touch no views.
 */
public class QQShare {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    static final String QQ_FRIEND = "com.tencent.mobileqq.activity.JumpActivity";
    static final String QQ_ZONE = "cooperation.qzone.share.QZoneShareActivity";
    private static QQShare instance;
    private Activity activity;

    public static QQShare getInstance(Activity activity) {
        if (instance == null) {
            instance = new QQShare();
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * Link to a QQ friend. A text share carries no remote image, so imageUrl is not sent.
     */
    public void onClickShare(String targetUrl, String imageUrl, String title, String summary) {
        start(activity, textIntent(targetUrl, title, summary), QQ_FRIEND);
    }

    /**
     * Link to Qzone. A text share carries no remote images, so imageUrls are not sent.
     */
    public void shareToQzone(String targetUrl, ArrayList<String> imageUrls, String title, String summary) {
        start(activity, textIntent(targetUrl, title, summary), QQ_ZONE);
    }

    private static Intent textIntent(String targetUrl, String title, String summary) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + summary + "\n" + targetUrl);
        return intent;
    }

    /**
     * Several images with text to a QQ friend.
     */
    public static void shareImagesQQ(Activity activity, ArrayList<Uri> uris, String text) {
        start(activity, imagesIntent(uris, text), QQ_FRIEND);
    }

    /**
     * Several images with text through the system share sheet (QQ 空间 among the targets).
     */
    public static void shareImagesSys(Activity activity, ArrayList<Uri> uris, String text) {
        activity.startActivity(Intent.createChooser(imagesIntent(uris, text), "分享到"));
    }

    private static Intent imagesIntent(ArrayList<Uri> uris, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Opens the QQ screen cls with the intent, or toasts when QQ is not installed.
     */
    static void start(final Activity activity, Intent intent, String cls) {
        if (StringUtils.checkApkExist(activity, QQ_PACKAGE)) {
            intent.setComponent(new ComponentName(QQ_PACKAGE, cls));
            activity.startActivity(intent);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
