/*
 * Receives an old download directory path, copies its contents into newDir through
 * DownLoadUtil.copyFiles and then deletes the old directory. A null or empty path on either side
 * skips the move. DownLoadUtil.moveState is true while the copy runs and is reset to false
 * afterwards, even when nothing was moved.
 */
package cn.com.wellevia.player.cache

import com.blankj.utilcode.util.FileUtils

import io.reactivex.rxjava3.functions.Consumer

import java.io.File

/**
 * Description：移动之前默认下载目录到最新下载目录位置
 */
class MoveOldToNewerConsumer constructor(private val newDir: String) : Consumer<String> {

    override fun accept(oldDir: String) {
        moveOldDirectory(oldDir)
    }

    /**
     * 移动旧文件夹到新文件夹，完成后删除旧文件夹
     */
    private fun moveOldDirectory(oldDir: String?) {
        if (oldDir.isNullOrEmpty()) return
        if (newDir.isEmpty()) return
        val oldDirFile = File(oldDir)
        if (oldDirFile.exists() && oldDirFile.isDirectory) {
            DownLoadUtil.moveState = true
            DownLoadUtil.copyFiles(oldDirFile, newDir, true)
            FileUtils.delete(oldDirFile)
        }
        DownLoadUtil.moveState = false
    }

}
