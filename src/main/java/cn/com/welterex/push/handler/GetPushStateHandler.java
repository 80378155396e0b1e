package cn.com.welterex.push.handler;

import cn.com.welterex.common.handler.ICallbackCode;

/**
 * 查询推送消息是否启用回调
 */
public interface GetPushStateHandler extends ICallbackCode {
}
