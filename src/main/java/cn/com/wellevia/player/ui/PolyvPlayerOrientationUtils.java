/*
 * Holds the direction value that setFullOrPortraitView compares fullDirection against.
 */
package cn.com.wellevia.player.ui;

/**
 * 全屏时切换的方向
 */
public class PolyvPlayerOrientationUtils {
    /**
     * Full screen then stays portrait; any other value goes landscape.
     */
    public static final int TO_PORTRAIT = 0;
}
