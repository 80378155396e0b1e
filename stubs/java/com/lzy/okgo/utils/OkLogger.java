// Stands in for OkGo 3's OkLogger (com.lzy.net:okgo, not served by any registry).
package com.lzy.okgo.utils;

import android.util.Log;

public class OkLogger {
    private static final String TAG = "OkGo";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void printStackTrace(Throwable t) {
        Log.e(TAG, "", t);
    }
}
