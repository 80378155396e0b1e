package cn.com.welterex.push.handler;

import cn.com.welterex.common.handler.ICallbackCode;

/**
 * 打开普通消息接收回调
 */
public interface EnableReceiveNormalMsgHandler extends ICallbackCode {
}
