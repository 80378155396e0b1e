/*
 * OkHttp interceptor that turns a non-empty form-encoded request body into a JSON object body
 * before passing the request down the chain. All other requests go through unchanged, as do empty
 * forms.
 */
package com.tencent.qcloud.net

import com.tencent.qcloud.utils.toJsonRequestBody
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import org.json.JSONObject

/**
 * 用于处理参数
 */
class ParamDealInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestBody = request.body
        // The whole media type must match, and a form body is then assumed to be an okhttp3
        // FormBody.
        if (requestBody != null && requestBody.contentType() == "application/x-www-form-urlencoded".toMediaTypeOrNull()) {
            val formBody = requestBody as FormBody
            val size = formBody.size
            if (size > 0) {
                val jsonObject = JSONObject()
                //将表单的键值对添加到json中
                for (i in 0 until size) {
                    val name = formBody.name(i)
                    val value = formBody.value(i)
                    // A field whose name or value is blank once spaces are removed is skipped.
                    // When a name repeats, only its last value survives, because put overwrites
                    // it.
                    if (name.replace(" ", "").isNotEmpty() && value.replace(
                            " ",
                            ""
                        ).isNotEmpty()
                    ) {
                        jsonObject.put(name, value)
                    }
                }
                request = request.newBuilder().post(jsonObject.toString().toJsonRequestBody()).build()
            }
        }
        return chain.proceed(request)
    }
}
