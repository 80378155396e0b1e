/*
 * Lets a TextView fire ClickableSpan clicks but refuse touches elsewhere. Returning false leaves
 * the event to the view hierarchy.
 */
package cn.com.wellevia.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只处理链接的点击；点在链接以外时不消费事件，列表或父控件仍能收到点击和滑动
 */
public class CustomMovementMethod extends LinkMovementMethod {

    /**
     * Created lazily without locking. It holds no per-widget state, so one instance can serve any
     * number of TextViews.
     */
    private static CustomMovementMethod sInstance;

    public static CustomMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Moves, cancels and other actions are never consumed, so scrolling gestures pass through.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Converts view coordinates into layout coordinates by removing padding and adding the
        // current scroll offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
        // getOffsetForHorizontal maps a tap past the end of a line to the line's last offset,
        // which may lie in a link. The line-right check rejects such taps.
        if (links.length == 0 || x > layout.getLineRight(line)) {
            return false;
        }
        // DOWN on a link returns true to claim the gesture, so the matching UP arrives here. The
        // click fires only on UP.
        if (action == MotionEvent.ACTION_UP) {
            links[0].onClick(widget);
        }
        return true;
    }
}
