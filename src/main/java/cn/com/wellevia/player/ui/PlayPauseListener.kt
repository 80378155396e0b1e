/*
 * Keeps the barrage and view-model state in step with playback: pausing stops the barrage, playing
 * restarts it, and both pause and completion hide the danmaku.
 */
package cn.com.wellevia.player.ui

import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.player.viewmodel.PlayerViewModel
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener

class PlayPauseListener(
    private val model: PlayerViewModel,
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : IPolyvOnPlayPauseListener {
    override fun onPause() {
        activity.pauseBarrage()
        model.showDamu.set(false)
    }

    override fun onPlay() {
        val position = model.position
        // model.position is a pending resume point in seconds, used once. For 90 it seeks to 90000
        // ms and is then reset to 0, so later resumes don't jump back.
        if (position > 0) {
            binding.videoView.seekTo(position * 1000)
            model.position = 0
        }
        activity.startBarrage()
        model.playState.set(true)
        // Restores the user's toggle choice, which onPause and onCompletion don't change.
        model.showDamu.set(model.damuState)
    }

    override fun onCompletion() {
        model.showDamu.set(false)
    }
}
