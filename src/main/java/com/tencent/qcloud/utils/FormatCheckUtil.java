package com.tencent.qcloud.utils;

import java.util.regex.Pattern;

/**
 * Checks of the contact details a user enters in the chat.
 */
public class FormatCheckUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,10}$");
    /** WeChat ID: a letter first, then 6 to 20 letters, digits, '-' or '_'. */
    private static final Pattern WECHAT = Pattern.compile("^[a-zA-Z][a-zA-Z\\d_-]{5,19}$");

    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isQQ(String s) {
        return s != null && QQ.matcher(s).matches();
    }

    public static boolean isWechat(String s) {
        return s != null && WECHAT.matcher(s).matches();
    }
}
