/*
 * A plain data holder for one message, shared by the builders, the adapter and the holders.
 * msgType picks the view and the holder, while type keeps the server's own kind. The two differ:
 * an option message has type 3 and msgType MSG_TYPE_OPTION, while an image has msgType
 * MSG_TYPE_IMAGE and its type is left unset.
 */
package com.tencent.qcloud.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

/**
 * One chat message as the chat views show it.
 */
public class MessageInfo {
    /**
     * View types the adapter passes to onCreateViewHolder. TIPS gets the plain tip row, IMAGE and
     * OPTION get their own holders, and TEXT and CUSTOM get the text holder.
     */
    public static final int MSG_TYPE_TEXT = 0;
    /** A question with options to choose (server type 3). */
    public static final int MSG_TYPE_OPTION = 3;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_CUSTOM = 128;
    /** A message of the system, shown in the middle. */
    public static final int MSG_TYPE_TIPS = 256;

    /**
     * A fresh MessageInfo has status 0, which is none of these, so holders show neither progress
     * nor the failure marker for it.
     */
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    /**
     * Starts empty rather than null; received messages take the IM SDK's id.
     */
    private String id = "";
    private String fromUser;
    private String faceUrl;
    private int msgType;
    /** The server's message type (1 text, 3 option, 4 image, 5 contact form, 6 html). */
    private int type;
    private int status;
    private boolean self;
    private boolean recordMsg = true;
    /**
     * buildTextMessage sets this true for text the user typed and false for a chosen option.
     */
    private boolean inputMsg;
    private long msgTime;
    /**
     * The display text: the typed or received text, a fixed label for images, or the tip text that
     * the adapter shows through String.valueOf.
     */
    private Object extra;
    /**
     * For images, this is the local uri string or the received path; resend prefers dataUri when
     * it is set.
     */
    private String dataPath;
    private Uri dataUri;
    private TIMElem element;
    private TIMMessage timMessage;
    /**
     * Set only for received images whose content parsed as JSON; it then decides which addresses
     * the image holder shows.
     */
    private AppImage appImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isRecordMsg() {
        return recordMsg;
    }

    public void setRecordMsg(boolean recordMsg) {
        this.recordMsg = recordMsg;
    }

    public boolean isInputMsg() {
        return inputMsg;
    }

    public void setInputMsg(boolean inputMsg) {
        this.inputMsg = inputMsg;
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public TIMElem getElement() {
        return element;
    }

    public void setElement(TIMElem element) {
        this.element = element;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public AppImage getAppImage() {
        return appImage;
    }

    public void setAppImage(AppImage appImage) {
        this.appImage = appImage;
    }

    /**
     * An image the server sent as {"coverImgUrl": ..., "imgUrl": ...}.
     */
    public static class AppImage {
        private String coverImgUrl;
        private String imgUrl;

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
