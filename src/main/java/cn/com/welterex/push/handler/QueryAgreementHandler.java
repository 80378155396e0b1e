package cn.com.welterex.push.handler;

import cn.com.welterex.common.handler.ICallbackCode;

/**
 * 查询通知消息状态回调
 */
public interface QueryAgreementHandler extends ICallbackCode {
}
