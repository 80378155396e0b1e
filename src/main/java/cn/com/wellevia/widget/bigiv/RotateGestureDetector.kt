package cn.com.wellevia.widget.bigiv

import android.view.MotionEvent
import kotlin.math.atan2

/**
 * Told how far two fingers turned since the last move, in degrees, and about which point.
 */
interface OnRotateListener {
    fun onRotate(angle: Float, centerX: Float, centerY: Float)
}

/**
 * Follows the line between the first two pointers and reports each change of its angle.
 */
class RotateGestureDetector(private val listener: OnRotateListener) {
    private var lastAngle = 0f

    fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount < 2) return false
        val angle = Math.toDegrees(
            atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())
        ).toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> lastAngle = angle
            MotionEvent.ACTION_MOVE -> {
                listener.onRotate(angle - lastAngle, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
                lastAngle = angle
            }
        }
        return true
    }
}
