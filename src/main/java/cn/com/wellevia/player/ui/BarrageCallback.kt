/*
 * Connects the danmaku draw handler to the player screen. Only the prepared signal is acted on, by
 * asking the activity to set up its barrage; timer, drawing-finished and shown events are ignored.
 */
package cn.com.wellevia.player.ui

import cn.com.wellevia.databinding.ActivityPlayerBinding
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer

class BarrageCallback(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : DrawHandler.Callback {
    override fun updateTimer(timer: DanmakuTimer) {}
    override fun drawingFinished() {}
    override fun danmakuShown(danmaku: BaseDanmaku) {}
    override fun prepared() {
        activity.initBarrage()
    }
}
