/*
 * Rewrites form-encoded request bodies as a JSON object body before sending; requests with any
 * other body pass on unchanged.
 */
package com.norrivio.baselib.net.interceptor

import com.norrivio.baselib.util.extend.toJsonRequestBody
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import org.json.JSONObject

/**
 * 参数拦截器：将表单参数转为 JSON 请求体
 */
class ParamDealInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()
        val requestBody = request.body
        if (requestBody != null && requestBody.contentType() == "application/x-www-form-urlencoded".toMediaTypeOrNull()) {
            val body = requestBody as FormBody?
            val size = body!!.size
            if (size > 0) {
                var map: JSONObject = JSONObject()
                for (i in 0 until size) {
                    // name and value return decoded strings, unlike the encoded forms
                    // CacheInterceptor uses for its key.
                    val key = body.name(i)
                    val value = body.value(i)
                    if (key.replace(" ", "").isEmpty() || value.replace(" ", "").isEmpty()) continue
                    // A repeated name replaces the earlier value, since JSONObject.put overwrites
                    // an existing key.
                    map.put(key, value)
                }
                // The request is rebuilt as a POST with the JSON body; for example, form a=1 and
                // b=2 becomes {"a":"1","b":"2"}, with values kept as strings.
                request = request.newBuilder().post(map.toString().toJsonRequestBody()).build()
            }
        }
        return chain.proceed(request)
    }
}
