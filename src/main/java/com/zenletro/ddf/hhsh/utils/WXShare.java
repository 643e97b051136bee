package com.zenletro.ddf.hhsh.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenletro.ddf.hhsh.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 微信分享. flag 1 is the chat (weixin), flag 0 Moments (pengyou): the reverse of the SDK's
 * WXSceneSession 0 / WXSceneTimeline 1, so it is mapped, not passed through. Links and single
 * images go through the WeChat SDK; several images at once through the system share intent.
 */
public class WXShare {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_PACKAGE = "com.tencent.mm";
    private static WXShare instance;
    private Context context;
    private IWXAPI api;

    private WXShare(Context context) {
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static WXShare getInstance(Context context) {
        if (instance == null) {
            instance = new WXShare(context);
        }
        return instance;
    }

    private int scene(int flag) {
        return flag == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
    }

    /**
     * Shares url as a web page titled with the app name, the logo as thumbnail.
     */
    public void shareWX(int flag, String url) {
        if (!api.isWXAppInstalled()) {
            toast(context, "请先安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = context.getString(R.string.app_name);
        msg.description = "";
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        if (logo != null) {
            msg.thumbData = toBytes(Bitmap.createScaledBitmap(logo, 100, 100, true), Bitmap.CompressFormat.PNG);
        }
        send(flag, "webpage", msg);
    }

    /**
     * Shares bmp as an image scaled to w x h, with a thumbnail a fifth of that size.
     */
    public void shareWX(int flag, Bitmap bmp, int w, int h) {
        if (!api.isWXAppInstalled()) {
            toast(context, "请先安装微信");
            return;
        }
        WXImageObject imgObj = new WXImageObject(Bitmap.createScaledBitmap(bmp, w, h, true));
        WXMediaMessage msg = new WXMediaMessage(imgObj);
        msg.thumbData = toBytes(Bitmap.createScaledBitmap(bmp, w / 5, h / 5, true), Bitmap.CompressFormat.JPEG);
        send(flag, "img", msg);
    }

    private void send(int flag, String type, WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene(flag);
        api.sendReq(req);
    }

    private static byte[] toBytes(Bitmap bmp, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(format, 85, out);
        return out.toByteArray();
    }

    /**
     * Several images to a WeChat chat. May run on a worker thread.
     */
    public static void shareImages(Context context, ArrayList<Uri> uris) {
        Intent intent = imagesIntent(uris);
        intent.setComponent(new ComponentName(WX_PACKAGE, "com.tencent.mm.ui.tools.ShareImgUI"));
        start(context, intent);
    }

    /**
     * Several images to Moments with text as the caption. May run on a worker thread.
     */
    public static void shareImagesH(Context context, ArrayList<Uri> uris, String text) {
        Intent intent = imagesIntent(uris);
        intent.setComponent(new ComponentName(WX_PACKAGE, "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.putExtra("Kdescription", text);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, intent);
    }

    private static Intent imagesIntent(ArrayList<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static void start(Context context, Intent intent) {
        if (StringUtils.checkApkExist(context, WX_PACKAGE)) {
            context.startActivity(intent);
        } else {
            toast(context, "请先安装微信");
        }
    }

    /**
     * Shows the toast on the main thread, whichever thread calls.
     */
    private static void toast(final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
