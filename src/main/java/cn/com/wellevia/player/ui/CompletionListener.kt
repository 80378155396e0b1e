/*
 * Handles the end of a video. It stores the saved auto-play preference in the view model, shows
 * the start button again, and asks the model to play the next period when that preference is on.
 */
package cn.com.wellevia.player.ui

import android.view.View
import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.player.viewmodel.PlayerViewModel
import com.blankj.utilcode.util.SPUtils
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2

internal class CompletionListener(
    private val model: PlayerViewModel,
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : IPolyvOnCompletionListener2 {
    override fun onCompletion() {
        // Read again on each completion, so a change to the preference made during playback
        // applies; a missing key gives SPUtils' default of false.
        model.autoNext = SPUtils.getInstance().getBoolean("COURSE_AUTO_PLAY_NEXT_PERIOD")
        binding.ivStart.visibility = View.VISIBLE
        if (model.autoNext) {
            model.playNext()
        }
    }
}
