/*
 * Calls DownLoadUtil.executeSyncCache only when it receives true. One shared instance is created
 * lazily through the companion object.
 */
package cn.com.wellevia.player.cache

import io.reactivex.rxjava3.functions.Consumer

/**
 * Description：同步已下载得课程
 */
class SyncCacheConsumer : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        onSyncChecked(t)
    }

    private fun onSyncChecked(checked: Boolean?) {
        checked ?: return
        if (!checked) return
        DownLoadUtil.executeSyncCache()
    }

    companion object {

        val instance by lazy { SyncCacheConsumer() }
    }
}
