/*
 * Switches an activity's status-bar icons between dark and light by turning the light-status-bar
 * flag on the decor view on or off.
 */
package cn.com.wellevia.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏图标颜色
 */
public class StatusbarUtils {

    /**
     * 状态栏样式被页面改过
     */
    public static boolean hasChanged = false;

    /**
     * @param dark true 深色图标（用于浅色状态栏），false 浅色图标
     */
    public static void changStatusIconCollor(boolean dark, Activity activity) {
        // The light-status-bar flag exists only from API 23, so older versions keep their icons as
        // they are.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reading the current flags and changing one bit keeps any other system UI flags already
        // set.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
