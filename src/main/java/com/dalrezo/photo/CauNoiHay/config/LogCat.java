/*
 * Forwards each message to android.util.Log at the matching level unless isHideLog is set. The
 * flag is private, false and never changed in this class, so every call logs.
 */
package com.dalrezo.photo.CauNoiHay.config;

import android.util.Log;

public class LogCat {
    private static boolean isHideLog = false;

    public static void e(String tag, String msg) {
        if (!isHideLog) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (!isHideLog) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (!isHideLog) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (!isHideLog) {
            Log.w(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (!isHideLog) {
            Log.v(tag, msg);
        }
    }
}
