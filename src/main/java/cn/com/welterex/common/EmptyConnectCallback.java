/*
 * Ignores the connected client and reports only the result code.
 */
package cn.com.welterex.common;

import com.huawei.hms.api.HuaweiApiClient;

/**
 * 连接回调，只是打印了结果的日志
 */
public class EmptyConnectCallback implements IClientConnectCallback {

    private String logPrefix;

    public EmptyConnectCallback(String logPrefix) {
        this.logPrefix = logPrefix;
    }

    @Override
    public void onConnect(int rst, HuaweiApiClient client) {
        // The code is appended directly to the prefix with no separator.
        HMSAgentLog.d(logPrefix + rst);
    }
}
