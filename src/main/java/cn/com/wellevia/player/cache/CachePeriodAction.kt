/*
 * Starts one queued period per timer tick through its course, matched by courseId. A period with
 * no matching course is dropped, and an empty queue cancels and clears the timer.
 */
package cn.com.wellevia.player.cache

import com.norrivio.baselib.util.RxTimer

internal object CachePeriodAction : RxTimer.RxAction {
    override fun action(l: Long) {
        val periodEntity = DownLoadUtil.cachePerQueue.poll()
        if (periodEntity != null) {
            DownLoadUtil.courses.forEach {
                if (it.courseId == periodEntity.courseId) {
                    DownLoadUtil.startDownloader(it, periodEntity)
                    return
                }
            }
        } else {
            DownLoadUtil.cacheTimer?.cancel()
            DownLoadUtil.cacheTimer = null
        }
    }
}
