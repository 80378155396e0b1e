/*
 * Small static helpers for inspecting OkHttp messages: choosing a charset with a UTF-8 fallback,
 * deciding whether a media type is readable text, and reading a request body into a string.
 */
package com.tencent.qcloud.net

import java.nio.charset.Charset
import java.util.Locale
import okhttp3.MediaType
import okhttp3.Request
import okio.Buffer

class Util {
    companion object {
        fun getCharset(contentType: MediaType?): Charset {
            // Returns UTF-8 both when there is no content type and when the type names no charset.
            return contentType?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
        }


        fun isPlaintext(mediaType: MediaType?): Boolean {
            mediaType ?: return false
            if (mediaType.type == "text") return true
            val subtype = mediaType.subtype.lowercase(Locale.ROOT)
            if (subtype.contains("x-www-form-urlencoded") ||
                subtype.contains("json") ||
                subtype.contains("xml") ||
                subtype.contains("html")
            )
                return true
            return false
        }

        fun bodyToString(request: Request): String {
            try {
                // The body is written into an in-memory Buffer and decoded with its declared
                // charset. A missing body or any exception gives "".
                request.newBuilder().build().body?.run {
                    val buffer = Buffer()
                    writeTo(buffer)
                    val charset = getCharset(contentType())
                    return buffer.readString(charset)
                } ?: return ""
            } catch (e: Exception) {
                return ""
            }
        }
    }
}
