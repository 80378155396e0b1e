// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android, not served): the base of the app's result receiver. No push
// service runs here; a notification that a person opens reaches it as the broadcast the SDK sends
// (RECEIVE_MESSAGE with the extra JPushInterface.EXTRA_ACTION = ACTION_NOTIFICATION_OPENED and the push's own
// extras as a JSON object in JPushInterface.EXTRA_EXTRA).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getStringExtra(JPushInterface.EXTRA_ACTION))) {
            onNotifyMessageOpened(context, intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        }
    }

    /** By default the app is opened at its launcher, the push's extras handed on as its intent's extras. */
    public void onNotifyMessageOpened(Context context, String extras) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            JSONObject json = new JSONObject(extras == null ? "{}" : extras);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                launch.putExtra(key, json.getString(key));
            }
        } catch (JSONException ignored) {
            // extras that aren't a JSON object are left off
        }
        context.startActivity(launch);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
