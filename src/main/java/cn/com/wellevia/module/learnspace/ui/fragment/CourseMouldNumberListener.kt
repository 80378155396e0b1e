/*
 * Animation update listener that writes the animator's current value into the study-count label on
 * every frame.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import android.animation.ValueAnimator
import cn.com.wellevia.api.bean.StudentArchives
import cn.com.wellevia.databinding.FragmentStudySpaceBinding

/**
 * 学习数字动画
 */
class CourseMouldNumberListener(
    private val binding: FragmentStudySpaceBinding,
    private val fragment: StudySpaceFragment,
    private val archives: StudentArchives
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        binding.apply {
            // String templating shows the value as produced, so an Int animator gives whole
            // numbers, e.g. 37.
            tvStudyNum.text = "${animator.animatedValue}"
        }
    }
}
