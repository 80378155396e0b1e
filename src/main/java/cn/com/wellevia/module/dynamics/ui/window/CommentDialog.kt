/*
 * A bottom-aligned, screen-wide dialog that slides up when shown by animating its window's y
 * offset. It closes itself when its activity pauses. show first registers the lifecycle observer,
 * then sets the window attributes, and only then calls the base show.
 */
package cn.com.wellevia.module.dynamics.ui.window

import android.animation.ObjectAnimator
import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import com.norrivio.baselib.util.DisplayUtils

class CommentDialog(val activity: FragmentActivity) : Dialog(activity) {
    override fun show() {
        // The observer removes itself before dismissing, so it reacts to one ON_PAUSE only.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    activity.lifecycle.removeObserver(this)
                    dismiss()
                }
            }
        })
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ScreenUtils.getScreenWidth()
            // The flags are assigned rather than added to, so any flags already on the window are
            // replaced; touches outside the dialog go to the windows behind it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            it.setGravity(Gravity.BOTTOM)
            // Animates y from 0 to 44 dp over 500 ms. With bottom gravity, y is an offset up from
            // the bottom edge, so the dialog rises; each frame writes the attributes back to the
            // window.
            ObjectAnimator.ofInt(0, DisplayUtils.dp2px(activity, 44f)).apply {
                this.addUpdateListener { animator ->
                    layoutParams.y = animator.animatedValue as Int
                    it.attributes = layoutParams
                }
                this.duration = 500
                this.start()
            }
            it.attributes = layoutParams
        }

        super.show()
    }
}
