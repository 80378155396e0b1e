/*
 * Creates one TUIKitConfigs lazily on the first getConfigs call; the private constructor makes
 * that the only way to get one, and its GeneralConfig stays null until setGeneralConfig is called.
 */
package com.tencent.qcloud.config;

/**
 * Settings of the chat module, one instance per process (TUIKitImpl.getConfigs()).
 */
public class TUIKitConfigs {
    private static TUIKitConfigs sConfigs;
    private GeneralConfig generalConfig;

    private TUIKitConfigs() {
    }

    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public void setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
    }
}
