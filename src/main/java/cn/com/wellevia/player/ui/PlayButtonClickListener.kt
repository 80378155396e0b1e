/*
 * Handles the play button and does nothing until a course is loaded. If a period is already
 * chosen, it either loads that period for the first time or restarts the current video from zero.
 * Otherwise it selects the first period of the first chapter.
 */
package cn.com.wellevia.player.ui

import android.view.View
import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.player.viewmodel.PlayerViewModel

internal class PlayButtonClickListener(
    private val model: PlayerViewModel,
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val vo = model.courseVo
        if (vo != null) {
            binding.ivStart.visibility = View.GONE
            if (model.periodVo.get() != null) {
                // showNewPlay means the chosen period has not been loaded yet, so play() loads it
                // once and then the flag is cleared.
                if (model.showNewPlay) {
                    activity.play()
                    model.showNewPlay = false
                    return
                }
                // The period is already loaded, so a click replays it from the start.
                binding.videoView.seekTo(0)
                binding.videoView.start()
                return
            }
            if (vo.chapters != null && vo.chapters!!.size > 0) {
                val chapter = vo.chapters!![0]
                if (chapter.periods != null && chapter.periods.size > 0) {
                    val periodVo = chapter.periods[0]
                    // This only sets the observable periodVo; starting playback is left to
                    // whatever observes that field.
                    model.periodVo.set(periodVo)
                }
            }
        }
    }
}
