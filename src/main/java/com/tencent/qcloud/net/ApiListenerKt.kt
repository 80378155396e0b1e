/*
 * An extension that launches a coroutine on Main, runs the Retrofit call on the IO dispatcher and
 * reports to an ApiListener built from the caller's block. It always calls onComplete first, then
 * either onSuccess with the body or onFailed with a message and a code. If the IO job is
 * cancelled, the network call is cancelled and the listener's clean is called.
 */
@file:JvmName("ApiListenerKt")

package com.tencent.qcloud.net

import java.io.IOException
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

/**
 * Runs the call on IO and hands the result to the listener's callbacks on Main.
 */
fun <T : Any> CoroutineScope.asyncRequest(api: Call<T>, dsl: ApiListener<T>.() -> Unit) {
    launch(Dispatchers.Main) {
        val listener = ApiListener<T>().apply(dsl)
        // These are written inside the IO block and read on Main only after await, so the failure
        // chosen there reaches onFailed. A connect error gives -100, any other IOException gives
        // -1, and other exceptions keep 0.
        var failMsg = ""
        var failCode = 0
        val deferred = async(Dispatchers.IO) {
            try {
                api.execute()
            } catch (e: ConnectException) {
                failMsg = "网络连接出错"
                failCode = -100
                null
            } catch (e: IOException) {
                failMsg = "未知网络错误"
                failCode = -1
                null
            } catch (e: Exception) {
                failMsg = e.message ?: "未知错误"
                null
            }
        }
        // This runs when the IO job ends. It acts only when the job was cancelled, for example
        // when the caller's scope is cancelled.
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                api.cancel()
                listener.clean()
            }
        }
        val response: Response<T>? = deferred.await()
        listener.onComplete?.invoke()
        if (response == null) {
            listener.onFailed?.invoke(failMsg, failCode)
            return@launch
        }
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // An exception thrown by the caller's own onSuccess is reported through onFailed with
            // code 0, not rethrown.
            try {
                listener.onSuccess?.invoke(body)
            } catch (e: Exception) {
                listener.onFailed?.invoke(e.message ?: "数据解析异常", 0)
            }
        } else {
            // Reached for a non-2xx status, or for a 2xx status with no body. The message is the
            // error body text, or the status message when there is no error body, and the code is
            // the HTTP status, such as 404.
            listener.onFailed?.invoke(response.errorBody()?.string() ?: response.message(), response.code())
        }
    }
}
