/*
 * On click, opens the settings panel of the function view's control view.
 */
package cn.com.wellevia.player.ui

import android.view.View
import cn.com.wellevia.databinding.ActivityLocalPlayBinding

/**
 * 打开播放设置
 */
internal class SettingClickListener internal constructor(private val binding: ActivityLocalPlayBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The safe call makes the click do nothing when controlView is null.
        binding.functionView.controlView?.showSettingView()
    }

}
