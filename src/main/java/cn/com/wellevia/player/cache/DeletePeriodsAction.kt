package cn.com.wellevia.player.cache

import com.norrivio.baselib.util.RxTimer

internal object DeletePeriodsAction : RxTimer.RxAction {
    override fun action(l: Long) {
        // Handles one queued period per tick. Periods with no matching course are dropped, and an
        // empty queue stops the timer.
        val periodEntity = DownLoadUtil.delPerQueue.poll()
        if (periodEntity != null) {
            DownLoadUtil.courses.forEach {
                if (it.courseId == periodEntity.courseId) {
                    DownLoadUtil.executeDelete(periodEntity, it)
                    return
                }
            }
        } else {
            DownLoadUtil.rxTimer?.cancel()
            DownLoadUtil.rxTimer = null
        }
    }
}
