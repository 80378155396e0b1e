/*
 * Lazily builds one ObjectBox store named "baseLib" from the application context and exposes its
 * ApiCacheEntity box; neither exists until first accessed.
 */
package com.norrivio.baselib.box

import com.norrivio.baselib.util.global.AppGlobals

import io.objectbox.Box
import io.objectbox.BoxStore

/**
 *@Description: Database Manager
 *
 */
object BoxManager {
    private val apiCacheBoxLazy = lazy { boxStore.boxFor(ApiCacheEntity::class.java) }
    private val boxStoreLazy = lazy {
        MyObjectBox.builder().androidContext(AppGlobals.getApplication()).name("baseLib").build()
    }
    internal val boxStore by boxStoreLazy

    val apiCacheBox by apiCacheBoxLazy

}
