/*
 * Animation update listener that feeds each animated value into the circular view's main progress
 * value.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import android.animation.ValueAnimator
import cn.com.wellevia.utils.CircularProgressView

/**
 * 进度条减少
 */
class ProgressDecreaseListener(private val view: CircularProgressView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Ints, e.g. from ofInt; a Float value fails this cast.
        view.setProgress(animator.animatedValue as Int)
    }
}
