package com.norrivio.baselib.net

/**
 * The envelope of the server's answers: code 0 is success, data the payload.
 */
class BaseNetModel<T> {
    var code: Int = 0
    var message: String = ""
    var success: Boolean = false
    var data: T? = null
}
