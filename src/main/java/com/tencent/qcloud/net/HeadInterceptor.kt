/*
 * An OkHttp interceptor that copies every entry of one shared header map onto each request before
 * passing it down the chain; the map is filled once, on first use of the companion object.
 */
package com.tencent.qcloud.net

import okhttp3.Interceptor
import okhttp3.Response

class HeadInterceptor : Interceptor {
    companion object {
        val headMap = hashMapOf<String, String>()

        init {
            headMap["X-Client-Version"] = com.tencent.qcloud.utils.Util.getVersionName()
            headMap["X-App-Platform"] = "ANDROID"
            headMap["User-Agent"] = com.tencent.qcloud.utils.Util.getUA()
            headMap["Accept"] = "application/json"
            headMap["teamId"] = com.tencent.qcloud.net.ImApi.TEAM_ID.toString()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is kept next to the new one.
        headMap.forEach { (key, value) ->
            builder.addHeader(key, value)
        }
        request = builder.build()
        return chain.proceed(request)
    }
}
