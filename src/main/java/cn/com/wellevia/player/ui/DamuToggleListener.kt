/*
 * Toggles danmaku on click, but only while the video is playing.
 */
package cn.com.wellevia.player.ui

import android.view.View
import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.player.viewmodel.PlayerViewModel

internal class DamuToggleListener(
    private val model: PlayerViewModel,
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (binding.videoView.isPlayState) {
            // damuState holds the user's choice, and showDamu is the observable copy; onPlay
            // restores showDamu from damuState after a pause.
            model.damuState = !model.damuState
            model.showDamu.set(model.damuState)
        }
    }
}
