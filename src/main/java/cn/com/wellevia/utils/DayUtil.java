/*
 * Works out day and hour differences between two dates, tests whether two dates fall on the same
 * day, and formats seconds as clock text. The day methods compare the midnights that startOfDay
 * computes in the device's default time zone, so two times on the same local date give zero days.
 */
package cn.com.wellevia.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期计算工具
 */
public class DayUtil {

    private static final long HOUR = 60L * 60 * 1000;
    private static final long DAY = 24 * HOUR;

    /**
     * date1到date2相差的天数（按日历日计算，date2在前时为负数）
     */
    public static int differDays(Date date1, Date date2) {
        // Both ends are cut to midnight first, so 23:59 on one day to 00:01 the next counts as 1
        // day, though only two minutes pass. Neither date may be null.
        return (int) ((startOfDay(date2) - startOfDay(date1)) / DAY);
    }

    /**
     * date1到date2相差的天数，带小数
     */
    public static float differDays2(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return 0f;
        }
        // This is an exact fraction from milliseconds, not from calendar days: 36 hours gives 1.5,
        // and a null date gives 0.
        return (date2.getTime() - date1.getTime()) / (float) DAY;
    }

    /**
     * date1到date2相差的整小时数
     */
    public static int sumHour(Date date1, Date date2) {
        // Integer division truncates toward zero, so 2 h 59 min gives 2 and -90 min gives -1.
        return (int) ((date2.getTime() - date1.getTime()) / HOUR);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        return startOfDay(date1) == startOfDay(date2);
    }

    /**
     * 秒数转时间 mm:ss，满一小时时 HH:mm:ss
     */
    public static String secToTime(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        // Example: 3725 s gives hour 1, minute 125 / 60 = 2 and second 5, so "01:02:05"; 125 s
        // gives "02:05".
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Adding the daylight-saving offset keeps a daylight-saving day from counting as 23 or 25 hours.
        return calendar.getTimeInMillis() + calendar.get(Calendar.DST_OFFSET);
    }
}
