/*
 * Runs network requests off the main thread and routes their outcome to callbacks, toasts or a
 * LoginInEvent on EventBus. asyncRequest builds an ApiListener from the caller's block, executes
 * the Retrofit Call on IO inside a Main coroutine, then calls onComplete before the success or
 * failure callback. handleError picks feedback by exception type and ResponseException reason,
 * then notifies onFailed. syncRequest is the suspending variant that yields null on failure.
 */
@file:JvmName("ApiListenerKt")

package com.norrivio.baselib.net

import com.blankj.utilcode.util.ToastUtils
import com.norrivio.baselib.api.ApiConfig
import com.norrivio.baselib.event.LoginInEvent
import com.norrivio.baselib.net.exception.ExceptionReason
import com.norrivio.baselib.net.exception.ResponseException
import com.norrivio.baselib.util.extend.containerOr
import com.norrivio.baselib.util.extend.equalOr

import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

/**
 * Runs request on GlobalScope's IO dispatcher and awaits it; any Exception goes through
 * handleError and the result becomes null.
 */
suspend fun <T> syncRequest(request: suspend () -> T): T? {
    return GlobalScope.async(Dispatchers.IO) {
        try {
            request()
        } catch (e: Exception) {
            handleError<T>(e)
            null
        }
    }.await()
}

fun <T> CoroutineScope.asyncRequest(
    api: Call<T>,
    executeSuccess: Boolean = true,
    dsl: ApiListener<T>.() -> Unit
) {
    launch(Dispatchers.Main) {
        var response: Response<T>? = null
        val listener = ApiListener<T>().apply(dsl)
        val deferred = async(Dispatchers.IO) {
            try {
                api.execute()  //坑点
            } catch (e: ConnectException) {
                // These failure callbacks run on the IO thread, and onComplete still follows
                // because the deferred yields null.
                listener.onFailed?.invoke("网络连接出错", -100)
                null
            } catch (e: IOException) {
                listener.onFailed?.invoke("未知网络错误", -1)
                null
            } catch (e: Exception) {
                handleError(e, listener = listener)
                null
            }
        }
        // When the deferred ends cancelled, for example because the enclosing scope was cancelled,
        // the HTTP call is aborted and the callbacks are cleared.
        deferred.invokeOnCompletion { //销毁请求
            if (deferred.isCancelled) {
                api.cancel()
                listener.clean()
            }
        }
        response = deferred.await()
        // onComplete runs before any success or HTTP-error callback, even when the response is
        // null.
        listener.onComplete?.invoke()
        response?.apply {
            if (isSuccessful) {
                // With executeSuccess false, or a null body, a successful response skips
                // onSuccess.
                if (executeSuccess)
                    body()?.run {
                        try {
                            listener.onSuccess?.invoke(this)
                        } catch (e: Exception) {
                            handleError(e, listener = listener)
                        }
                    }
            } else {
                // No listener is passed here, so onFailed fires once, from the next line, with the
                // HTTP status as code.
                handleError<T>(ResponseException(code()))
                listener.onFailed?.invoke("${errorBody()}", code())
            }
        }
    }
}

/**
 * Shows feedback for e, then calls the listener's onFailed with e.message and code 0 whenever a
 * listener was given.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> handleError(e: Throwable, response: Response<Any>? = null, listener: ApiListener<T>? = null) {
    when (e) {
        is ResponseException -> when (e.reason) {
            ExceptionReason.PARSE_ERROR -> {
                if (ApiConfig.env == 2)
                    e.showErrorToast("数据解析异常")
            }
            ExceptionReason.PARSE_EMPTY ->
                listener?.run {
                    // An empty parse reaches onSuccess as an unchecked null T; onFailed is still
                    // called afterwards.
                    onSuccess?.invoke(null as T)
                }
            ExceptionReason.CONNECT_ERROR ->
                e.showErrorToast("连接异常")
            ExceptionReason.UNKNOWN_ERROR ->
                e.showErrorToast("未知错误")
            ExceptionReason.UN_LOGIN -> {
                // Code 3 posts LoginInEvent only for the two listed messages; any other message is
                // just toasted.
                if (e.code == 3) {
                    if (e.msg equalOr arrayOf("forceLogout", "changePwdForceLogout")) {
                        EventBus.getDefault().post(LoginInEvent(e.code, e.msg))
                    } else
                        ToastUtils.showShort(e.msg)
                } else {
                    // Other codes post LoginInEvent unless the request URL contains one of these
                    // paths; without a response, only a toast shows.
                    response?.run {
                        if (!raw().request.url.toString().containerOr(
                                "appv2/school/learnclass/state",
                                "appv2/course/checkCourseAvailable",
                                "appv2/user/favorite/is_favorite",
                                "appv2/course/checkAvailable",
                                "/appv2/user/courses"
                            )
                        )
                            EventBus.getDefault().post(LoginInEvent(e.code, e.msg))
                    }
                    if (response == null)
                        e.showErrorToast("未登录")
                }
            }
            else -> e.showErrorToast("未知错误")
        }
        is UnknownHostException -> ToastUtils.showShort("网络连接异常")
        else -> ToastUtils.showShort("未知错误")
    }
    listener?.onFailed?.invoke(e.message, 0)
}

/**
 * Prefers the server msg; if empty, shows postMsg then the code, e.g. code 500 gives "<postMsg>
 * :500".
 */
private fun ResponseException.showErrorToast(postMsg: String) = ToastUtils.showShort(
    if (msg.isEmpty()) "$postMsg :$code"
    else msg
)
