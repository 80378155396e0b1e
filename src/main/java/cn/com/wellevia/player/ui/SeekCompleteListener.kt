/*
 * After a video seek, moves the danmaku timeline to the video's current position.
 */
package cn.com.wellevia.player.ui

import cn.com.wellevia.databinding.ActivityPlayerBinding
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2

internal class SeekCompleteListener(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : IPolyvOnSeekCompleteListener2 {
    override fun onSeekComplete() {
        var currentPosition = binding.videoView.currentPosition
        // Positions below 1 are raised to 1, so a seek to 0 moves the danmaku to 1.
        if (currentPosition < 1) {
            currentPosition = 1
        }
        // The seek is skipped until the danmaku view is prepared.
        if (binding.danmaku.isPrepared()) {
            binding.danmaku.seekTo(currentPosition.toLong())
        }
    }
}
