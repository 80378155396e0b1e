/*
 * Callback for a result of type T; only onSuccess must be implemented, since onFail and onDisposed
 * default to doing nothing.
 */
package cn.com.wellevia.api.listener;

import io.reactivex.disposables.Disposable;

/**
 * 基础数据结果接收
 */
public interface BaseResponseListener<T> {
    /**
     * 成功
     */
    void onSuccess(T data);

    /**
     * 失败
     */
    default void onFail(String msg) {
    }

    default void onDisposed(Disposable disposable) {
    }
}
