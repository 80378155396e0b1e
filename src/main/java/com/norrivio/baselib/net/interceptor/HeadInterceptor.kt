/*
 * Adds every header from AppUtils.getHttpHeaders() to each outgoing request before passing it on.
 */
package com.norrivio.baselib.net.interceptor

import com.norrivio.baselib.util.AppUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头拦截
 */
class HeadInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val headers = AppUtils
            .getHttpHeaders()
            .headersMap
        // addHeader appends rather than replaces, so a name already on the request ends up with
        // two values.
        headers.forEach { (k, v) ->
            builder.addHeader(k, v)
        }
        return chain.proceed(builder.build())
    }

}
