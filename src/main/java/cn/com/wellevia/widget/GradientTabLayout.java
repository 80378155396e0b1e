/*
 * Draws the current tab's indicator of a SlidingTabLayout with a horizontal gradient instead of a
 * flat colour. Before each draw it puts a new LinearGradient shader, centred on the current tab's
 * title, on the parent's indicator paint, and then lets the parent draw as usual with that paint.
 */
package cn.com.wellevia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 跟随ViewPager的标签栏，当前标签下的指示条为渐变色
 */
public class GradientTabLayout extends SlidingTabLayout {

    private static final int START_COLOR = Color.parseColor("#06D3F1");
    private static final int END_COLOR = Color.parseColor("#2EB8D0");

    public GradientTabLayout(Context context) {
        this(context, null);
    }

    public GradientTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps the bar at least 44dp tall, for example 132px at density 3, whatever the
        // attributes say.
        setMinimumHeight(Math.round(44 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextView tab = getTitleView(getCurrentTab());
        if (tab != null) {
            // The gradient runs 16dp centred on the tab. At density 3 with a tab at left 300 and
            // width 200, cx is 400 and the gradient spans 376 to 424. CLAMP holds the end colours
            // beyond that span.
            float half = 8 * getResources().getDisplayMetrics().density;
            float cx = tab.getLeft() + tab.getWidth() / 2f;
            mIndicatorPaint.setShader(new LinearGradient(cx - half, 0, cx + half, 0,
                    START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
        }
        // The shader must be set before super.onDraw, because the parent paints the indicator with
        // mIndicatorPaint during that call.
        super.onDraw(canvas);
    }
}
