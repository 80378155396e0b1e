/*
 * Click handler that opens the settings view of the function view's control view. When controlView
 * is null, the click is ignored.
 */
package cn.com.wellevia.player.ui

import android.view.View
import cn.com.wellevia.databinding.ActivityPlayerBinding

internal class PlayerFunctionClickListener(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : View.OnClickListener
 {
    override fun onClick(view: View) {
        val controlView = binding.functionView.controlView
        if (controlView != null) {
            controlView.showSettingView()
        }
    }
}
