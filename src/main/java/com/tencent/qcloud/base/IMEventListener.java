package com.tencent.qcloud.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * IM events handed on by TUIKitImpl; override what you need.
 */
public abstract class IMEventListener {

    /**
     * New messages arrived from the IM SDK.
     */
    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
