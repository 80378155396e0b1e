/*
 * Stores the speed reported for one period's download on its PeriodEntity and forwards it as a
 * SPEED event to every listener in DownLoadUtil.listeners, without saving the entity.
 */
package cn.com.wellevia.player.cache

import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.player.event.DownLoadListener

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener

internal class PolyvSpeedListener(private val period: PeriodEntity, private val course: CourseEntity) : IPolyvDownloaderSpeedListener {
    override fun onSpeed(info: Int) {
        period.speed = info
        for (listener in DownLoadUtil.listeners) {
            listener.download(course.courseId, period.vid, status = DownLoadListener.DownloadStatus.SPEED, speed = info)
        }
    }
}
