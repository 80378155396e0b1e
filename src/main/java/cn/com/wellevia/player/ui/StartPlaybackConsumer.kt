/*
 * RxJava consumer that, on each emission, hides the login and replay prompts on the UI thread. It
 * then loads the period's vid into the video view, using the bitrate saved under KEEP_BITRATE.
 */
package cn.com.wellevia.player.ui

import cn.com.wellevia.api.bean.PeriodsVo
import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.player.viewmodel.PlayerViewModel
import com.blankj.utilcode.util.SPUtils
import io.reactivex.functions.Consumer
import org.json.JSONObject

internal class StartPlaybackConsumer(
    private val model: PlayerViewModel,
    private val periodsVo: PeriodsVo,
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : Consumer<JSONObject> {
    override fun accept(o: JSONObject) {
        fun startPlayback(json: JSONObject) {
            // A missing KEEP_BITRATE entry yields 0, which is passed unchanged to setVid.
            val bitrate = SPUtils.getInstance().getInt("KEEP_BITRATE", 0)
            activity.runOnUiThread {
                model.showLogin.set(false)
                model.showReplay.set(false)
                binding.videoView.setVid(this.periodsVo.vid, bitrate, false)
            }
            // This runs on the calling thread. It can therefore precede the UI block, since
            // runOnUiThread posts that block when called off the main thread.
            model.isPlay = true
        }
        startPlayback(o)
    }
}
