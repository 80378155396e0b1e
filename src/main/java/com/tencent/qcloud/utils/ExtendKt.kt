/*
 * Encodes a string as an application/json OkHttp request body with UTF-8 bytes.
 */
@file:JvmName("ExtendKt")

package com.tencent.qcloud.utils

import kotlin.text.Charsets
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun String.toJsonRequestBody(): RequestBody {
    var charset = Charsets.UTF_8
    var contentType = "application/json".toMediaTypeOrNull()
    contentType?.run {
        charset = charset() ?: Charsets.UTF_8
        // The bare "application/json" type carries no charset, so the type is rebuilt as
        // "application/json; charset=utf-8" to match the UTF-8 bytes.
        if (charset() == null) {
            charset = Charsets.UTF_8
            contentType = "$this; charset=utf-8".toMediaTypeOrNull()
        }
    }
    val bytes = toByteArray(charset)
    return bytes.toRequestBody(contentType, 0, bytes.size)
}
