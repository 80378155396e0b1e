package cn.com.wellevia.widget.bigiv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * Zoomable image of the big-image pager: ScanPhotoView's drag, pinch and double-tap once enable()
 * is called, plus two-finger rotation after enableRotate(). Until then it is a plain ImageView.
 */
class PhotoView : ScanPhotoView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var zoomEnabled = false
    private var rotateEnabled = false

    private val rotateDetector = RotateGestureDetector(object : OnRotateListener {
        override fun onRotate(angle: Float, centerX: Float, centerY: Float) {
            operationMatrix.postRotate(angle, centerX, centerY)
            executeTranslate()
        }
    })

    fun enable() {
        zoomEnabled = true
    }

    fun enableRotate() {
        rotateEnabled = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!zoomEnabled) return onTouchEvent(ev)
        if (rotateEnabled) rotateDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
