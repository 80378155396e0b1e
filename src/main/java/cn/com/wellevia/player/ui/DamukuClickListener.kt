/*
 * When danmaku display is on, a click opens a DamukuInputWindow centered over the danmaku view.
 * Text entered there goes through the view model's sendDamuku, stamped with the current video
 * position. When showDamu is false, the click does nothing. The window is stored on the activity
 * before it is shown.
 */
package cn.com.wellevia.player.ui

import android.view.Gravity
import android.view.View
import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.player.viewmodel.PlayerViewModel
import cn.com.wellevia.player.window.DamukuInputWindow

internal class DamukuClickListener(
    private val model: PlayerViewModel,
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : View.OnClickListener
 {
    override fun onClick(view: View) {
        if (model.showDamu.get()) {
            activity.inputWindow = DamukuInputWindow(activity,
                object : DamukuInputWindow.OnInputListener {
                    override fun input(content: String) {
                        // Position is sent in seconds
                        model.sendDamuku(content, (binding.videoView.getCurrentPosition() / 1000).toLong(), binding.danmaku)
                    }
                })
            // The property is read back into a local so the null check can smart-cast it, since
            // activity.inputWindow is a mutable property.
            val window = activity.inputWindow
            if (window != null) {
                window.showAtLocation(binding.danmaku, Gravity.CENTER, 0, 0)
            }
        }
    }
}
