package cn.com.wellevia.module.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * 极光标签/别名操作结果的分发
 * QWKJpushReceiver hands every tag, alias and mobile-number result here; the app only keeps a log
 * of them, since the alias and tags are set again on the next login.
 */
public class JPushResultDispatcher {
    private static final String TAG = "JPushResult";
    private static final JPushResultDispatcher INSTANCE = new JPushResultDispatcher();

    private JPushResultDispatcher() {
    }

    public static JPushResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void onAliasResult(Context context, JPushMessage jPushMessage) {
        log("alias", jPushMessage);
    }

    public void onCheckTagResult(Context context, JPushMessage jPushMessage) {
        log("check tag", jPushMessage);
    }

    public void onMobileNumberResult(Context context, JPushMessage jPushMessage) {
        log("mobile number", jPushMessage);
    }

    public void onTagResult(Context context, JPushMessage jPushMessage) {
        log("tag", jPushMessage);
    }

    private void log(String operation, JPushMessage jPushMessage) {
        Log.i(TAG, operation + " operation result: " + jPushMessage);
    }
}
