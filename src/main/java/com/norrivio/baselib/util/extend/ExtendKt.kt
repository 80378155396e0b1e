/*
 * Small extension helpers plus two cache-first API loaders. The loaders look up a stored entry by
 * path in BoxManager.apiCacheBox, read the "data" field of its JSON and convert it with GsonUtils
 * into T, using a reified TypeToken so generic types survive. getAsyncApiCache delivers the cached
 * value on the main thread and still runs the network call. getSyncApiCache returns the cached
 * value at once if present, otherwise it waits for the request.
 */
@file:JvmName("ExtendKt")

package com.norrivio.baselib.util.extend

import android.view.View
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.view.RxView
import com.norrivio.baselib.box.ApiCacheEntity
import com.norrivio.baselib.box.ApiCacheEntity_
import com.norrivio.baselib.box.BoxManager
import com.norrivio.baselib.net.ApiListener
import com.norrivio.baselib.net.asyncRequest
import com.norrivio.baselib.util.GsonUtils
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call

suspend fun <T> execute(block: suspend () -> T) = withContext(Dispatchers.IO) { block() }

fun String.start(str: String) = this.startsWith(str)

inline fun <T> T.build(block: T.() -> Unit): T {
    block()
    return this
}

/**
 * Compares with ==, so 3.equalOr(1, 3) is true, and an empty condition list always gives false.
 */
fun <T> T.equalOr(vararg condition: T): Boolean {
    condition.forEach {
        if (this == it) {
            return true
        }
    }
    return false
}

/**
 * The JvmName keeps this from clashing on the JVM with the vararg overload, since both take an
 * Object array.
 */
@JvmName("equalOrArray")
infix fun <T> T.equalOr(condition: Array<out T>): Boolean = equalOr(*condition)

/**
 * Substring match; an empty argument always matches because every string contains the empty
 * string.
 */
fun String.containerOr(vararg condition: String): Boolean {
    condition.forEach {
        if (contains(it)) return true
    }
    return false
}

/**
 * throttleFirst passes the first click of each window and drops later ones until seconds have
 * elapsed, so taps at 0 s and 0.5 s give one call with the default of 1.
 */
fun View.delayClick(seconds: Long = 1, listener: View.OnClickListener) {
    RxView.clicks(this).throttleFirst(seconds, TimeUnit.SECONDS).subscribe { listener.onClick(this) }
}

fun String.toJsonRequestBody(): RequestBody {
    var charset: Charset = Charsets.UTF_8
    var mediaType = "application/json".toMediaTypeOrNull()
    if (mediaType != null) {
        val resolvedCharset = mediaType.charset()
        // Plain "application/json" carries no charset, so this branch appends charset=utf-8 and
        // the body is encoded in UTF-8.
        if (resolvedCharset == null) {
            charset = Charsets.UTF_8
            mediaType = "$mediaType; charset=utf-8".toMediaTypeOrNull()
        } else {
            charset = resolvedCharset
        }
    }
    val body = toByteArray(charset)
    return body.toRequestBody(mediaType, 0, body.size)
}

/**
 * 解决 java 类 ArrayList addAll(vararg T) 无法转换问题
 */
fun <T> ArrayList<T>.addMany(vararg values: T) {
    this.addAll(values)
}

/**
 *
 * Retrofit call 不要封装了 返回最原始的 不然无法实现缓存。
 *
 * @param api 请求api method
 * @param path 唯一的 path
 * @param dsl 扩展 block
 *
 */
inline fun <reified T> getAsyncApiCache(
    api: Call<T>,
    path: String,
    dsl: ApiListener<T>.() -> Unit,
) {
    val box = BoxManager.apiCacheBox
    val listener = ApiListener<T>().also { dsl(it) }
    var noCache = true

    //1. 查询并获取缓存
    val apiCacheEntity: ApiCacheEntity? = if (path.isEmpty()) null else
        box.query().equal(ApiCacheEntity_.cacheKey, path).build().findFirst()
    val data = apiCacheEntity?.data
    val json = if (!data.isNullOrEmpty() && data.startsWith("{")) {
        JSONObject(data.toString()).optString("data")
    } else {
        ""
    }

    //2. 缓存请求
    if (json?.isNotEmpty() == true) {//存在缓存
        GlobalScope.launch(Dispatchers.Main) {
            //有数据就直接拿出来用
            listener.onSuccess?.invoke(GsonUtils.jsonToBean(json, object : TypeToken<T>() {}.type))
        }
        noCache = false
    }

    //3. 读取网络数据
    GlobalScope.asyncRequest(api, noCache) {
        onSuccess {
            listener.onSuccess?.invoke(it)
        }
    }
}
/**
 * @param block 接口请求块
 * @param path 唯一的 path
 *
 * @sample
 * ```
 * getSyncApiCache(""/*api path*/){
 *  apiStore.artistInfoRank200?.execute()?.body()
 * }
 * ```
 *
 */
suspend inline fun <reified T> getSyncApiCache(path: String, crossinline block: suspend () -> T?): T? {

    val box = BoxManager.apiCacheBox

    //1. 查询并获取缓存
    val apiCacheEntity: ApiCacheEntity? = if (path.isEmpty()) null else
        box.query().equal(ApiCacheEntity_.cacheKey, path).build().findFirst()
    val data = apiCacheEntity?.data

    //2. 请求接口，出错时为 null
    val deferred = run {
        GlobalScope.async(Dispatchers.IO) {
            try {
                // Any Exception thrown by block becomes a null result instead of propagating.
                block()
            } catch (e: Exception) {
                null
            }
        }
    }

    //3. 缓存请求
    if (data.isNullOrEmpty()) {
        return deferred.await()
    } else {//存在缓存
        deferred.start()
        val json = JSONObject(data.toString()).optString("data")
        return GsonUtils.jsonToBean(json, object : TypeToken<T>() {}.type)
    }
}
