// Stand-in for the Tencent IM SDK's TIMSdkConfig (see TIMManager): the app id the SDK is set up with.
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
}
