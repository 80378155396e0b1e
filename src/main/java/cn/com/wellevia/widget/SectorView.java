/*
 * Shows a progress from 0 to 100 as a white pie wedge over a translucent dark disc. It defaults to
 * 40dp square. setPercent clamps the value and asks for a redraw, and onDraw turns it into a sweep
 * angle.
 */
package cn.com.wellevia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 大图加载进度：灰色圆底上按百分比画白色扇形
 */
public class SectorView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int percent;

    public SectorView(Context context) {
        this(context, null);
    }

    public SectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#80000000"));
        sectorPaint.setColor(Color.WHITE);
    }

    /**
     * @param percent 0-100
     */
    public void setPercent(int percent) {
        // Values outside 0–100 are clamped, so -5 draws nothing and 150 draws a full circle.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 40dp is only the wanted size. resolveSize still honours exact or smaller limits from the
        // parent.
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the smaller side, so on a non-square view the disc stays round and centred.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2, circlePaint);
        // The wedge is inset by a tenth of the size on each side, so its radius is 80% of the
        // disc's.
        float inset = size / 10;
        oval.set(cx - size / 2 + inset, cy - size / 2 + inset, cx + size / 2 - inset, cy + size / 2 - inset);
        // Starts at 12 o'clock (-90°) and sweeps clockwise. At 25% the sweep is 90°. useCenter
        // true draws a pie wedge rather than a bare arc.
        canvas.drawArc(oval, -90, 360f * percent / 100, true, sectorPaint);
    }
}
