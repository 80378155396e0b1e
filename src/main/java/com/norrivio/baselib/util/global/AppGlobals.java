package com.norrivio.baselib.util.global;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.Method;

/**
 * The running Application, for code that has no Context at hand.
 */
public class AppGlobals {
    private static Application application;

    /**
     * Asks the ActivityThread once; the process has one Application for its whole life.
     */
    @SuppressLint("PrivateApi")
    public static Application getApplication() {
        if (application == null) {
            try {
                Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication");
                application = (Application) method.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return application;
    }
}
