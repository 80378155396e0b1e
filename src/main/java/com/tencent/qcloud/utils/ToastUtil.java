/*
 * Shows short or long toasts with the chat module's application context. Each toast is posted to a
 * handler bound to the main looper, so a caller on a background thread still creates and shows the
 * toast on the UI thread.
 */
package com.tencent.qcloud.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.ImKit;

/**
 * Toasts of the chat module; safe to call from any thread.
 */
public class ToastUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void toastShortMessage(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    private static void toast(String message, int duration) {
        handler.post(() -> Toast.makeText(ImKit.getAppContext(), message, duration).show());
    }
}
