package com.tencent.qcloud.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;
import java.io.Serializable;

/**
 * 聊天信息: the conversation's id and type.
 */
public class ChatInfo implements Serializable {
    private String id;
    private TIMConversationType type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }
}
