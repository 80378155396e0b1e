/*
 * Hands each request to listeners kept in a shared static list that registerInterceptor appends
 * to.
 */
package com.norrivio.baselib.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 自定义拦截器，通过 registerInterceptor 注册监听
 */
class CustomInterceptor : Interceptor {
    companion object {
        @JvmStatic
        val list: ArrayList<InterceptorListener> by lazy {
            ArrayList<InterceptorListener>()
        }

        @JvmStatic
        fun registerInterceptor(listener: InterceptorListener) {
            CustomInterceptor.list.add(listener)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response? = null
        // Listeners run in registration order and each result overwrites the one before, so only
        // the last listener's response is returned, or proceed runs when none are registered.
        list.forEach {
            response = it.intercept(chain)
        }
        return response ?: chain.proceed(chain.request())
    }

    interface InterceptorListener {
        fun intercept(chain: Interceptor.Chain): Response
    }
}
