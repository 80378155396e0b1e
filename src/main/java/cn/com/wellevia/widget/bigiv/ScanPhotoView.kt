/*
 * Shows a drawable through an image matrix that the user can pan and pinch-zoom. initView builds
 * baseMatrix, which centres the drawable and shrinks it to fit the view, and it also stores the
 * drawable's resting rectangle in view coordinates in baseRect. Gestures reach the detectors
 * through dispatchTouchEvent and edit operationMatrix. Each edit then calls executeTranslate,
 * which combines both matrices into imageMatrix and updates imgRect, the rectangle the canScroll
 * checks read. onSizeChanged must run before initView gives a real layout, because it supplies the
 * widget size and the centre point.
 */
package cn.com.wellevia.widget.bigiv

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.norrivio.baselib.util.extend.equalOr

import kotlin.math.roundToInt

/**
 * Each constructor runs initView after the super constructor. While the view is still 0×0 that
 * layout is provisional, and onSizeChanged recomputes it once the real size is known.
 */
open class ScanPhotoView : AppCompatImageView {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    //缩放的倍数
    internal var scale = 1f

    /**
     * Running pan offset: onScroll adds to it, and translateAnimation adds to it and then replaces
     * operationMatrix with a pure translation by it.
     */
    internal var translateX = 0f
    internal var translateY = 0f
    private var overW = false
    private var overH = false

    /**
     * 是否能水平滚动
     */
    fun canScrollHorizontallySelf(direction: Float): Boolean {
        // An image no wider than the widget can never scroll. Otherwise this returns true only if
        // moving by direction still leaves the leading edge outside the widget. Example: widget
        // left 0, image left -100, direction -50 gives -100+50 = -50 < 0, so true; direction -150
        // gives 50 ≥ 0, so false.
        if (imgRect.width() <= widgetRect.width()) return false
        if (direction < 0 && imgRect.left.roundToInt() - direction >= widgetRect.left) return false
        if (direction > 0 && imgRect.right.roundToInt() - direction <= widgetRect.right) return false
        return true
    }

    /**
     * 是否能垂直滚动
     */
    fun canScrollVerticallySelf(direction: Float): Boolean {
        // Same rule as the horizontal check, applied to top and bottom against the widget's
        // height.
        if (imgRect.height() <= widgetRect.height()) return false
        if (direction < 0 && imgRect.top.roundToInt() - direction >= widgetRect.top) return false
        if (direction > 0 && imgRect.bottom.roundToInt() - direction <= widgetRect.bottom) return false
        return true
    }


    //图形当前的 rect
    private val imgRect = RectF()

    //图形在初始化状态下的 rect
    private val baseRect = RectF()

    //控件所在的Rect
    private val widgetRect = RectF()

    //初始图形居中的Matrix
    private val baseMatrix = Matrix()

    //最终作用于图形的矩阵
    private val translateMatrix = Matrix()

    //图形变换矩阵
    internal val operationMatrix = Matrix()

    //imgView的中心点
    private val centerPoint = PointF()

    /**
     * Mirrors adjustViewBounds so onMeasure can read it; setAdjustViewBounds keeps it in sync
     * afterwards.
     */
    var avb: Boolean = adjustViewBounds

    // Stays false while the super constructor runs, before the rects and matrices above exist.
    private var viewReady = true

    /**执行滑动*/
    internal fun executeTranslate() {
        // Order matters: baseMatrix applies first, then the user's operationMatrix is
        // post-concatenated, so gestures act in view coordinates on the already fitted image.
        translateMatrix.set(baseMatrix)
        translateMatrix.postConcat(operationMatrix)
        imageMatrix = translateMatrix

        Log.i("executeTranslate", "\n base$baseMatrix")
        Log.i("executeTranslate", "\n op$operationMatrix ")
        Log.i("executeTranslate", "\n tr$translateMatrix")

        // baseRect already holds the fitted image in view coordinates, so mapping it through
        // operationMatrix alone gives the on-screen rectangle the canScroll checks use.
        operationMatrix.mapRect(imgRect, baseRect)
        overW = imgRect.width() > widgetRect.width()
        overH = imgRect.height() > widgetRect.height()
    }


    /**弹性回弹动画*/
    private val ANIMATION_TIME = 340L
    /**
     * Each frame replaces operationMatrix with a pure scale about the view centre, so any pan in
     * operationMatrix is dropped during this animation.
     */
    private val scaleAnimation = ValueAnimator().apply {
        duration = ANIMATION_TIME
        startDelay = ANIMATION_TIME
        interpolator = AccelerateInterpolator()
        addUpdateListener {
            val value = it.animatedValue as Float
            operationMatrix.setScale(value, value, centerPoint.x, centerPoint.y)
            executeTranslate()
        }
    }

    //恢复回归动画
    private val translateAnimation = ValueAnimator().apply {
        duration = ANIMATION_TIME
        startDelay = ANIMATION_TIME
        interpolator = AccelerateInterpolator()
        addUpdateListener {
            val dx = it.animatedValue as Float
            translateX += dx
            translateY += dx
            operationMatrix.setTranslate(translateX, translateY)
            executeTranslate()
        }
    }

    /********************************滑动缩放处理*******************************************/
    private val rotateDetector by lazy {
        RotateGestureDetector(object : OnRotateListener {
            override fun onRotate(angle: Float, centerX: Float, centerY: Float) {
            }
        })
    }
    private val scaleDetector by lazy {
        ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // scaleFactor is the ratio since the previous scale event, so multiplying it in
                // keeps scale cumulative. NaN or infinite factors are rejected before they can
                // corrupt the matrix.
                val sca = detector.scaleFactor
                if (sca.isNaN()) return false
                if (sca.isInfinite()) return false

                scale *= sca
                // Post-scaling about the focus point keeps the content under the fingers in place
                // while zooming.
                operationMatrix.postScale(sca, sca, detector.focusX, detector.focusY)
                Log.i("scaleMat", "\n ${detector.focusX} ** ${detector.focusY} ** $scale")
                executeTranslate()
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector?) {

            }
        })
    }
    private val detector by lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            /**
             * 点下后回调
             */
            override fun onDown(e: MotionEvent): Boolean {
                // Returning true from onDown is what lets the detector go on to report scrolls and
                // flings for this gesture.
                return true
            }

            override fun onDoubleTap(e: MotionEvent?): Boolean {
                return true
            }

            /**
             *手指松后回调
             * @param down 第一次点下事件
             * @param up 最后抬起的事件
             * @param xv x轴速度 pix/second
             * @param yv y轴速度 pix/second
             */
            override fun onFling(
                down: MotionEvent,
                up: MotionEvent,
                xv: Float,
                yv: Float
            ): Boolean {
                return true
            }

            override fun onLongPress(e: MotionEvent) {
            }

            /**
             *手指滑动过程中会调用
             * @param down 第一次点下事件
             * @param end 当前移动事件
             * @param xr x轴滑动距离
             * @param yr y轴滑动距离
             */
            override fun onScroll(
                down: MotionEvent,
                end: MotionEvent,
                xr: Float,
                yr: Float
            ): Boolean {
                // xr and yr are the previous position minus the current one, so they are
                // subtracted to make the image follow the finger.
                translateX -= xr
                translateY -= yr
                operationMatrix.postTranslate(-xr, -yr)
                executeTranslate()
                return true
            }

            override fun onShowPress(e: MotionEvent) {
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
        })
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Up and cancel events are consumed here and reach no detector. Every other event goes to
        // the gesture, scale and rotate detectors in that order, and returning true keeps the
        // stream of events coming to this view.
        if (ev.actionMasked equalOr arrayOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL))
            return true
        detector.onTouchEvent(ev)
        scaleDetector.onTouchEvent(ev)
        rotateDetector.onTouchEvent(ev)
        return true
    }

    private fun initView() {
        //使用矩阵控制图片显示
        scaleType = ScaleType.MATRIX
        // Without a drawable only the scale type is set, and the matrices keep their previous
        // values.
        val drawable = drawable ?: return

        val viewWidth = this.width.toFloat()
        val viewHeight = this.height.toFloat()
        val dWidth = getDrawableWidth(drawable).toFloat()
        val dHeight = getDrawableHeight(drawable).toFloat()
        baseRect.set(0f, 0f, dWidth, dHeight)

        // Example: view 1080×1920, drawable 2160×1080. dx = -540, dy = 420, scaleX = 0.5, scaleY
        // stays 1, so the smaller value, 0.5, shrinks the image to fit while keeping its aspect
        // ratio.
        val dx = (viewWidth - dWidth) / 2
        val dy = (viewHeight - dHeight) / 2
        var scaleX = 1f
        var scaleY = 1f

        if (dWidth > viewWidth) {
            scaleX = viewWidth / dWidth
        }
        if (dHeight > viewHeight) {
            scaleY = viewHeight / dHeight
        }
        val scale = if (scaleX < scaleY) scaleX else scaleY
        baseMatrix.apply {
            reset()
            postTranslate(dx, dy)
            // Before onSizeChanged has set centerPoint it is still zero, and the drawable's size
            // is used as the pivot instead.
            if (centerPoint.x == 0f) centerPoint.x = dWidth
            if (centerPoint.y == 0f) centerPoint.y = dHeight
            postScale(scale, scale, centerPoint.x, centerPoint.y)
            // Converts baseRect in place from drawable coordinates to its fitted position in the
            // view.
            mapRect(baseRect)
        }
        executeTranslate()
    }


    private fun getDrawableWidth(d: Drawable): Int {
        // Falls back from intrinsic size to minimum size to current bounds, using the first value
        // that is positive; hasSize accepts a drawable by the same chain.
        val widthDe = d.intrinsicWidth
        if (0 < widthDe) return widthDe
        val widthMin = d.minimumWidth
        if (0 < widthMin) return widthMin
        return d.bounds.width()
    }

    private fun getDrawableHeight(d: Drawable): Int {
        val heightDe = d.intrinsicHeight
        if (0 < heightDe) return heightDe
        val heightMin = d.minimumHeight
        if (0 < heightMin) return heightMin
        return d.bounds.height()
    }


    override fun setImageResource(resId: Int) {
        // A resource that yields no drawable is ignored, and the current image stays.
        val drawable = ResourcesCompat.getDrawable(resources, resId, null)

        if (drawable != null) {
            setImageDrawable(drawable)
        }
    }

    /** @function 判断Drawble是否有尺寸 **/
    private fun hasSize(d: Drawable): Boolean {
        return (d.intrinsicHeight > 0 && d.intrinsicWidth > 0)
                || (d.minimumWidth > 0 && d.minimumHeight > 0)
                || (d.bounds.width() > 0 && d.bounds.height() > 0)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Skips the layout while the super constructor is still running and for null or sizeless
        // drawables, because initView would divide and scale by their zero size.
        if (!viewReady) return
        if (drawable == null) return
        if (!hasSize(drawable)) return
        initView()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val dWidth = getDrawableWidth(drawable)
        val dHeight = getDrawableHeight(drawable)

        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)
        val wMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val hMode = View.MeasureSpec.getMode(heightMeasureSpec)

        val lp = getLayoutParams() ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        width = when {
            // For match_parent the spec size is used unless the parent leaves the size
            // unspecified. Otherwise an exact spec, or an at-most spec smaller than the drawable,
            // wins; any other case uses the drawable's own size.
            lp.width == ViewGroup.LayoutParams.MATCH_PARENT -> if (wMode == View.MeasureSpec.UNSPECIFIED) dWidth else width
            wMode == View.MeasureSpec.EXACTLY || (wMode == View.MeasureSpec.AT_MOST && dWidth > width) -> width
            else -> dWidth
        }
        height = when {
            lp.height == ViewGroup.LayoutParams.MATCH_PARENT -> if (hMode == View.MeasureSpec.UNSPECIFIED) dHeight else height
            hMode == View.MeasureSpec.EXACTLY || (hMode == View.MeasureSpec.AT_MOST && dHeight > height) -> height
            else -> dHeight
        }

        // Example: drawable 400×200 with wrap_content and at-most specs of 300×1000 measures
        // 300×200. The ratios 2 and 1.5 differ, so the smaller factor, min(200/200, 300/400) =
        // 0.75, gives 300×150. Sides that are match_parent keep their measured size.
        if (avb && dWidth.toFloat() / dHeight.toFloat() != width.toFloat() / height.toFloat()) {
            var scaleX = height / dHeight.toFloat()
            val scaleY = width / dWidth.toFloat()
            scaleX = if (scaleX < scaleY) scaleX else scaleY
            if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT) width = (scaleX * dWidth.toFloat()).toInt()
            if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) height = (scaleX * dHeight.toFloat()).toInt()
        }
        setMeasuredDimension(width, height)
    }

    override fun setAdjustViewBounds(adjustViewBounds: Boolean) {
        super.setAdjustViewBounds(adjustViewBounds)
        avb = adjustViewBounds
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The widget rectangle and the integer-halved centre feed the scroll checks and the
        // pivots, and initView then refits the image to the new size.
        widgetRect.set(0f, 0f, w.toFloat(), h.toFloat())
        centerPoint.set((w / 2).toFloat(), (h / 2).toFloat())
        initView()
    }

    //控制图片恢复原状
    private fun recoverView() {
        if (scale > MAX_SCALE) {
            scaleAnimation.setFloatValues(scale, 1F)
            scaleAnimation.start()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    private val MAX_SCALE = 2.5f

}
