/*
 * Handles the item a period load emits: clears the activity's replay flag, then starts the
 * entity's video at its bitrate.
 */
package cn.com.wellevia.player.ui

import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.databinding.ActivityLocalPlayBinding
import io.reactivex.functions.Consumer
import org.json.JSONObject

/**
 * 加载完成后隐藏重播并在主线程播放该课时视频
 */
internal class PeriodLoadConsumer<T>(private val binding: ActivityLocalPlayBinding, private val entity: PeriodEntity, private val activity: LocalPlayActivity) : Consumer<T> {


    override fun accept(t: T) {
        // Casts the item to JSONObject, so any other type throws ClassCastException.
        onPeriodLoaded(t as JSONObject)
    }

    fun onPeriodLoaded(jsonObject: JSONObject) {
        activity.showReplay.set(false)
        // Calls setVid through runOnUiThread so the video view is changed on the UI thread; the
        // JSON is never read.
        activity.runOnUiThread { binding.videoView.setVid(entity.vid, entity.bitrate, true) }
    }
}
