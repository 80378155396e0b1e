/*
 * Click handler that jumps the list straight to its first item, without the smooth animation.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.view.View

import cn.com.wellevia.databinding.ActivityQuestionInfoBinding

class ScrollTopClickListener(private val binding: ActivityQuestionInfoBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.listView.scrollToPosition(0)
    }

}
