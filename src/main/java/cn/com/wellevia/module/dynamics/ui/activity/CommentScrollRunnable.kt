/*
 * Runnable that smoothly scrolls the list to position 1, the item after the first.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import cn.com.wellevia.databinding.ActivityQuestionInfoBinding

class CommentScrollRunnable(private val binding: ActivityQuestionInfoBinding) : Runnable {
    override fun run() {
        binding.listView.smoothScrollToPosition(1)
    }
}
