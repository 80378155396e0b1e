/*
 * Receives download progress for one period of a course, writes it into that PeriodEntity and
 * forwards each event to every listener in DownLoadUtil.listeners. Only success and failure save
 * the entity to the period box; progress updates stay in memory.
 */
package cn.com.wellevia.player.cache

import cn.com.wellevia.box.DataManager
import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.player.event.DownLoadListener

import com.easefun.polyvsdk.PolyvDownloaderErrorReason
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2

class PolyvDownloadListener(private val period: PeriodEntity, private val course: CourseEntity) : IPolyvDownloaderProgressListener2 {
    override fun onDownload(current: Long, total: Long) {
        // Whole percent, rounded down: 512 of 2048 bytes gives 25.
        val progress = (current.toDouble() / total * 100).toInt()
        period.progress = progress
        period.size = total
        // Relies on status values being ordered, so a period already at or past SUCCESS keeps its
        // state when a late progress call arrives.
        if (period.state < DownLoadListener.DownloadStatus.SUCCESS.value) {
            period.state = DownLoadListener.DownloadStatus.DOWNLOADING.value
        }
        for (listener in DownLoadUtil.listeners) {
            listener.download(course.courseId, period.vid, progress, DownLoadListener.DownloadStatus.DOWNLOADING)
        }
    }

    override fun onDownloadSuccess(bitrate: Int) {
        period.progress = 100
        period.state = DownLoadListener.DownloadStatus.SUCCESS.value
        DataManager.getInstance().periodBox.put(period)
        for (listener in DownLoadUtil.listeners) {
            listener.download(course.courseId, period.vid, status = DownLoadListener.DownloadStatus.SUCCESS)
        }
    }

    override fun onDownloadFail(errorReason: PolyvDownloaderErrorReason) {
        // When the download directory lacks space, the space dialog opens before the failure is
        // recorded.
        if (errorReason.type === PolyvDownloaderErrorReason.ErrorType.DIR_SPACE_LACK) {
            DownLoadUtil.spaceDialog()
        }
        period.state = DownLoadListener.DownloadStatus.FAILED.value
        DataManager.getInstance().periodBox.put(period)
        for (listener in DownLoadUtil.listeners) {
            listener.download(course.courseId, period.vid, status = DownLoadListener.DownloadStatus.FAILED)
        }
    }
}
