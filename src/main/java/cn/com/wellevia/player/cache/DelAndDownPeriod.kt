/*
 * Re-downloads a period from scratch: the Polyv downloader for its vid and bitrate is deleted, the
 * period is stored again with state WAIT, and then it is handed with its course to
 * DownLoadUtil.downloadPeriodEntity.
 */
package cn.com.wellevia.player.cache

import cn.com.wellevia.box.DataManager
import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.player.event.DownLoadListener
import com.easefun.polyvsdk.PolyvDownloaderManager

suspend fun delAndDownPeriod(periodEntity: PeriodEntity, courseEntity: CourseEntity) {
    val polyvDownloader =
        PolyvDownloaderManager.clearPolyvDownload(periodEntity.vid, periodEntity.bitrate)
    polyvDownloader.delete()
    periodEntity.state = DownLoadListener.DownloadStatus.WAIT.value
    DataManager.getInstance().periodBox.put(periodEntity)
    DownLoadUtil.downloadPeriodEntity(courseEntity, periodEntity)
}
