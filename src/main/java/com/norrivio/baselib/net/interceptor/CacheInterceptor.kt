/*
 * Caches response bodies in a local box store for requests that carry a cache_key header.
 * intercept reads that header and picks a mode: USE_CACHE fetches from the network and stores
 * successful JSON bodies, while ERROR_USE_CACHE does the same but swaps in the stored body as a
 * 200 response when the fetch code is not 200. Rows are looked up through BoxManager.apiCacheBox
 * by a key built from the request's encoded path plus its form fields. A thrown network exception
 * becomes a synthetic 500 response, so the fallback can run in that case too.
 */
package com.norrivio.baselib.net.interceptor

import com.lzy.okgo.utils.OkLogger
import com.norrivio.baselib.box.ApiCacheEntity
import com.norrivio.baselib.box.ApiCacheEntity_
import com.norrivio.baselib.box.BoxManager
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.EMPTY_RESPONSE

/**
 * 缓存拦截
 */
class CacheInterceptor : Interceptor {

    /**
     * CACHE_KEY is the header name; the other two constants are the header values that choose the
     * mode.
     */
    companion object {
        /** 缓存引用的 key  */
        const val CACHE_KEY = "cache_key"
        /** 先使用网络，网络失败使用用缓存  */
        const val ERROR_USE_CACHE = "error_use_cache"
        /** 请求网络并缓存成功返回的 JSON 结果  */
        const val USE_CACHE = "use_cache"
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cacheKey = request.headers[CACHE_KEY]
        // Requests with no header, or an empty value, pass through with no caching.
        if (cacheKey.isNullOrEmpty()) return chain.proceed(chain.request())
        // The key is built from the encoded path without the URL's query string, then extended
        // with the form fields.
        val requestCacheKey = buildCacheKey(request.url.encodedPath, request)
        when (cacheKey) {
            ERROR_USE_CACHE -> {
                val fetchResponse =
                    fetchAndCache(chain, requestCacheKey)
                // Any code other than 200 triggers the lookup, including the synthetic 500 made
                // when proceed threw.
                if (fetchResponse.code != 200) {
                    val cachedResponse = cachedResponse(chain, requestCacheKey)
                    // When a stored copy exists, the network body is closed before the cached
                    // response is returned; when none exists, the failed response is returned as
                    // it is.
                    return cachedResponse?.also { fetchResponse.body?.close() } ?: fetchResponse
                }
                return fetchResponse
            }
            USE_CACHE -> {
                return fetchAndCache(chain, requestCacheKey)
            }
        }
        // Header values other than the two modes fall through to a plain proceed.
        return chain.proceed(chain.request())
    }

    /**
     * 构造请求失败时使用的 500 响应
     * @param chain Chain
     * @return Response
     */
    private fun unsatisfiableResponse(chain: Interceptor.Chain): Response {
        // Built from scratch because no network response exists; its 500 code is what makes
        // ERROR_USE_CACHE try the store.
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(500)
            .message("Unsatisfiable Request (only-if-cached)")
            .body(EMPTY_RESPONSE)
            .receivedResponseAtMillis(System.currentTimeMillis())
            .build()
    }

    private fun fetchAndCache(chain: Interceptor.Chain, cacheKey: String): Response {
        // Any exception from the chain is turned into the 500 response instead of propagating.
        var response = try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            unsatisfiableResponse(chain)
        }
        if (response.code == 200) {
            val body = response.body
            if (body != null) {
                val apiCacheBox = BoxManager.apiCacheBox
                var apiCache = apiCacheBox.query().equal(ApiCacheEntity_.cacheKey, cacheKey).build().findFirst()
                // Reading the whole body consumes the one-shot source, which is why the response
                // is rebuilt below.
                val data = body.source().readUtf8()
                val contentType = body.contentType()?.toString() ?: "application/json;charset=UTF-8"
                // 原响应体已被读取，用读取到的内容重建响应
                response = response.newBuilder().body(data.toResponseBody(contentType.toMediaType())).build()
                // Only bodies starting with "{" are stored; arrays, text, or a body with leading
                // whitespace are returned but not cached.
                if(data.startsWith("{")){
                    if (apiCache == null) {
                        // A new row is made only when no row matched; a matched row keeps its
                        // original contentType and only its data is replaced.
                        apiCache = ApiCacheEntity(cacheKey = cacheKey, data = data, contentType = contentType)
                    }
                    apiCache.data = data
                    apiCacheBox.put(apiCache)
                }
            }
        }
        return response
    }

    private fun cachedResponse(chain: Interceptor.Chain, cacheKey: String): Response? {
        val apiCache =
            BoxManager.apiCacheBox.query().equal(ApiCacheEntity_.cacheKey, cacheKey).build().findFirst()
        return if (apiCache != null) {
            // Reuses the synthetic builder for request, protocol and timestamp, then swaps in the
            // stored body and forces code 200.
            unsatisfiableResponse(chain).newBuilder().body(
                apiCache.data.toResponseBody(apiCache.contentType.toMediaType())
            ).code(200).build()
        } else {
            null
        }
    }

    private fun buildCacheKey(url: String, request: Request):String{
        val cacheKey = StringBuilder()
        cacheKey.append(url)
        // Example: path "/api/list" with form fields a=1 and b=2 builds "/api/list?a=1&b=2&"
        // before the final trim.
        if (url.indexOf('&') > 0 || url.indexOf('?') > 0) {
            cacheKey.append("&")
        } else {
            cacheKey.append("?")
        }
        try {
            val requestBody = request.body
            if (requestBody != null && requestBody.contentType() == "application/x-www-form-urlencoded".toMediaTypeOrNull()) {
                val body = requestBody as FormBody?
                val size = body!!.size
                if (size > 0) {
                    for (i in 0 until size) {
                        val key = body.encodedName(i)
                        val value = body.encodedValue(i)
                        // Pairs whose key or value is blank are skipped and do not affect the key.
                        if (key.replace(" ", "").isEmpty() || value.replace(" ", "").isEmpty()) continue
                        val keyValueStr =
                            "$key=${URLEncoder.encode(value, "UTF-8")}&"
                        cacheKey.append(keyValueStr)
                    }
                }
            }
        } catch (e: UnsupportedEncodingException) {
            OkLogger.printStackTrace(e)
        }
        // Removes the trailing "&", or the lone "?" when no pair was added, so "/api/list?"
        // becomes "/api/list".
        cacheKey.deleteCharAt(cacheKey.length - 1)
        return cacheKey.toString()
    }

}
