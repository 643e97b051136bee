/*
 * Application subclass that, on start, stores itself in static fields, loads a shared typeface,
 * configures Fresco, starts the Alibaba trade and JD Kepler SDKs asynchronously, and initializes
 * JPush, saving its registration id through SPUtils. It also keeps a static stack of activities,
 * used to find the current one, finish them all and exit the process. User session data is saved
 * and cleared through SPUtils, with the stored token deciding getIsLogin. Static Glide helpers
 * load images at low priority with a chosen disk cache strategy and an optional round or circle
 * transform.
 */
package com.zenletro.ddf.hhsh.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.zenletro.ddf.hhsh.R;
import com.zenletro.ddf.hhsh.utils.Logger;
import com.zenletro.ddf.hhsh.utils.MyBitmapMemoryCacheParamsSupplier;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.view.GlideCircleTransform;
import com.zenletro.ddf.hhsh.view.GlideRoundTransform;

import java.util.Stack;

public class MyApp extends MultiDexApplication {
    public static MyApp instance;
    /**
     * Created lazily by addActivity; it holds each activity once, in the order added, and its last
     * element is treated as the current activity.
     */
    private static Stack<Activity> activityStack;
    public static Typeface fontFace;
    public static int width;
    public static int height;
    public static boolean isTBLogin = false;
    public static Session session = null;
    public static boolean isPhone = false;
    public static String phone = "";
    public static String captcha = "";
    public static Context context = null;
    public static String uniond = "";
    public static String wxUserInfo;
    String string="Gradle project sync failed . Basic functionality (e.g.editing,debugging) will not work properly";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        // createFromAsset throws if the font asset is missing, which would stop onCreate at this
        // point.
        fontFace = Typeface.createFromAsset(instance.getAssets(), "fonts/WRYHLight_1.ttc");
        ActivityManager mActivityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        // Enables downsampling and takes the bitmap memory cache limits from a supplier built on
        // the ActivityManager.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .setBitmapMemoryCacheParamsSupplier(new MyBitmapMemoryCacheParamsSupplier(mActivityManager))
                .build();
        // Fresco must be initialized before any Drawee view is inflated, which doing it in
        // onCreate ensures.
        Fresco.initialize(this, config);
        // Both SDK inits are asynchronous, so onCreate does not wait for them; their results are
        // only logged.
        initAliBc();
        initJD();
        //-----jpush
        JPushInterface.init(context);
       // The id is read right after init and saved as returned at this moment.
       rid = JPushInterface.getRegistrationID(context);
        Logger.e("dffffffffff", "getRegistrationID == " + rid);
        SPUtils.saveRid(rid);
    }

    /**
     * The field initializer runs when the object is constructed, before onCreate, so it being
     * declared below onCreate has no effect.
     */
    private String rid = "";

    /**
     * Registers a custom notification layout with JPush under builder id 2 and shows a toast
     * naming that id.
     */
    private void setStyleCustom() {
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(
                getApplicationContext(), R.layout.mycustomer_notitfication,
                R.id.icon, R.id.title, R.id.text);
        // 指定定制的 Notification Layout
        builder.layoutIconDrawable = R.mipmap.logo;
        // 指定最顶层状态栏小图标
        builder.developerArg0 = "developerArg2";
        // 指定pushinterface中的一个styleID
        JPushInterface.setPushNotificationBuilder(2, builder);
        Toast.makeText(getApplicationContext(), "Custom Builder - " + 2,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * 京东
     */
    private void initJD() {
        KeplerApiManager.asyncInitSdk(this, "YOUR_JD_APP_KEY",
                "YOUR_JD_APP_SECRET", new AsyncInitListener() {

                    @Override
                    public void onSuccess() {
                        Log.e("jrq", "------京东-------" + "Kepler asyncInitSdk onSuccess ");
                    }

                    @Override
                    public void onFailure() {

                        Log.e("jrq", "-----京东---" + "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
                    }
                });
    }

    /**
     * 阿里百川
     */
    private void initAliBc() {
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.e("jrq", "----淘宝-----初始化成功");
                // These trade options are set only after initialization succeeds.
                AlibcTradeSDK.setShouldUseAlipay(true);
                AlibcTradeSDK.setSyncForTaoke(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("jrq", "----淘宝-----初始化失败 ");
            }

        });
    }

    /**
     * Normally returns the instance stored by onCreate.
     */
    public static MyApp getInstance() {
        if (instance == null) {
            instance = new MyApp();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // The contains check keeps an activity from being added twice.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public static boolean getIsLogin() {
        // TextUtils.isEmpty is true for null and for "", so either means logged out.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the most recently added activity, or null when none is tracked.
     */
    public Activity currentActivity() {
        Activity activity = null;
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        } else {
            activity = activityStack.lastElement();
        }
        return activity;
    }

    /**
     * Only removes the activity from the stack; it does not call finish on it.
     */
    public void finishActivity(Activity activity) {
        if (activityStack != null) {
            if (activity != null) {
                if (activityStack.contains(activity)) {
                    activityStack.remove(activity);
                }
            }
        }
    }

    public void finishAllActivity() {
        if (activityStack != null) {
            // The size is read once before the loop, then each non-null activity is finished in
            // the order added, and the stack is emptied.
            int size = activityStack.size();
            for (int i = 0; i < size; i++) {
                if (activityStack.get(i) != null) {
                    activityStack.get(i).finish();
                }
            }
            activityStack.clear();
        }
    }

    /**
     * Optionally wipes saved user data, finishes every tracked activity, asks the ActivityManager
     * to restart the package and ends the process; any exception is swallowed.
     */
    public void AppExit(Context context, boolean isClear) {
        try {
            if (isClear) {
                clearUserInfo();
            }
            finishAllActivity();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
            activityMgr.restartPackage(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
        }
    }

    public static void saveUserInfo(String id, String token, String level, String phone,
                                    String alipay, String aliname, String nickname,
                                    String headUrl) {
        // The token saved here is what getIsLogin checks.
        SPUtils.saveToken(token);
        // An empty level is stored as "1".
        if (TextUtils.isEmpty(level)) {
            SPUtils.saveLevel("1");
        } else {
            SPUtils.saveLevel(level);
        }
        SPUtils.savePhone(phone);
        SPUtils.saveAlipay(alipay);
        SPUtils.saveAliName(aliname);
        SPUtils.saveNickName(nickname);
        SPUtils.saveHeadUrl(headUrl);
        SPUtils.saveID(id);
    }

    /**
     * Resets every field saveUserInfo writes, using "" and level "1", and sets isLing to false;
     * the empty token makes getIsLogin return false afterwards.
     */
    public static void clearUserInfo() {
        SPUtils.saveToken("");
        SPUtils.saveLevel("1");
        SPUtils.savePhone("");
        SPUtils.saveAlipay("");
        SPUtils.saveAliName("");
        SPUtils.saveHeadUrl("");
        SPUtils.saveNickName("");
        SPUtils.saveID("");
        SPUtils.saveBoolean("isLing", false);
    }

    public static void setImage(Context context, int imgR, ImageView imageView) {
        // DiskCacheStrategy.SOURCE keeps only the original data on disk.
        Glide.with(context)
                .load(imgR)
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    public static void setImage(Context context, String imageStr, ImageView imageView) {
        Glide.with(context)
                .load(imageStr)
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    //圆角
    public static void setRoundImage(Context context, String imageStr, ImageView imageView) {
        // ALL caches both the original and the rounded result on disk, and crossFade animates the
        // change when the image appears.
        Glide.with(context).load(imageStr)
                .transform(new GlideRoundTransform(context, 10))
                .priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imageView);
    }

    //圆形
    public static void setCircleImage(Context context, String imageStr, ImageView imageView) {
        // With SOURCE only the original is cached on disk, so the circle transform runs again on
        // each load from the disk cache.
        Glide.with(context)
                .load(imageStr)
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }

    public static void setCircleImage(Context context, int res, ImageView imageView) {
        Glide.with(context)
                .load(res)
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }

    //圆形 byte数组
    public static void setCircleImage(Context context, byte[] imageByte, ImageView imageView) {
        // Same circle load as the other overloads, with the image supplied as a byte array.
        Glide.with(context)
                .load(imageByte)
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }
}
