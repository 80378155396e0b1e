/*
 * Click handler that, like the other note button listener, calls PlayerActivity.showNoteWindow on
 * every click.
 */
package cn.com.wellevia.player.ui

import android.view.View
import cn.com.wellevia.databinding.ActivityPlayerBinding

internal class NoteButtonClickListener2(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : View.OnClickListener
 {
    override fun onClick(view: View) {
        activity.showNoteWindow()
    }
}
