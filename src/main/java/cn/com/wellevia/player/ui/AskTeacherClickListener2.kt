/*
 * Click handler that, like the other ask-teacher listener, hands every click to
 * PlayerActivity.askTeacher.
 */
package cn.com.wellevia.player.ui

import android.view.View
import cn.com.wellevia.databinding.ActivityPlayerBinding

internal class AskTeacherClickListener2(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : View.OnClickListener
 {
    override fun onClick(view: View) {
        activity.askTeacher()
    }
}
