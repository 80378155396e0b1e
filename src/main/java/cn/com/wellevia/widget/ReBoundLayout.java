/*
 * Lets the user pull the content down once it is scrolled to the top, then springs it back on
 * release. onInterceptTouchEvent takes over a mainly downward move when the inner view, or else
 * any view under the finger, can't scroll up. From then on onTouchEvent moves every child by half
 * the finger's travel and reports the offset. On up or cancel it reports the final offset and
 * animates the children back to 0.
 */
package cn.com.wellevia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 内容已在顶部时可继续下拉（带阻尼），松手回弹；下拉距离通过 OnBounceDistanceChangeListener 告知
 */
public class ReBoundLayout extends FrameLayout {

    /**
     * The content moves half as far as the finger: a 200px pull gives a distance of 100.
     */
    private static final float RESISTANCE = 0.5f;

    private final int touchSlop;
    private float downY;
    private float downX;
    /**
     * The current offset in px, never negative. It is reset to 0 on release.
     */
    private int distance;
    private boolean dragging;
    private OnBounceDistanceChangeListener listener;
    private View innerView;

    public ReBoundLayout(Context context) {
        this(context, null);
    }

    public ReBoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 内部滚动控件：它没滚到顶部时不下拉本布局
     */
    public void seInnerView(View innerView) {
        this.innerView = innerView;
    }

    public void setOnBounceDistanceChangeListener(OnBounceDistanceChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A pull is taken only past the touch slop, only when the move is more vertical
                // than horizontal, and only when nothing can scroll up. An inner view set with
                // seInnerView replaces the hit search by canScrollUp.
                if (dy > touchSlop && dy > Math.abs(ev.getX() - downX) && !(innerView != null ? innerView.canScrollVertically(-1) : canScrollUp(this, ev.getX(), ev.getY()))) {
                    dragging = true;
                    // Resetting downY at the moment of interception makes the offset start from 0
                    // instead of jumping by the slop.
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Returning true on down keeps the following moves coming here when no child
                // consumed the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // Moving above the start point clamps to 0 rather than pushing the content up.
                distance = Math.max(0, Math.round((ev.getY() - downY) * RESISTANCE));
                moveContent(distance);
                if (listener != null) {
                    // The range passed is the layout's own height, so a listener can compute
                    // distance as a fraction of it.
                    listener.onDistanceChange(distance, getHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onFingerUp fires only when a pull actually happened.
                if (dragging && listener != null) {
                    listener.onFingerUp(distance, getHeight());
                }
                dragging = false;
                distance = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).animate().translationY(0).setDuration(200).start();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveContent(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /**
     * 触点下是否有还能向上滚动的子控件（列表没在顶部时不下拉本布局）
     */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are checked from last to first, the order they are drawn from top to
            // bottom.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // The touch point is moved into the child's coordinates, allowing for the parent's
                // scroll and the child's translation. Only visible children that contain the point
                // are searched, recursively.
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScrollUp(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnBounceDistanceChangeListener {
        void onDistanceChange(int distance, int range);

        void onFingerUp(int distance, int range);
    }
}
