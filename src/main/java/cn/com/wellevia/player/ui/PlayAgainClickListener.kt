/*
 * Replays the video from its beginning on click and hides the start button first.
 */
package cn.com.wellevia.player.ui

import android.view.View
import cn.com.wellevia.databinding.ActivityLocalPlayBinding

/**
 * 重新播放
 */
internal class PlayAgainClickListener(private val binding: ActivityLocalPlayBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 播放按钮
        binding.ivStart.visibility = View.GONE
        // Seeking to 0 before start makes playback restart from the beginning instead of resuming.
        binding.videoView.seekTo(0)
        binding.videoView.start()
    }

}
