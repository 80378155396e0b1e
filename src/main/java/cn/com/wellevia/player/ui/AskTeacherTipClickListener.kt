/*
 * Click handler that counts taps on the ask-teacher tip in shared preferences, then hides the tip
 * frame.
 */
package cn.com.wellevia.player.ui

import android.view.View
import cn.com.wellevia.databinding.ActivityPlayerBinding
import com.blankj.utilcode.util.SPUtils

internal class AskTeacherTipClickListener(
    private val binding: ActivityPlayerBinding
) : View.OnClickListener
 {
    override fun onClick(view: View) {
        // A missing key reads as 0, so the first click stores 1.
        val count = SPUtils.getInstance().getInt("ask_teacher_tip_count", 0)
        SPUtils.getInstance().put("ask_teacher_tip_count", count + 1)
        binding.frAskTeacherTip!!.visibility = View.GONE
    }
}
