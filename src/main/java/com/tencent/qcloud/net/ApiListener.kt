/*
 * Collects a request's success, completion and failure callbacks; outside code sets them only
 * through the block-taking functions, because the property setters are private, and clean sets all
 * three back to null.
 */
package com.tencent.qcloud.net

class ApiListener<T : Any> {

    var onSuccess: ( (T) -> Unit)? = null
        private set

    var onComplete: (() -> Unit)? = null
        private set

    // 是否提示失败信息 默认关闭
    var showFailedMsg = false

    var onFailed: ((String, Int) -> Unit)? = null
        private set

    internal fun clean() {
        onSuccess = null
        onComplete = null
        onFailed = null
    }

    /**
     * @param block 请求成功回调
     */
    fun onSuccess(block: (T) -> Unit) {
        onSuccess = block
    }
    fun onComplete(block: () -> Unit) {
        onComplete = block
    }
    fun onFailed(block: (String, Int) -> Unit) {
        onFailed = block
    }

}
