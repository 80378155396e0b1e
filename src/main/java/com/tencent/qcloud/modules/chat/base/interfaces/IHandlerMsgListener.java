package com.tencent.qcloud.modules.chat.base.interfaces;

import com.tencent.qcloud.modules.message.MessageInfo;

import java.util.ArrayList;

/**
 * Where the chat views send messages and fetch the history (ImKit, over the chat server).
 */
public interface IHandlerMsgListener {
    /**
     * The listener gets the server's id of the sent message.
     */
    void sendMsg(MessageInfo msgInfo, IBaseResponseListener<String> listener);

    /**
     * The next (older) page of messages, oldest first.
     */
    void loadHistoryMsg(IBaseResponseListener<ArrayList<MessageInfo>> listener);
}
