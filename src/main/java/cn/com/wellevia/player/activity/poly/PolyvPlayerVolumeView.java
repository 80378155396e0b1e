package cn.com.wellevia.player.activity.poly;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the volume while the right side of the video is swiped; goes away a moment after the
 * swipe ends.
 */
public class PolyvPlayerVolumeView extends FrameLayout {
    private final TextView valueText;
    private final Runnable hideTask = () -> setVisibility(GONE);

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        valueText = new TextView(context);
        valueText.setTextColor(Color.WHITE);
        valueText.setBackgroundColor(0x99000000);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        valueText.setPadding(padding, padding / 2, padding, padding / 2);
        addView(valueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** volume is 0..100; end is true on the last callback of a swipe. */
    public void setViewVolumeValue(int volume, boolean end) {
        removeCallbacks(hideTask);
        valueText.setText("音量 " + volume + "%");
        setVisibility(VISIBLE);
        if (end) {
            postDelayed(hideTask, 300);
        }
    }
}
