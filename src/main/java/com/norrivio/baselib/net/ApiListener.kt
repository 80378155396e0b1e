/*
 * Holds optional success, completion and failure callbacks, set through infix functions inside a
 * request DSL block.
 */
package com.norrivio.baselib.net

class ApiListener<T> {
    var onSuccess: ((T) -> Unit)? = null
        private set
    var onComplete: (() -> Unit)? = null
        private set
    var onFailed: ((msg: String?, code: Int) -> Unit)? = null
        private set
    var showFailedMsg = false

    /**
     * Drops all three callbacks; asyncRequest calls this when its request is cancelled, so none
     * fire afterwards.
     */
    internal fun clean() {
        onSuccess = null
        onComplete = null
        onFailed = null
    }

    infix fun onSuccess(block: (T) -> Unit) {
        onSuccess = block
    }

    infix fun onComplete(block: () -> Unit) {
        onComplete = block
    }

    infix fun onFailed(block: (String?, Int) -> Unit) {
        onFailed = block
    }
}
