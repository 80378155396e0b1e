/*
 * Turns durations and timestamps into display strings: counts of seconds or milliseconds into
 * clock-style text, and "yyyy-MM-dd HH:mm:ss" strings into relative labels measured against the
 * current time. Both SimpleDateFormat instances are static and shared by every call. friendlyTime
 * parses with the date-time format and compares local calendar days with the date-only one.
 */
package cn.com.wellevia.player.activity.util;

import com.blankj.utilcode.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PolyvTimeUtils {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Returns null when the text doesn't match the pattern, after printing the stack trace;
     * friendlyTime turns that null into "Unknown".
     */
    private static Date parseDateTime(String dateString) {
        Date time = null;
        try {
            time = dateTimeFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Takes a whole number of seconds as text, and text that Long.parseLong rejects throws
     * NumberFormatException. Minutes are not folded into hours: "7" gives "00:07", "75" gives
     * "01:15" and "3725" gives "62:05".
     */
    public static String parsePeriodTime(String periodTime) {
        if (StringUtils.isEmpty(periodTime)) return "";

        long period = Long.parseLong(periodTime);
        if (period < 60) {
            String seconds = period < 10 ? "00:0" + period : "00:" + period;
            return seconds;
        } else {
            long minute = period / 60;
            String minuteStr = minute < 10 ? "0" + minute : minute + "";

            long second = period % 60;
            String secondStr = second < 10 ? "0" + second : second + "";
            return minuteStr + ":" + secondStr;
        }
    }

    public static String formatTime(Date date) {
        return dateFormat.format(date);
    }

    public static String friendlyTime(String dateString){
        if(StringUtils.isEmpty(dateString)) return "";

        Date time = parseDateTime(dateString);
        if (time == null) return "Unknown";

        Calendar cal = Calendar.getInstance();
        String formatDate = dateFormat.format(cal.getTime());
        // On the same local date the label counts whole hours elapsed, or whole minutes floored at
        // 1 within the first hour, so a time 40 seconds ago reads as 1 minute.
        if (formatDate.equals(dateFormat.format(time))) {/* 今天之内**/
            int hours = (int) ((cal.getTimeInMillis() - time.getTime()) / (1000 * 60 * 60));
            if (hours == 0) {
                long minutes = Math.max((cal.getTimeInMillis() - time.getTime()) / (1000 * 60), 1);
                return minutes + "分钟前";
            } else {
                return hours + "小时前";
            }
        } else {
            // Day numbers come from epoch milliseconds shifted by the local zone offset, so they
            // change at local midnight. That keeps them in step with the local date compared above.
            long d2 = (time.getTime() + cal.getTimeZone().getOffset(time.getTime())) / (1000 * 60 * 60 * 24);
            long d1 = (cal.getTimeInMillis() + cal.getTimeZone().getOffset(cal.getTimeInMillis())) / (1000 * 60 * 60 * 24);
            // Counts local midnights crossed, not 24-hour spans: from 23:30 yesterday to 00:10
            // today gives 1 and the yesterday label, though only 40 minutes passed. A date later
            // than today gives a negative count, which matches no branch and returns the empty
            // string.
            int dayInterval = (int) (d1 - d2);// 间隔的天数
            if (dayInterval == 0) {
                int hours = (int) ((cal.getTimeInMillis() - time.getTime()) / (1000 * 60 * 60));
                if (hours == 0) {
                    long minutes = Math.max((cal.getTimeInMillis() - time.getTime()) / (1000 * 60), 1);
                    return minutes + "分钟前";
                } else {
                    return hours + "小时前";
                }
            } else if (dayInterval == 1) {
                return "昨天";
            } else if (dayInterval == 2) {
                return "前天";
            } else if (dayInterval > 2 && dayInterval <= 5) {
                return dayInterval + "天前";
            } else if (dayInterval > 5) {
                return dateFormat.format(time);
            }
        }
        return "";
    }

    public static String generateTime(long time) {
        return generateTime(time, false);
    }

    /**
     * Truncates milliseconds to whole seconds, and hours are not wrapped; the hour field appears
     * when forced or non-zero, so 65,000 gives "01:05" and 3,725,000 gives "01:02:05".
     */
    public static String generateTime(long time, boolean isHourFormat) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (isHourFormat || hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }
}
