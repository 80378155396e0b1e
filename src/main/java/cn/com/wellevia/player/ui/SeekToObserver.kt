/*
 * Seeks the video to a position sent through LiveData in seconds; a null position is ignored.
 */
package cn.com.wellevia.player.ui

import androidx.lifecycle.Observer
import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.player.viewmodel.PlayerViewModel

internal class SeekToObserver(
    private val model: PlayerViewModel,
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        seekToPosition(integer)
    }
    fun seekToPosition(position: Int?) {
        if (position != null) {
            // If the period is not loaded yet, the seconds are stored and play() loads it.
            // PlayPauseListener.onPlay then applies the stored position once.
            if (model.showNewPlay) {
                model.position = position
                activity.play()
                model.showNewPlay = false
                return
            }
            if (binding.videoView.isCompletedState) { //判断当前VideoView的状态是否播放完成，若已经播放完成，则跳转之前要重新开始播放
                binding.videoView.start() //重新开始播放
            }
            // Converts seconds to milliseconds: 30 becomes 30000.
            binding.videoView.seekTo(position * 1000)
        }
    }
}
