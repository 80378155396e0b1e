/*
 * Runnable that drops the holder image's elevation to zero and removes its background view from
 * the layout.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.view.View

import cn.com.wellevia.databinding.ActivityQuestionInfoBinding

class HolderHideRunnable(private val binding: ActivityQuestionInfoBinding) : Runnable {
    override fun run() {
        binding.ivHolderWork.elevation = 0f
        binding.viewHolderBg.visibility = View.GONE
    }
}
