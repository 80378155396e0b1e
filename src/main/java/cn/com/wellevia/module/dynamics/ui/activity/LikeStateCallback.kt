/*
 * Data-binding callback for the like state: it plays or resets the Lottie animation, refreshes the
 * like-count label from the model and redraws the adapter's first item.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import cn.com.wellevia.databinding.ActivityQuestionInfoBinding
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel

class LikeStateCallback(private val binding: ActivityQuestionInfoBinding, private val model: QuestionInfoModel, private val activity: QuestionInfoActivity) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        val ob = (sender as ObservableBoolean)
        // Plays only when the value is true and no animation is running; every other case,
        // including a true change during an animation, jumps back to frame 0.
        if (!binding.lottie.isAnimating && ob.get()) {
            binding.lottie.playAnimation()
        } else {
            binding.lottie.frame = 0
        }
        binding.tvLikeCount.text = if (0L == model.likeCount) "点赞" else model.likeCount.toString() //点赞数为0时特殊显示
        activity.questionInfoAdapter.notifyItemChanged(0)
    }

}
