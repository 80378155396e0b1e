/*
 * Rebuilds the in-memory course list in DownLoadUtil.courses from the local database. Periods are
 * read, deduplicated by vid and their states normalized, then courses not in the DELETE state are
 * loaded and each gets its periods grouped by courseId. When the user is logged in and the network
 * is available, each course's period ids are then sent to CourseValidateUtil.updateBatchValidate,
 * one course at a time.
 */
package cn.com.wellevia.player.cache

import cn.com.wellevia.box.DataManager
import cn.com.wellevia.box.entity.CourseEntity_
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.player.event.DownLoadListener.DownloadStatus
import cn.com.wellevia.player.ui.CourseValidateUtil

import com.blankj.utilcode.util.NetworkUtils
import com.norrivio.baselib.util.extend.equalOr

/**
 * Description：加载本地db数据任务
 */
class LoadLocalDataTask {

    /**
     * 加载本地课程与章节数据，并校验章节有效性
     */
    fun run() {
        //防止刷新加载，导致重复数据被添加
        DownLoadUtil.courses.clear()
        val periods = mutableListOf<PeriodEntity>()
        //按vid去重，保留先出现的章节
        DataManager.getInstance().periodBox.query().build().find().distinctBy { it.vid }.forEach { u ->
            periods.add(u)
        }
        periods.forEach { e ->
            if (e?.state.equalOr(DownloadStatus.DOWNLOADING.value, DownloadStatus.WAIT.value, DownloadStatus.UN_DEFINED.value)) {
                e.state = DownloadStatus.PAUSE.value
            }
            if (e?.state == DownloadStatus.DELETE.value) {
                // A deleted period becomes SUCCESS only when its progress is at least 100; a null
                // progress counts as 0, so such a period becomes PAUSE.
                if ((e?.progress ?: 0) < 100) {
                    e.state = DownloadStatus.PAUSE.value
                } else {
                    e.state = DownloadStatus.SUCCESS.value
                }
            }
        }

        DataManager.getInstance().courseBox.query()
            .notEqual(CourseEntity_.state, DownloadStatus.DELETE.value.toLong())
            .build().find().forEach { e ->
                DownLoadUtil.courses.add(e)
            }
        // Groups periods by courseId, so each course can look up its own list; a course with no
        // periods gets an empty list.
        val map = hashMapOf<Long, ArrayList<PeriodEntity>>()
        periods.forEach { i ->
            val l = map[i.courseId] ?: arrayListOf()
            l.add(i)
            map[i.courseId] = l
        }
        DownLoadUtil.courses.forEach { e ->
            e.periods = map[e.courseId] ?: arrayListOf()
            if (!LoginManager.needLogin() && NetworkUtils.isAvailable()) {//如果已经登录&&有网
                // Sleeps 50 ms before each course's validation call, spacing the calls for
                // successive courses; this blocks the calling thread.
                Thread.sleep(50)
                val periodIds = e.periods.map { it.periodId }
                if (periodIds.isNotEmpty()) {
                    CourseValidateUtil.updateBatchValidate(e.courseId, periodIds as ArrayList<Long>)
                }
            }
        }
    }

}
