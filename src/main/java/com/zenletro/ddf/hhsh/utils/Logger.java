package com.zenletro.ddf.hhsh.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; isDebug switches all output off.
 */
public class Logger {
    public static boolean isDebug = true;

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, "" + msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, "" + msg);
        }
    }
}
