/*
 * Wraps the IM SDK's TIMManager in static calls and keeps static state for the process: the
 * application context, the configuration and a list of IMEventListeners. init starts the SDK and
 * adds one message listener, which hands each batch of new messages to every registered
 * IMEventListener. login and logout turn the SDK's TIMCallBack into IUIKitCallBack calls. unInit
 * removes the listener before shutting the SDK down.
 */
package com.tencent.qcloud;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.base.IMEventListener;
import com.tencent.qcloud.base.IUIKitCallBack;
import com.tencent.qcloud.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the IM SDK, logs in and out, and hands new messages on to the registered IMEventListeners.
 */
public class TUIKitImpl {
    private static Context sAppContext;
    private static TUIKitConfigs sConfigs;
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    /**
     * A single fixed instance, so the listener removed in unInit is the same object that init
     * added.
     */
    private static final TIMMessageListener sMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            // Iterating a copy lets a listener add or remove listeners while being called without
            // breaking the loop.
            for (IMEventListener l : new ArrayList<>(sIMEventListeners)) {
                l.onNewMessages(msgs);
            }
            // false lets other SDK listeners see the messages too
            return false;
        }
    };

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        // The application context, not the given one, is kept, so the static field never holds an
        // Activity.
        sAppContext = context.getApplicationContext();
        sConfigs = configs;
        TIMManager.getInstance().init(sAppContext, new TIMSdkConfig(sdkAppID));
        TIMManager.getInstance().addMessageListener(sMessageListener);
    }

    public static void unInit() {
        TIMManager.getInstance().removeMessageListener(sMessageListener);
        TIMManager.getInstance().unInit();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static TUIKitConfigs getConfigs() {
        // Null when init was not called or got null configs; the shared TUIKitConfigs instance is
        // then used and cached.
        if (sConfigs == null) {
            sConfigs = TUIKitConfigs.getConfigs();
        }
        return sConfigs;
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    // A null description becomes an empty string, and the module name TUIKitImpl
                    // is passed along with the SDK's code.
                    callback.onError("TUIKitImpl", code, desc == null ? "" : desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    // Success carries no data.
                    callback.onSuccess(null);
                }
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKitImpl", code, desc == null ? "" : desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * TIMManager.TIM_STATUS_LOGINED (1), TIM_STATUS_LOGINING (2) or TIM_STATUS_LOGOUT (3).
     */
    public static int getLoginStatus() {
        return TIMManager.getInstance().getLoginStatus();
    }

    public static void addIMEventListener(IMEventListener listener) {
        // Null and already registered listeners are skipped, so adding the same one twice
        // registers it once.
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        sIMEventListeners.remove(listener);
    }
}
