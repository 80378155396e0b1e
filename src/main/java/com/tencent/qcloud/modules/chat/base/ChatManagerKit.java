package com.tencent.qcloud.modules.chat.base;

import com.tencent.imsdk.TIMImageElem;
import com.tencent.qcloud.modules.chat.base.interfaces.IBaseResponseListener;
import com.tencent.qcloud.modules.chat.base.interfaces.IHandlerMsgListener;
import com.tencent.qcloud.modules.message.MessageInfo;

import java.util.ArrayList;

/**
 * Sends a chat's messages and pages its history through the IHandlerMsgListener it is given, and
 * keeps the result in its ChatProvider.
 */
public class ChatManagerKit {
    private final ChatProvider mCurrentProvider = new ChatProvider();
    private IHandlerMsgListener mHandlerMsgListener;
    private ChatInfo mChatInfo;

    public void setHandlerMsgListener(IHandlerMsgListener listener) {
        mHandlerMsgListener = listener;
    }

    public ChatProvider getmCurrentProvider() {
        return mCurrentProvider;
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    /**
     * A new conversation starts with an empty list.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mCurrentProvider.clear();
    }

    /**
     * Shows the message (once) and sends it. An image whose path is still local is only shown: it
     * is sent again when its upload has given it a remote path.
     */
    public void sendMessage(final MessageInfo msg, boolean retry) {
        if (msg == null) {
            return;
        }
        if (!mCurrentProvider.contains(msg)) {
            mCurrentProvider.addMessageInfo(msg);
        }
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_IMAGE && msg.getElement() instanceof TIMImageElem) {
            String path = ((TIMImageElem) msg.getElement()).getPath();
            if (path == null || !path.startsWith("http")) {
                return;
            }
        }
        if (retry) {
            msg.setStatus(MessageInfo.MSG_STATUS_SENDING);
            mCurrentProvider.updateMessageInfo(msg);
        }
        if (mHandlerMsgListener == null) {
            return;
        }
        mHandlerMsgListener.sendMsg(msg, new IBaseResponseListener<String>() {
            @Override
            public void onSuccess(String id) {
                if (id != null) {
                    msg.setId(id);
                }
                msg.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                mCurrentProvider.updateMessageInfo(msg);
            }

            @Override
            public void onFail(String errMsg) {
                msg.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                mCurrentProvider.updateMessageInfo(msg);
            }
        });
    }

    /**
     * Loads the next older page and puts it before the shown messages.
     *
     * @param callBack told with the page once it is shown (may be null)
     */
    public void loadChatMessages(final IBaseResponseListener<ArrayList<MessageInfo>> callBack) {
        if (mHandlerMsgListener == null) {
            return;
        }
        mHandlerMsgListener.loadHistoryMsg(new IBaseResponseListener<ArrayList<MessageInfo>>() {
            @Override
            public void onSuccess(ArrayList<MessageInfo> data) {
                onSuccess(data, true);
            }

            @Override
            public void onSuccess(ArrayList<MessageInfo> data, boolean hasMore) {
                mCurrentProvider.addMessageList(data, true);
                if (callBack != null) {
                    callBack.onSuccess(data, hasMore);
                }
            }

            @Override
            public void onFail(String msg) {
                if (callBack != null) {
                    callBack.onFail(msg);
                }
            }
        });
    }
}
