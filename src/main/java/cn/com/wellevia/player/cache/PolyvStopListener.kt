/*
 * Marks one period's stopped download as PAUSE and tells every listener in DownLoadUtil.listeners.
 * A period already at SUCCESS is left untouched, so a stop after completion neither changes its
 * state nor notifies anyone; the entity isn't saved here.
 */
package cn.com.wellevia.player.cache

import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.player.event.DownLoadListener

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStopListener

internal class PolyvStopListener(private val period: PeriodEntity, private val course: CourseEntity) : IPolyvDownloaderStopListener {
    override fun onStop() {
        if (period.state == DownLoadListener.DownloadStatus.SUCCESS.value) {
            return
        }
        period.state = DownLoadListener.DownloadStatus.PAUSE.value
        for (listener in DownLoadUtil.listeners) {
            listener.download(course.courseId, period.vid, status = DownLoadListener.DownloadStatus.PAUSE)
        }
    }
}
