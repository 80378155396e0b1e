/*
 * Animation update listener that applies each animated Int to the circular progress view and
 * mirrors it as text in the paired label.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import android.animation.ValueAnimator
import android.widget.TextView
import cn.com.wellevia.utils.CircularProgressView

/**
 * 进度条增加
 */
class ProgressIncreaseListener(private val progressView: CircularProgressView, private val textView: TextView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // It is read once so the ring and the label show the same number, e.g. 42 in both.
        val progress = animator.animatedValue as Int
        progressView.setProgress(progress)
        textView.text = "$progress"
    }
}
