/*
 * Holds one message entry for the user: title, body, publish time, read flag and the sender's
 * details in a nested FromUserBean. It stores values through plain getters and setters with no
 * checking. Both classes implement Serializable, so a message can be put in a Bundle or an Intent
 * extra.
 */
package cn.com.wellevia.module.mine.bean;

import java.io.Serializable;

/**
 * 消息: a message sent to the user, from a user or from the system.
 */
public class MessageBean implements Serializable {
    /**
     * An integer kind code; nothing in this class gives its values a meaning or checks them.
     */
    private int type;
    private String title;
    private String message;
    /**
     * Kept as the raw string; no date parsing or formatting happens here.
     */
    private String publishAt;
    private boolean hasRead;
    private FromUserBean fromUser;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public FromUserBean getFromUser() {
        return fromUser;
    }

    public void setFromUser(FromUserBean fromUser) {
        this.fromUser = fromUser;
    }

    /**
     * Must stay Serializable, because serializing a MessageBean also writes its fromUser field; a
     * sender class that was not serializable would make that fail with NotSerializableException.
     */
    public static class FromUserBean implements Serializable {
        private int id;
        private String name;
        private String faceUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }
    }
}
