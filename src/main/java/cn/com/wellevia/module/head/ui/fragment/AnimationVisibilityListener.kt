/*
 * Hides ivHomeUpGone while an animation runs. When the animation ends, it shows ivHomeUpGone only
 * if ivHomeUp is not visible, so exactly one of the two ends up visible.
 */
package cn.com.wellevia.module.head.ui.fragment

import android.view.View
import android.view.animation.Animation
import cn.com.wellevia.databinding.FragmentHomeBinding

class AnimationVisibilityListener(private val binding: FragmentHomeBinding) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        if (binding.ivHomeUp.visibility == View.VISIBLE) {
            binding.ivHomeUpGone.visibility = View.GONE
        } else {
            binding.ivHomeUpGone.visibility = View.VISIBLE
        }
    }

    override fun onAnimationStart(animation: Animation) {
        binding.ivHomeUpGone.visibility = View.GONE
    }
}
