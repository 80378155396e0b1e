package cn.com.wellevia.player.activity.poly;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the brightness while the left side of the video is swiped; goes away a moment after the
 * swipe ends.
 */
public class PolyvPlayerLightView extends FrameLayout {
    private final TextView valueText;
    private final Runnable hideTask = () -> setVisibility(GONE);

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        valueText = new TextView(context);
        valueText.setTextColor(Color.WHITE);
        valueText.setBackgroundColor(0x99000000);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        valueText.setPadding(padding, padding / 2, padding, padding / 2);
        addView(valueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** light is 0..100; end is true on the last callback of a swipe. */
    public void setViewLightValue(int light, boolean end) {
        removeCallbacks(hideTask);
        valueText.setText("亮度 " + light + "%");
        setVisibility(VISIBLE);
        if (end) {
            postDelayed(hideTask, 300);
        }
    }
}
