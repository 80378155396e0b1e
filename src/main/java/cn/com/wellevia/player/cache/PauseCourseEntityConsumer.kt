/*
 * Receives a check result and acts on one course. True pauses every period of the course through
 * DownLoadUtil.pausePeriod, false shows a toast saying the network is unavailable, and null does
 * nothing.
 */
package cn.com.wellevia.player.cache

import android.annotation.SuppressLint

import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.box.entity.PeriodEntity

import com.blankj.utilcode.util.ToastUtils

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Description：课程所有章节暂停的规则
 */
class PauseCourseEntityConsumer constructor(private val entity: CourseEntity) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        onPauseChecked(t)
    }

    /**
     * 停止所有章节下载，每100毫秒暂停一个章节
     */
    @SuppressLint("CheckResult")
    private fun onPauseChecked(result: Boolean?) {
        result ?: return
        if (result) {
            // zip pairs each period with one interval tick, so periods are paused one every 100 ms
            // on the io scheduler; the stream ends once the periods run out, so three periods
            // finish after about 300 ms.
            Observable.zip(
                    Observable.fromIterable(entity.periods),
                    Observable.interval(100, TimeUnit.MILLISECONDS),
                    object : BiFunction<PeriodEntity, Long, Unit> {
                        override fun apply(period: PeriodEntity, l: Long) {
                            DownLoadUtil.pausePeriod(entity, period)
                        }
                    }
            ).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe()
        } else {
            ToastUtils.showShort("当前网络不可用")
        }
    }

}
