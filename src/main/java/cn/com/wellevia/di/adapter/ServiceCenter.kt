/*
 * A Retrofit call-adapter factory that wraps every Call<T> returned by a service method, turning
 * unsuccessful or empty responses into failures and showing a toast for them. get() matches only
 * raw Call return types and keeps the body type as the response type, and adapt() wraps the
 * underlying call. enqueue() passes a response on only when it is 2xx with a non-null body and the
 * call was not cancelled. Everything else goes through handleError, which shows a toast, may post
 * a login event, and then calls the callback's onFailure. The synchronous and bookkeeping methods
 * delegate straight through, so execute() skips all of this handling.
 */
package cn.com.wellevia.di.adapter

import com.blankj.utilcode.util.ToastUtils
import com.norrivio.baselib.event.LoginInEvent
import com.norrivio.baselib.net.HttpsUtils
import com.norrivio.baselib.net.exception.ExceptionReason
import com.norrivio.baselib.net.exception.ResponseException
import com.norrivio.baselib.util.extend.containerOr
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Objects
import okhttp3.Request
import okio.Timeout
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class ServiceCenter : CallAdapter.Factory() {


    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {

        // Returning null tells Retrofit this factory does not handle the type, so Retrofit tries
        // its other registered factories.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }

        // A raw Call has no type argument to read the body type from, so it is rejected.
        require(returnType is ParameterizedType) { "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>" }

        // Index 0 picks the Call's only type argument, and the result is what responseType reports
        // for body conversion.
        val upperBound = HttpsUtils.getParameterUpperBound(0, returnType)

        return object : CallAdapter<Any, Call<*>> {

            override fun responseType(): Type = upperBound

            override fun adapt(call: Call<Any?>): Call<*> = ExecutorCallbackCall(call)
        }
    }

    class ExecutorCallbackCall<T>(val delegate: Call<T>) : Call<T> {

        override fun enqueue(callback: Callback<T>) {
            Objects.requireNonNull(callback, "callback == null")
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    try {
                        when {
                            // A 200 response with a null body, for example one with no content,
                            // counts as a failure here.
                            response.isSuccessful && response.body() != null -> {
                                // A cancellation that lands after the response arrives is reported
                                // as an IOException failure without any toast, because it bypasses
                                // handleError.
                                if (delegate.isCanceled) {
                                    callback.onFailure(
                                        this@ExecutorCallbackCall,
                                        IOException("error")
                                    )
                                } else {
                                    callback.onResponse(this@ExecutorCallbackCall, response)
                                }
                            }
                            else -> {
                                // Every non-2xx status or missing body becomes CONNECT_ERROR,
                                // carrying the HTTP code and status message.
                                throw ResponseException(
                                    response.code(),
                                    ExceptionReason.CONNECT_ERROR,
                                    response.message()
                                )
                            }
                        }
                    } catch (e: ResponseException) {
                        // Only the response error raised above is handled here; other exceptions
                        // thrown by the caller's own onResponse propagate without an onFailure.
                        handleError(callback, e, response)
                    }
                }

                // Transport failures arrive without a response and may be any Throwable; only a
                // ResponseException gets a reason-specific toast.
                override fun onFailure(call: Call<T>, e: Throwable) {
                    handleError(callback, e)
                }
            })
        }

        /**
         * response is non-null only when this is called from onResponse, and for UN_LOGIN that
         * decides between posting a login event and showing a toast.
         */
        private fun handleError(callback: Callback<T>, e: Throwable, response: Response<T>? = null) {
            when (e) {
                is ResponseException -> {
                    when (e?.reason) {
                        ExceptionReason.PARSE_ERROR -> {
                            showErrorToast(e, "数据解析异常")
                        }
                        ExceptionReason.CONNECT_ERROR -> {
                            showErrorToast(e, "连接异常")
                        }
                        ExceptionReason.UNKNOWN_ERROR -> {
                            showErrorToast(e, "未知错误")
                        }
                        ExceptionReason.UN_LOGIN -> {
                            //登录未授权
                            if (response != null) {
                                //以下接口未登录时不发送登录事件
                                if (!request().url.toString()
                                        .containerOr(
                                            "appv2/school/learnclass/state",
                                            "appv2/course/checkCourseAvailable",
                                            "appv2/user/favorite/is_favorite",
                                            "appv2/course/checkAvailable",
                                            "/appv2/user/courses"
                                        )
                                ) {
                                    // Carries the server code and message to LoginInEvent
                                    // subscribers on the default EventBus; no toast is shown on
                                    // this path.
                                    EventBus.getDefault().post(LoginInEvent(e.code, e.msg))
                                }
                            }
                            if (response == null) {
                                showErrorToast(e, "未登录")
                            }
                        }
                        else -> {
                            showErrorToast(e, "未知错误")
                        }
                    }
                }
                else -> {
                    // Any other failure, such as an IOException from a timeout, gets only a
                    // generic toast.
                    ToastUtils.showShort("未知错误")
                }
            }

            // Runs after the toast on every error path, so callers still receive onFailure even
            // though the UI has already been notified.
            callback.onFailure(this, e)
        }

        /**
         * Prefers the server message; if msg is empty and the code is 500, the text is the prefix
         * followed by " :500".
         */
        private fun showErrorToast(e: ResponseException, prefix: String) {
            ToastUtils.showShort(
                if (e.msg.isNotEmpty()) e.msg else "$prefix :${e.code}"
            )
        }

        override fun isExecuted(): Boolean = delegate.isExecuted

        /**
         * A synchronous call returns the raw response with no success check, toast or login event.
         */
        override fun execute(): Response<T> = delegate.execute()

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        /**
         * Wrapping the cloned delegate keeps the copy under the same error handling.
         */
        override fun clone(): Call<T> = ExecutorCallbackCall(delegate.clone())

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }

}
