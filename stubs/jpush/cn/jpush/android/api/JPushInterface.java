// Stand-in for JPush's cn.jpush.android.api.JPushInterface (not served): no push service here, nothing registers.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    /** Empty, as the real SDK answers before the device has registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** No notifications arrive here, so the builder is not used. */
    public static void setPushNotificationBuilder(Integer notificationBuilderId, CustomPushNotificationBuilder builder) {
    }
}
