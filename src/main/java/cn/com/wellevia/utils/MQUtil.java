/*
 * Starts ImActivity, passing an optional greeting and a source value as its extras.
 */
package cn.com.wellevia.utils;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;

import cn.com.wellevia.module.im.ImActivity;

/**
 * 打开在线客服
 */
public class MQUtil {

    /**
     * @param greeting 进入客服后先发出的消息，可为空
     * @param source   来源，客服端看到用户从哪里进入
     */
    public static void openMQ(String greeting, String source) {
        Bundle bundle = new Bundle();
        // A null or empty greeting is left out of the extras. The source is always put, even when
        // it is null.
        if (greeting != null && !greeting.isEmpty()) {
            bundle.putString("greeting", greeting);
        }
        bundle.putString(ImActivity.SOURCE_URL, source);
        ActivityUtils.startActivity(bundle, ImActivity.class);
    }
}
