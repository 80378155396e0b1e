/*
 * Reads the free and total bytes of the device's data partition through StatFs. It also formats
 * byte counts as short B, K, M or G text for display.
 */
package cn.com.wellevia.utils;

import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

/**
 * 手机存储空间工具（缓存视频用）
 */
public class MemoryManagerUtil {

    /**
     * 存储的可用空间，字节
     */
    public static long getAvailableMemory() {
        // Available bytes are the ones apps can use, which can be fewer than the partition's free
        // blocks.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getAvailableBytes();
    }

    /**
     * 存储的总空间，字节
     */
    public static long getMemory() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getTotalBytes();
    }

    /**
     * 字节数转成 B/K/M/G 显示
     */
    public static String switchMemory(long size) {
        if (size < 0) {
            size = 0;
        }
        // Each unit is 1024 of the one before: 1536 gives "1.5K" and 5368709120 gives "5.00G".
        // Locale.CHINA fixes the decimal point whatever the device locale is.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return String.format(Locale.CHINA, "%.1fK", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fM", size / 1024f / 1024f);
        }
        return String.format(Locale.CHINA, "%.2fG", size / 1024f / 1024f / 1024f);
    }

    public static String switchMemory(int size) {
        return switchMemory((long) size);
    }
}
