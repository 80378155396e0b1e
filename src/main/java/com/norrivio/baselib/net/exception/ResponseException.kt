package com.norrivio.baselib.net.exception

/**
 * 接口返回错误异常
 */
class ResponseException(var code: Int = 0,
                        var reason: ExceptionReason = ExceptionReason.CONNECT_ERROR,
                        var msg: String = "") : Exception(msg)
