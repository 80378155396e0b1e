package com.norrivio.baselib.box

import java.io.Serializable

class ApiCacheEntity (
    var id: Long = 0,
    var cacheKey: String = "",
    var data: String = "",
    var contentType: String = "",
    var cacheAt: Long = System.currentTimeMillis()): Serializable
