/*
 * Reacts to a network-availability flag by downloading a single period, or by showing a short
 * toast when the flag is false. Before the download, the period is wrapped in a new CourseEntity
 * built from the course detail.
 */
package cn.com.wellevia.player.cache

import cn.com.wellevia.api.bean.CourseDetailVo
import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.player.event.DownLoadListener
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.rxjava3.functions.Consumer

internal class DownloadPeriodConsumer(
    private val courseVo: CourseDetailVo,
    private val periodEntity: PeriodEntity
) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        onNetworkResult(t)
    }

    private fun onNetworkResult(available: Boolean) {
        if (available) {
            // The wrapper course starts in WAIT and holds only this period, so
            // downloadPeriodEntity sees a one-period course.
            val courseEntity = CourseEntity(
                0,
                courseVo.id,
                courseVo.coverImageUrl,
                courseVo.name,
                DownLoadListener.DownloadStatus.WAIT.value
            )
            courseEntity.periods.add(periodEntity)
            DownLoadUtil.downloadPeriodEntity(courseEntity, periodEntity)
        } else {
            ToastUtils.showShort("当前网络不可用")
        }
    }
}
