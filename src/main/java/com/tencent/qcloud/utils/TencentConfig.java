package com.tencent.qcloud.utils;

/**
 * The chat server's settings for this app.
 */
public class TencentConfig {
    /** The app's team on the chat server (ImKit.init's teamId). */
    public static final String TEAM_ID = "1";
}
