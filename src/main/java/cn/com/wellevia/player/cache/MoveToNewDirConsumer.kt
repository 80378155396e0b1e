/*
 * Receives a yes/no answer: on true it asks DownLoadUtil.moveOldToNewer to move the old download
 * directory into newDir; on false it does nothing.
 */
package cn.com.wellevia.player.cache

import io.reactivex.rxjava3.functions.Consumer

/**
 * Description：确认后将旧下载目录移动到新目录
 */
class MoveToNewDirConsumer constructor(private val newDir: String) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        onMoveChecked(t)
    }

    private fun onMoveChecked(isMoving: Boolean) {
        if (!isMoving) {
            return
        }
        DownLoadUtil.moveOldToNewer(newDir)
    }
}
