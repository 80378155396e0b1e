/*
 * Click handler that dismisses the like-guide reminder by saving false under remind_like_guide in
 * shared preferences and then hiding the reminder view.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.view.View

import cn.com.wellevia.databinding.ActivityQuestionInfoBinding

import com.blankj.utilcode.util.SPUtils

class LikeRemindDismissClickListener(private val binding: ActivityQuestionInfoBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        SPUtils.getInstance().put("remind_like_guide", false)
        binding.ivLikeRemind.visibility = View.GONE
    }

}
