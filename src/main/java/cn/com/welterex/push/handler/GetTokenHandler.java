package cn.com.welterex.push.handler;

import cn.com.welterex.common.handler.ICallbackCode;

/**
 * token申请回调
 */
public interface GetTokenHandler extends ICallbackCode {

}
