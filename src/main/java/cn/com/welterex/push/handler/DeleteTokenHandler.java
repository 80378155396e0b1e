package cn.com.welterex.push.handler;

import cn.com.welterex.common.handler.ICallbackCode;

/**
 * token回收回调
 */
public interface DeleteTokenHandler extends ICallbackCode {

}
