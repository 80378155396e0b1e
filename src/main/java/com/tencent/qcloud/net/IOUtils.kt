package com.tencent.qcloud.net

import java.io.InputStream

/**
 * Stream helpers of the logging interceptor.
 */
object IOUtils {
    fun toByteArray(input: InputStream): ByteArray = input.readBytes()
}
