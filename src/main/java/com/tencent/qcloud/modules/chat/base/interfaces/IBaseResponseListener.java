package com.tencent.qcloud.modules.chat.base.interfaces;

/**
 * Result of a chat-server request.
 */
public interface IBaseResponseListener<T> {
    void onSuccess(T data);

    /**
     * A page of a list; hasMore tells whether older pages remain.
     */
    default void onSuccess(T data, boolean hasMore) {
        onSuccess(data);
    }

    void onFail(String msg);
}
