/*
 * Holds a callback, a code and a typed result, and hands the code and result to the callback when
 * run.
 */
package cn.com.welterex.common;

import cn.com.welterex.common.handler.ICallbackResult;

/**
 * 执行回调方法并传递code和result的{@link Runnable}
 */
public class CallbackResultRunnable<R> implements Runnable {

    private ICallbackResult<R> callback;

    private int resultCode;

    private R result;

    public CallbackResultRunnable(ICallbackResult<R> callback, int resultCode, R result) {
        this.callback = callback;
        this.resultCode = resultCode;
        this.result = result;
    }

    @Override
    public void run() {
        // A null callback is skipped, but a null result is still passed on.
        if(callback != null) {
            callback.onResult(resultCode, result);
        }
    }
}
