package com.tencent.qcloud.utils;

import android.content.Context;

import com.norrivio.baselib.util.AppUtils;

/**
 * The chat module's own project name; device helpers hand on to baselib's AppUtils.
 */
public class Util {
    /** Set by ImKit.init. */
    public static String projectName = "";

    public static String getVersionName() {
        return AppUtils.getVersionName();
    }

    public static String getUA() {
        return AppUtils.getUA();
    }

    public static void goToQQ(Context context, String qq) {
        AppUtils.goToQQ(context, qq);
    }
}
