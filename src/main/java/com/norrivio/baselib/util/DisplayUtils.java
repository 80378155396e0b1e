/*
 * Converts between dp, sp and pixels with the screen density; adding 0.5 before the int cast
 * rounds non-negative results, so 3dp at density 2.75 gives 8.25 + 0.5, truncated to 8.
 */
package com.norrivio.baselib.util;

import android.content.Context;

/**
 * dp, sp and px conversions, rounded to the nearest pixel.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
