/*
 * Describes a conversation by name, type and id. type starts as TIMConversationType.C2C, while
 * name and id stay null until set, and ChatLayout sets its title only for a non-null name.
 */
package com.tencent.qcloud.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

/**
 * The conversation a ChatLayout shows.
 */
public class ChatInfo {
    private String chatName;
    private TIMConversationType type = TIMConversationType.C2C;
    private String id;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
