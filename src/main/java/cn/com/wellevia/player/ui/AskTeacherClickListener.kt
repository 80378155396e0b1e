/*
 * Click handler that sends every click straight to PlayerActivity.askTeacher, whichever view was
 * clicked.
 */
package cn.com.wellevia.player.ui

import android.view.View
import cn.com.wellevia.databinding.ActivityPlayerBinding

internal class AskTeacherClickListener(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : View.OnClickListener
 {
    override fun onClick(view: View) {
        activity.askTeacher()
    }
}
