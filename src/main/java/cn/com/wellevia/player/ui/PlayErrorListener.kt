/*
 * Turns a player error into a paused screen. It marks the model as not playing, looks up a message
 * for the error code, and asks the activity to show a replay prompt with that message.
 */
package cn.com.wellevia.player.ui

import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.framework.application.QwkApplication
import cn.com.wellevia.player.activity.util.PolyvErrorMessageUtils
import cn.com.wellevia.player.viewmodel.PlayerViewModel
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2

internal class PlayErrorListener(
    private val model: PlayerViewModel,
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : IPolyvOnVideoPlayErrorListener2 {
    override fun onVideoPlayError(errorCode: Int): Boolean {
        model.isPlay = false
        var msg = PolyvErrorMessageUtils.getPlayErrorMessage(errorCode)
        // For code 20010 the looked-up message is replaced by a fixed one, and
        // QwkApplication.refreshInit runs before the prompt is shown.
        if (errorCode == 20010) {
            msg = "出错了,单击重新播放"
            QwkApplication.refreshInit()
        }
        activity.setPause("重新播放", msg)
        return true
    }
}
