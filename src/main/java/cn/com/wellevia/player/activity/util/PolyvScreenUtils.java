/*
 * Reads or forces the activity's orientation and computes a player height at 16:9 of the screen's
 * shorter side. The height is kept in one static field shared by every caller, so getHeight16_9
 * returns 0 until generateHeight16_9 has run.
 */
package cn.com.wellevia.player.activity.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 播放器屏幕方向与16:9高度工具
 */
public class PolyvScreenUtils {

    private static int height16_9;

    /**
     * 按屏幕短边算出16:9的播放器高度并记住
     */
    public static int generateHeight16_9(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Using the shorter side gives the same height in either orientation. For example, 1080 by
        // 2340 gives 1080 * 9 / 16 = 607, since integer division drops the .5.
        int width = Math.min(dm.widthPixels, dm.heightPixels);
        height16_9 = width * 9 / 16;
        return height16_9;
    }

    /**
     * generateHeight16_9 记下的高度
     */
    public static int getHeight16_9() {
        return height16_9;
    }

    public static boolean isPortrait(Context context) {
        // Both checks read the current configuration, so both can be false when the orientation is
        // undefined.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void setReverseLandscape(Activity activity) {
        // This requests landscape turned 180 degrees from the one setLandscape requests.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }
}
