/*
 * Maps IMediaController calls onto the model's control flag: hide clears it, and show sets it only
 * while the control view is unlocked. isShowing always reports false, and every other method does
 * nothing, including the timed show.
 */
package cn.com.wellevia.player.ui

import android.view.View
import android.widget.MediaController
import cn.com.wellevia.player.viewmodel.PlayerViewModel
import cn.com.wellevia.player.widget.PolyvControlView
import com.easefun.polyvsdk.video.IMediaController

class PolyvControlMediaController internal constructor(
    private val model: PlayerViewModel,
    private val controlView: PolyvControlView
) : IMediaController {
    override fun hide() {
        model.control.set(false);
    }

    override fun isShowing(): Boolean {
        return false;
    }

    override fun setAnchorView(view: View?) {
    }

    override fun setEnabled(enabled: Boolean) {
    }

    override fun setMediaPlayer(player: MediaController.MediaPlayerControl?) {
    }

    override fun show(timeout: Int) {
    }

    override fun show() {
        model.control.set(!controlView.isLock);
    }

    override fun showOnce(view: View?) {
    }
}
