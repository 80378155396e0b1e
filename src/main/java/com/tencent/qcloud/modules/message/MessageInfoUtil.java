package com.tencent.qcloud.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

/**
 * Builds the user's own outgoing messages.
 */
public class MessageInfoUtil {

    /**
     * A text the user typed.
     */
    public static MessageInfo buildTextMessage(String message) {
        return buildTextMessage(message, true);
    }

    /**
     * @param inputMsg true when the user typed the text, false when it was chosen (an option)
     */
    public static MessageInfo buildTextMessage(String message, boolean inputMsg) {
        TIMMessage timMsg = new TIMMessage();
        TIMTextElem ele = new TIMTextElem();
        ele.setText(message);
        timMsg.addElement(ele);
        MessageInfo info = buildSelf(timMsg, MessageInfo.MSG_TYPE_TEXT);
        info.setElement(ele);
        info.setExtra(message);
        info.setInputMsg(inputMsg);
        return info;
    }

    /**
     * A custom message (the greeting): its text is the data.
     */
    public static MessageInfo buildCustomMessage(String data) {
        TIMMessage timMsg = new TIMMessage();
        TIMCustomElem ele = new TIMCustomElem();
        ele.setData(data.getBytes(StandardCharsets.UTF_8));
        timMsg.addElement(ele);
        MessageInfo info = buildSelf(timMsg, MessageInfo.MSG_TYPE_CUSTOM);
        info.setElement(ele);
        info.setExtra(data);
        return info;
    }

    /**
     * An image picked by the user; the path is the local uri until the upload replaces it.
     *
     * @param compressed whether the picture is compressed before it is sent (it always is here)
     * @param appPhoto   whether the picture comes from the app's own picker
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed, boolean appPhoto) {
        TIMMessage timMsg = new TIMMessage();
        TIMImageElem ele = new TIMImageElem();
        ele.setPath(uri.toString());
        timMsg.addElement(ele);
        MessageInfo info = buildSelf(timMsg, MessageInfo.MSG_TYPE_IMAGE);
        info.setElement(ele);
        info.setDataUri(uri);
        info.setDataPath(uri.toString());
        info.setExtra("[图片]");
        return info;
    }

    /**
     * A message the service sent through the IM SDK: a text, an image whose content may be the
     * JSON {"imgUrl": ...} that the chat server keeps for pictures, or the app's own data (options,
     * contact form, html).
     */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage timMsg) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(timMsg);
        info.setId(timMsg.getMsgId());
        info.setMsgTime(timMsg.timestamp());
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        TIMElem ele = timMsg.getElement(0);
        info.setElement(ele);
        if (ele instanceof TIMImageElem) {
            String path = ((TIMImageElem) ele).getPath();
            info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
            info.setDataPath(path);
            info.setExtra("[图片]");
            try {
                MessageInfo.AppImage image = new MessageInfo.AppImage();
                image.setImgUrl(new org.json.JSONObject(path).optString("imgUrl"));
                info.setAppImage(image);
            } catch (org.json.JSONException notJson) {
                // a plain address
            }
        } else if (ele instanceof TIMCustomElem) {
            // the chat server's kind (3 options, 5 contact form, 6 html) and content
            try {
                org.json.JSONObject data = new org.json.JSONObject(new String(((TIMCustomElem) ele).getData(), StandardCharsets.UTF_8));
                info.setType(data.optInt("type"));
                info.setMsgType(info.getType() == 3 ? MessageInfo.MSG_TYPE_OPTION : MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(data.optString("content"));
            } catch (org.json.JSONException e) {
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra("");
            }
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setType(1);
            info.setExtra(((TIMTextElem) ele).getText());
        }
        return info;
    }

    private static MessageInfo buildSelf(TIMMessage timMsg, int msgType) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(timMsg);
        info.setSelf(true);
        info.setMsgType(msgType);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }
}
