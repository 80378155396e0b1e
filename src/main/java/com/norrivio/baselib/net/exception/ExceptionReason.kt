package com.norrivio.baselib.net.exception

/**
 * 定义错误原因枚举类
 */
enum class ExceptionReason {
    /*解析错误*/
    PARSE_ERROR,

    /*应答为空*/
    PARSE_EMPTY,

    /*网络错误*/
    BAD_NETWORK,

    /*协议出错*/
    CONNECT_ERROR,

    /*连接超时*/
    CONNECT_TIMEOUT,

    /*未知错误*/
    UNKNOWN_ERROR,

    /*未登录*/
    UN_LOGIN,
}
