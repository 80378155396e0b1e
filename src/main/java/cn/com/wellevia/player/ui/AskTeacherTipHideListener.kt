/*
 * Click handler that stores false under show_ask_teacher_tip in shared preferences, then hides the
 * tip frame.
 */
package cn.com.wellevia.player.ui

import android.view.View
import cn.com.wellevia.databinding.ActivityPlayerBinding
import com.blankj.utilcode.util.SPUtils

internal class AskTeacherTipHideListener(
    private val binding: ActivityPlayerBinding
) : View.OnClickListener
 {
    override fun onClick(view: View) {
        SPUtils.getInstance().put("show_ask_teacher_tip", false)
        // The !! throws a NullPointerException if frAskTeacherTip is null.
        binding.frAskTeacherTip!!.visibility = View.GONE
    }
}
