/*
 * Reacts to a network-availability flag by starting the download of every period of one course, or
 * by showing a short toast when the flag is false.
 */
package cn.com.wellevia.player.cache

import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.box.entity.PeriodEntity
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class DownloadCourseEntityConsumer(private val courseEntity: CourseEntity) :
    Consumer<Boolean> {
    override fun accept(t: Boolean) {
        onNetworkResult(t)
    }

    private fun onNetworkResult(b: Boolean) {
        if (b) {
            // zip pairs each period with one interval tick, so downloadPeriodEntity runs once per
            // period about 100 ms apart instead of all at once. The stream ends when the periods
            // run out, and an empty period list downloads nothing.
            Observable.zip(
                Observable.fromIterable(courseEntity.periods),
                Observable.interval(100, TimeUnit.MILLISECONDS),
                object : BiFunction<PeriodEntity, Long, Unit> {
                    override fun apply(
                        period: PeriodEntity,
                        l: Long
                    ) {
                        DownLoadUtil.downloadPeriodEntity(courseEntity, period)
                    }
                }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe()
        } else {
            ToastUtils.showShort("当前网络不可用")
        }
    }
}
