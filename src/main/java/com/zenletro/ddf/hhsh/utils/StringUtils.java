/*
 * Stateless helpers for reading text fields, checking phone numbers, copying to and reading from
 * the clipboard, looking up packages and converting between dp and px. Each method takes
 * everything it needs as arguments and keeps nothing between calls.
 */
package com.zenletro.ddf.hhsh.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;
import android.widget.Toast;

public class StringUtils {

    /**
     * The trimmed text of the view, never null.
     */
    public static String getText(TextView tv) {
        return tv.getText().toString().trim();
    }

    /**
     * 手机号: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isMobile(String phone) {
        // matches() tests the whole string, so "13812345678" passes, while "12812345678" (second
        // digit 2) and any 10- or 12-digit number fail.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static void setCopy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * The clipboard text, or "" when the clipboard holds none.
     */
    public static String getCopy(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // Only the first item is read, and an item that holds no text gives null, which falls
            // through to "".
            CharSequence text = clip.getItemAt(0).getText();
            if (text != null) {
                return text.toString();
            }
        }
        return "";
    }

    public static String getVersion(Context context) {
        try {
            // This reads the versionName of the calling app's own package, and the catch turns a
            // failed lookup into "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean checkApkExist(Context context, String packageName) {
        try {
            // A package counts as installed when getApplicationInfo finds it, and the returned
            // info is not used.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
        // 0.5 = 28 px, where truncating would give 27.
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // The same rounding applies in reverse: 28 px at density 2.75 is 10.18 + 0.5, which casts
        // to 10 dp.
        return (int) (px / density + 0.5f);
    }
}
