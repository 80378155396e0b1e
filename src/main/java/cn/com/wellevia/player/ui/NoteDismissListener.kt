/*
 * Runs when the note popup closes. It restarts the video only if the activity is not paused, so a
 * paused player stays stopped.
 */
package cn.com.wellevia.player.ui

import android.widget.PopupWindow
import cn.com.wellevia.databinding.ActivityPlayerBinding

internal class NoteDismissListener(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : PopupWindow.OnDismissListener
 {
    override fun onDismiss() {
        if (!activity.isPause) {
            binding.videoView.start()
        }
    }
}
