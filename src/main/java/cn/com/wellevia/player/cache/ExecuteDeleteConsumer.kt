/*
 * Finishes pending deletions. Each period stored in state DELETE is checked against Polyv's
 * download list and then either restored or removed from the period box. Afterwards
 * DownLoadUtil.delDisposable is cleared, and the tick value passed to accept is ignored.
 */
package cn.com.wellevia.player.cache

import cn.com.wellevia.box.DataManager
import cn.com.wellevia.box.entity.PeriodEntity_
import cn.com.wellevia.player.event.DownLoadListener
import com.easefun.polyvsdk.download.util.PolyvDownloaderUtils
import io.reactivex.functions.Consumer

internal object ExecuteDeleteConsumer : Consumer<Long> {
    override fun accept(t: Long) {
        executeDeletion(t)
    }

    private fun executeDeletion(l: Long) {
        val list = PolyvDownloaderUtils.getDownloadVideoList()
        DataManager.getInstance().periodBox.query().equal(
            PeriodEntity_.state,
            DownLoadListener.DownloadStatus.DELETE.value.toLong()
        ).build().find().forEach { deletePeriodEntity ->
            var i = 1
            for (vo in list) {
                if (vo.videoId == deletePeriodEntity.vid && vo.bitrate == deletePeriodEntity.bitrate) {
                    i = 0
                    break
                }
            }
            // deleteVideo is called only when a matching entry was found. If no entry was found,
            // or the call returns anything but 5, the stored period is removed.
            if ((i == 0)&&PolyvDownloaderUtils.deleteVideo(deletePeriodEntity.vid,deletePeriodEntity.bitrate) == 5) {
                //列表中仍有该视频且删除返回 5 时，按进度恢复为暂停或已完成
                if (deletePeriodEntity.progress < 100) {
                    deletePeriodEntity.state=DownLoadListener.DownloadStatus.PAUSE.value
                } else {
                    deletePeriodEntity.state=DownLoadListener.DownloadStatus.SUCCESS.value
                }
                DataManager.getInstance().periodBox.put(deletePeriodEntity)
            } else {
                DataManager.getInstance().periodBox.remove(deletePeriodEntity)
            }
        }
        DownLoadUtil.delDisposable = null
    }
}
