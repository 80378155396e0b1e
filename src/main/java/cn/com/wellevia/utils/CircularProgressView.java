/*
 * Draws two concentric rings, each with a full grey track and a coloured arc that starts at 12
 * o'clock. The outer arc follows progress and the inner arc follows progress2, each on a 0-100
 * scale. Setters clamp the value and call invalidate(), so onDraw reads only in-range values.
 * onDraw fits the rings into the largest centred square.
 */
package cn.com.wellevia.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.com.wellevia.R;

/**
 * 圆环进度（0-100）：外环 progress，内环 progress2，从顶部顺时针画
 */
public class CircularProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * 6 dp converted to pixels once at construction. All three paints and the inner ring's inset
     * derive from it.
     */
    private final float strokeWidth;
    private int progress;
    private int progress2;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 6 * getResources().getDisplayMetrics().density;
        setup(trackPaint, ContextCompat.getColor(context, R.color.circular_progress_track));
        setup(outerPaint, ContextCompat.getColor(context, R.color.circular_progress_outer));
        setup(innerPaint, ContextCompat.getColor(context, R.color.circular_progress_inner));
    }

    private void setup(Paint paint, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
    }

    public void setProgress(int progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    public void setProgress2(int progress2) {
        this.progress2 = clamp(progress2);
        invalidate();
    }

    /**
     * Example: 150 becomes 100 and -5 becomes 0, so no sweep can exceed a full circle or run
     * backwards.
     */
    private static int clamp(int value) {
        return Math.max(0, Math.min(100, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 80 dp. resolveSize uses the parent's size under EXACTLY and the
        // smaller of the two under AT_MOST.
        int size = Math.round(80 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so insetting the oval by half a stroke keeps the ring
        // inside the view.
        float half = strokeWidth / 2;
        // Example: a 200x120 px view with a 18 px stroke gives size 120, left 40, top 0, and an
        // oval of (49, 9, 151, 111).
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 degrees is the top of the circle. Multiplying by 360f avoids integer truncation; for
        // example, 25 gives a 90-degree clockwise quarter.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, outerPaint);
        // An inset of 1.5 strokes leaves a gap of half a stroke width between the outer ring's
        // inner edge and the inner ring's outer edge.
        float inset = strokeWidth * 1.5f;
        // inset mutates the shared oval, which is why each onDraw call starts by resetting it with
        // set.
        oval.inset(inset, inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        canvas.drawArc(oval, -90, 360f * progress2 / 100, false, innerPaint);
    }
}
