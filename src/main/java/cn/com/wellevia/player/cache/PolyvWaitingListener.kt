/*
 * When the downloader queues one period, sets its state to WAIT and sends a WAIT event to every
 * listener in DownLoadUtil.listeners; the entity isn't saved.
 */
package cn.com.wellevia.player.cache

import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.player.event.DownLoadListener

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderWaitingListener

internal class PolyvWaitingListener(private val period: PeriodEntity, private val course: CourseEntity) : IPolyvDownloaderWaitingListener {
    override fun onEnterWaiting() {
        period.state = DownLoadListener.DownloadStatus.WAIT.value
        for (listener in DownLoadUtil.listeners) {
            listener.download(course.courseId, period.vid, status = DownLoadListener.DownloadStatus.WAIT)
        }
    }
}
