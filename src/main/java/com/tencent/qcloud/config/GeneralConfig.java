/*
 * Holds two chat settings with plain getters and setters; showRead is false and appCacheDir is
 * null until they are set.
 */
package com.tencent.qcloud.config;

/**
 * General settings of the chat module.
 */
public class GeneralConfig {
    private boolean showRead;
    private String appCacheDir;

    public boolean isShowRead() {
        return showRead;
    }

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }

    public String getAppCacheDir() {
        return appCacheDir;
    }

    public void setAppCacheDir(String appCacheDir) {
        this.appCacheDir = appCacheDir;
    }
}
