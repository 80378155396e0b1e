/*
 * Touch listener for a popup window that dismisses the window when a finger lifts above the top
 * edge of the given panel.
 */
package cn.com.wellevia.player.adapter

import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout

class DetailTouchListener(private val layout: ConstraintLayout?, val window: PopupWindow) :
    View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val y = event.y.toInt()
            // A release above the panel closes the popup
            if (y < (layout?.top ?: 0)) {
                window.dismiss()
            }
        }
        // Returning true consumes every touch event.
        return true
    }
}
