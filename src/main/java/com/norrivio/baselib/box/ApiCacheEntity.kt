/*
 * ObjectBox entity holding one cached API response body, its content type, key and save time in
 * milliseconds.
 */
package com.norrivio.baselib.box

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

@Entity
class ApiCacheEntity (
    @Id var id: Long = 0,
    var cacheKey: String = "",
    var data: String = "",
    var contentType: String = "",
    var cacheAt: Long = System.currentTimeMillis()): Serializable
