/*
 * Maps a player error code to a message naming the stage that failed, then appends a network hint
 * and the raw code in brackets.
 */
package cn.com.wellevia.player.activity.util;

/**
 * 播放错误码转提示文字
 */
public class PolyvErrorMessageUtils {

    public static String getPlayErrorMessage(int errorCode) {
        String reason;
        // For example, 20500 falls in the first band, while 0 or 10000 fall through to the general
        // failure text.
        if (errorCode >= 20000 && errorCode < 30000) {
            reason = "视频信息加载失败";
        } else if (errorCode >= 30000 && errorCode < 40000) {
            reason = "视频播放地址获取失败";
        } else if (errorCode < 0) {
            reason = "播放器出错";
        } else {
            reason = "视频播放失败";
        }
        return reason + "，请检查网络后重试(" + errorCode + ")";
    }
}
