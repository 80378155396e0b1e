/*
 * Packages a callback and a result code into a Runnable, fixing both at construction so the call
 * can run later.
 */
package cn.com.welterex.common;

import cn.com.welterex.common.handler.ICallbackCode;

/**
 * 执行回调方法并传递code的{@link Runnable}
 */
public class CallbackCodeRunnable implements Runnable {

    private ICallbackCode callback;

    private int resultCode;

    public CallbackCodeRunnable(ICallbackCode callback, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        // With a null callback, run does nothing.
        if(callback != null) {
            callback.onResult(resultCode);
        }
    }
}
