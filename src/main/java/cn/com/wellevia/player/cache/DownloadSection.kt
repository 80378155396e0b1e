/*
 * Builds a CourseEntity in WAIT state from the course detail, attaches the given period list to
 * it, and hands the whole course to DownLoadUtil.downloadCourseEntity.
 */
package cn.com.wellevia.player.cache

import cn.com.wellevia.api.bean.CourseDetailVo
import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.player.event.DownLoadListener

suspend fun downloadSection(courseVo: CourseDetailVo, periods: ArrayList<PeriodEntity>) {
    val courseEntity = CourseEntity(
        0,
        courseVo.id,
        courseVo.coverImageUrl,
        courseVo.name,
        DownLoadListener.DownloadStatus.WAIT.value
    )
    courseEntity.periods = periods
    DownLoadUtil.downloadCourseEntity(courseEntity)
}
