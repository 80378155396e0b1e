package cn.com.welterex.push.handler;

import cn.com.welterex.common.handler.ICallbackCode;

/**
 * 打开通知消息接收回调
 */
public interface EnableReceiveNotifyMsgHandler extends ICallbackCode {
}
