/*
 * Logs each HTTP request and response that passes through OkHttp, at a settable level of detail,
 * through a java.util.logging Logger named by the tag. intercept skips all logging at NONE.
 * Otherwise it logs the request, times the call, and hands the response to logForResponse. At BODY
 * level a plaintext response body is read fully into memory for the log. It is then replaced by a
 * new body built from the same bytes, so the code after this interceptor can still read the
 * content.
 */
package com.tencent.qcloud.net

import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.Connection
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Interceptor
import okhttp3.internal.http.promisesBody

/**
 * 打印okhttp请求的数据，包括请求头，响应头， 参数， 请求时间， 返回结果
 */
class HttpLoggingInterceptor(tag: String) : Interceptor {

    /**
     * 定制打印日志等级
     */
    enum class LogLevel {
        /**
         * 不打印日志
         */
        NONE,
        /**
         * 打印日志， 包括请求地址，请求方式， 响应码
         */
        BASIC,
        /**
         * 打印日志， 包括请求地址，请求方式， 请求头， 响应码
         */
        HEADERS,
        /**
         * 打印日志， 地址，请求方式， 响应码， 请求头， 请求参数， 返回结果
         */
        BODY
    }

    /**
     * 定制打印日志等级
     * 1. LogLevel.NONE 不打印日志
     * 2. LogLevel.BASIC 打印日志,包括请求地址，请求方式，响应码
     * 3. LogLevel.HEADERS 打印日志, 包括请求地址，请求方式，请求头，响应码
     * 4. LogLevel.BODY 打印日志, 地址，请求方式，响应码，请求头，请求参数，返回结果
     */
    @Volatile
    private var printLevel: LogLevel = LogLevel.NONE
    /**
     * Level passed to the logger for every message; defaults to INFO.
     */
    private var colorLevel: Level = Level.INFO
    private val logger: Logger = Logger.getLogger(tag)

    fun setPrintLevel(level: LogLevel) {
        printLevel = level
    }

    fun setColorLevel(level: Level) {
        colorLevel = level
    }

    private fun log(message: String) {
        logger.log(colorLevel, message)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (printLevel == LogLevel.NONE) {
            return chain.proceed(request)
        }
        logForRequest(request, chain.connection())
        // Timing starts after the request is logged, so tookMs covers only the rest of the chain
        // and the network call.
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            log("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        return logForResponse(response, tookMs)
    }

    private fun logForRequest(request: Request, connection: Connection?) {
        // BODY includes headers as well; BASIC logs only the request line.
        val logBody = printLevel == LogLevel.BODY
        val logHeaders = (printLevel == LogLevel.BODY
                || printLevel == LogLevel.HEADERS)
        val requestBody = request.body != null
        // With no connection, as in an application interceptor, the logged protocol falls back to
        // HTTP/1.1.
        val protocol = connection?.protocol() ?: Protocol.HTTP_1_1
        try {
            log("--> " + request.method + ' ' + request.url + ' ' + protocol)
            if (logHeaders) {
                if (requestBody) {
                    log("\tContent-Type: " + request.body?.contentType())
                    // A content length of -1 means the length is unknown, so that line is skipped.
                    if (request.body?.contentLength() != (-1).toLong()) {
                        log("\tContent-Length: " + request.body?.contentLength())
                    }
                }
                val headers = request.headers
                log("${request.url} 请求头" + headers)
                if (logBody && requestBody) {
                    // Only bodies whose content type Util judges to be plaintext are printed;
                    // other bodies log just the content type.
                    if (Util.isPlaintext(request.body?.contentType())) {
                        log("${request.url} 请求参数" + Util.bodyToString(
                            request
                        )
                        )
                    } else {
                        log("${request.url} 请求参数contentType异常" + request.body?.contentType())
                    }
                }
            }
        } catch (e: Exception) {
        } finally {
            log("--> END ${request.method}")
        }
    }

    private fun logForResponse(response: Response, tookMs: Long): Response {
        // A second Response sharing the same body, used only to read status, headers and body for
        // the log.
        val clone = response.newBuilder().build()
        val responseBody = clone.body
        val logBody = printLevel == LogLevel.BODY
        val logHeaders = (printLevel == LogLevel.BODY
                || printLevel == LogLevel.HEADERS)
        try {
            log(
                ("<-- "
                        + clone.code + ' '
                        + clone.message + ' '
                        + clone.request.url
                        + " (" + tookMs + "ms）") )
            if (!logHeaders) {
                return response
            }
            val headers = clone.headers
            log("${clone.request.url} 响应请求头$headers")
            // promisesBody is false for HEAD requests and for codes such as 204 or 304, so no body
            // read is tried for those.
            if (!logBody || !clone.promisesBody()) {
                return response
            }
            if (responseBody == null) {
                return response
            }
            // 是否是Plaintext 纯文本。非二进制
            if (!Util.isPlaintext(responseBody.contentType())) {
                log("${clone.request.url} 响应结果contentType异常" + responseBody.contentType())
                return response
            }

            // Reads the whole body stream into memory, which consumes the original body; that is
            // why a copy built from these bytes is attached below.
            val buffer = IOUtils.toByteArray(responseBody.byteStream())
            val contentType = responseBody.contentType()

            val charset: Charset
                    = Util.getCharset(contentType)
            val result = String(buffer, charset)

            log("${clone.request.url} 响应结果$result")

            val responseBodyCopy: ResponseBody = buffer.toResponseBody(responseBody.contentType())
            return response.newBuilder().body(responseBodyCopy).build()
        } catch (e: IOException) {
            // On an I/O error the response is closed before the exception is rethrown, so its
            // resources are released.
            response.close()
            throw e
        } catch (e: Exception) {
        } finally {
            log("<-- END HTTP")
        }
        // Reached only after a non-I/O exception was swallowed above; the response is then
        // returned untouched.
        return response
    }

}
