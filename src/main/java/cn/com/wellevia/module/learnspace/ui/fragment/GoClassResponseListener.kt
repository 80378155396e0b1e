/*
 * Singleton response listener for string results; a successful response is passed on to
 * handleResponse.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import cn.com.wellevia.api.listener.BaseResponseListener

object GoClassResponseListener: BaseResponseListener<String> {
    override fun onSuccess(data: String?) {
        handleResponse(data)
    }

    fun handleResponse(data: String?) {

    }
}
