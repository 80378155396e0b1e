// Stand-in for the Tencent IM SDK's TIMManager (com.tencent.imsdk; the served SDK's work is done by its native
// library, which can't load on the JVM, and its cloud can't be had): it keeps the signed-in IM user and the
// message listeners.
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    public static final int TIM_STATUS_LOGINED = 1;
    public static final int TIM_STATUS_LOGINING = 2;
    public static final int TIM_STATUS_LOGOUT = 3;

    private static final TIMManager instance = new TIMManager();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private TIMSdkConfig config;
    private String loginUser = "";

    public static TIMManager getInstance() {
        return instance;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        this.config = config;
        return true;
    }

    public boolean unInit() {
        config = null;
        loginUser = "";
        return true;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (config == null || identifier == null || identifier.isEmpty()) {
            callBack.onError(6013, "sdk not initialized or no user");
            return;
        }
        loginUser = identifier;
        callBack.onSuccess();
    }

    public void logout(TIMCallBack callBack) {
        loginUser = "";
        if (callBack != null) callBack.onSuccess();
    }

    public int getLoginStatus() {
        return loginUser.isEmpty() ? TIM_STATUS_LOGOUT : TIM_STATUS_LOGINED;
    }

    public String getLoginUser() {
        return loginUser;
    }
}
