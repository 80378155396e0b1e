/*
 * Response listener that accepts a successful result and takes no action on it.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import cn.com.wellevia.api.listener.BaseResponseListener

private object ShareSuccessCallback : BaseResponseListener<Any?> {
    override fun onSuccess(res: Any?) {
        // A non-null result that is not a String throws here.
        this.handleSuccess(res as String?)
    }

    fun handleSuccess(res: String?) {
        //do nothing
    }
}
