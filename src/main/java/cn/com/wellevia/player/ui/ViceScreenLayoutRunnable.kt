/*
 * Creates the vice screen layout from the video view's bottom coordinate and stores it on the
 * activity. It then gives the layout to the control view and binds it to the video view.
 */
package cn.com.wellevia.player.ui

import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.player.ppt.PolyvViceScreenLayout

internal class ViceScreenLayoutRunnable(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : Runnable {
    override fun run() {
        activity.viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(activity, (binding.videoView.bottom))
        binding.functionView.controlView.setViceLayout(activity.viceScreenLayout)
        activity.viceScreenLayout!!.bindView(binding.videoView)
    }
}
