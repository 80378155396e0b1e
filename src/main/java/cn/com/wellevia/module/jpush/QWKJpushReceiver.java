/*
 * Receives the JPush SDK's results for alias, tag-check, mobile-number and tag operations and
 * hands each one to the shared JPushResultDispatcher singleton. Every override forwards to the
 * dispatcher first and then calls the superclass handler, so the dispatcher sees each result
 * before the base receiver's default handling runs.
 */
package cn.com.wellevia.module.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光的回调接口
 *
 * @ClassName: QWKJpushReceiver.java
 */
public class QWKJpushReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushResultDispatcher.getInstance().onAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushResultDispatcher.getInstance().onCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushResultDispatcher.getInstance().onMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushResultDispatcher.getInstance().onTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

}
