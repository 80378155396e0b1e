/*
 * Forwards messages to android.util.Log under the fixed tag qvk, except where i is given its own
 * tag.
 */
package com.norrivio.baselib.util;

import android.util.Log;

/**
 * Logs under one tag.
 */
public class LogUtil {
    private static final String TAG = "qvk";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void w(String msg, Throwable tr) {
        Log.w(TAG, msg, tr);
    }
}
