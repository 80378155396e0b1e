/*
 * Registers a period for download under its course in DownLoadUtil's in-memory course list, saves
 * whatever is new, and queues the period for the shared 100 ms timer that CachePeriodAction
 * drains. The JSONObject given to accept is never read, so the constructor's period and course
 * alone drive the result.
 */
package cn.com.wellevia.player.cache

import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.player.event.DownLoadListener
import com.norrivio.baselib.util.RxTimer
import io.reactivex.functions.Consumer
import org.json.JSONObject

internal class AddPeriodToCourseConsumer(
    private val periodEntity: PeriodEntity,
    private val courseEntity: CourseEntity
) : Consumer<JSONObject> {
    override fun accept(t: JSONObject) {
        addPeriodToCourse(t)
    }

    private fun addPeriodToCourse(jsonObject: JSONObject?) {
        val period = periodEntity
        // Courses are matched by courseId and only the first match is used, so any later entry
        // with the same id is never touched.
        val one = DownLoadUtil.courses.filter { it.courseId == courseEntity.courseId }.getOrNull(0)
        if (one != null) {
            val onePeriod = one.periods.filter { it.vid == period.vid }.getOrNull(0)
            if (onePeriod != null) {
                // A period that already finished successfully is neither re-queued nor restarted;
                // a period in any other state is reset to WAIT and queued again.
                if (onePeriod.state == DownLoadListener.DownloadStatus.SUCCESS.value) {
                    return
                }
                onePeriod.state = DownLoadListener.DownloadStatus.WAIT.value
            } else {
                one.periods.add(period)
                DownLoadUtil.saveLocal(period)
            }
        } else {
            // An unknown course is added as passed, and both the course and the period are saved
            // before queuing.
            DownLoadUtil.courses.add(courseEntity)
            DownLoadUtil.saveLocal(courseEntity)
            DownLoadUtil.saveLocal(period)
        }
        DownLoadUtil.cachePerQueue.offer(periodEntity)
        // One timer drains cachePerQueue every 100 ms, and it is created only when none is
        // running.
        if (DownLoadUtil.cacheTimer == null) {
            DownLoadUtil.cacheTimer = RxTimer()
            DownLoadUtil.cacheTimer?.interval(100, CachePeriodAction)
        }
    }
}
