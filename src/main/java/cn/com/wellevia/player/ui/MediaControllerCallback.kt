/*
 * Maps the player's IMediaController calls onto the activity's control flag. show() sets the flag
 * only when the control view is unlocked, and hide() always clears it. The other callbacks do
 * nothing.
 */
package cn.com.wellevia.player.ui

import android.view.View
import android.widget.MediaController
import cn.com.wellevia.player.widget.PolyvControlView
import com.easefun.polyvsdk.video.IMediaController

/**
 * MediaController 显示
 */
class MediaControllerCallback internal constructor(private val controlView: PolyvControlView, private val activity: LocalPlayActivity) : IMediaController {
    override fun show(timeout: Int) {}
    override fun setEnabled(enabled: Boolean) {}
    override fun show() {
        activity.control.set(!controlView.isLock)
    }

    override fun hide() {
        activity.control.set(false)
    }

    /**
     * Always reports false, whatever the control flag holds.
     */
    override fun isShowing(): Boolean = false

    override fun setAnchorView(view: View) {}

    override fun setMediaPlayer(player: MediaController.MediaPlayerControl) {}

    override fun showOnce(view: View) {}

}
