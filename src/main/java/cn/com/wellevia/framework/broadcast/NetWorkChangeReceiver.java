/*
 * Every broadcast this receiver gets is logged and turned into a new NetWorkChangeEvent on the
 * default EventBus; the intent's action and extras are never read.
 */
package cn.com.wellevia.framework.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.wellevia.api.bean.event.NetWorkChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class NetWorkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("网络重连","网络重连");
        EventBus.getDefault().post(new NetWorkChangeEvent());
    }
}
