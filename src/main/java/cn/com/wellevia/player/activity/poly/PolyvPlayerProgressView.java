package cn.com.wellevia.player.activity.poly;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.wellevia.player.activity.util.PolyvTimeUtils;

/**
 * Shows the target position while the video is swiped left or right ("<< 01:20 / 10:00");
 * goes away a moment after the swipe ends.
 */
public class PolyvPlayerProgressView extends FrameLayout {
    private final TextView valueText;
    private final Runnable hideTask = () -> setVisibility(GONE);
    private int maxValue;

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        valueText = new TextView(context);
        valueText.setTextColor(Color.WHITE);
        valueText.setBackgroundColor(0x99000000);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        valueText.setPadding(padding, padding / 2, padding, padding / 2);
        addView(valueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** The duration of the current video, once it is prepared. */
    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void resetMaxValue() {
        maxValue = 0;
    }

    /** position and duration in ms; a negative position means the start; forward tells the direction. */
    public void setViewProgressValue(int position, int duration, boolean end, boolean forward) {
        removeCallbacks(hideTask);
        int total = duration > 0 ? duration : maxValue;
        int shown = Math.max(0, total > 0 ? Math.min(position, total) : position);
        valueText.setText((forward ? ">> " : "<< ") + PolyvTimeUtils.generateTime(shown)
                + " / " + PolyvTimeUtils.generateTime(total));
        setVisibility(VISIBLE);
        if (end) {
            postDelayed(hideTask, 300);
        }
    }
}
