/*
 * Puts an overlay over the activity's content view: a dimmed mask with a rounded hole over the
 * target, with the builder's component views placed around the hole. show computes the hole in
 * content-view coordinates, adds each component view tagged with its Component, and attaches the
 * mask. MaskView's onLayout reads those tags to position the views. dismiss detaches the mask so
 * that show can run again.
 */
package cn.com.wellevia.widget.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * An overlay over the whole activity: a dim mask with a rounded hole around the target view and
 * the builder's components placed beside it.
 */
public class Guide {
    private final GuideBuilder builder;
    /**
     * Non-null only while shown. show and dismiss use it to ignore repeated calls.
     */
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        // Does nothing without an activity, while already shown, or when no target was set.
        if (activity == null || mask != null || builder.targetView == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        mask = new MaskView(activity);
        // The target's position is taken once, at show time. Later moves of the target don't move
        // the hole.
        Rect target = targetRect(content);
        mask.setTarget(target);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            if (view != null) {
                mask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // MaskView.onLayout reads this tag to find the anchor and fit of each child.
                view.setTag(component);
            }
        }
        if (builder.autoDismiss) {
            mask.setOnClickListener(v -> dismiss());
        } else {
            // Without auto-dismiss the mask is still clickable, so it swallows touches to the
            // screen underneath until dismiss is called.
            mask.setClickable(true);
        }
        // Added last, so the mask covers the content view's other children.
        content.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    /** The target's bounds in the content view, widened by the padding. */
    private Rect targetRect(ViewGroup content) {
        View target = builder.targetView;
        int[] t = new int[2];
        int[] c = new int[2];
        target.getLocationInWindow(t);
        content.getLocationInWindow(c);
        // The hole is the target's window position made relative to the content view, grown by
        // padding on all sides. Example: target at (100, 300), content at (0, 75), padding 10 and
        // target 200×50 give left 90, top 215, right 310, bottom 285.
        int left = t[0] - c[0] - builder.padding;
        int top = t[1] - c[1] - builder.padding;
        return new Rect(left, top, left + target.getWidth() + 2 * builder.padding,
                top + target.getHeight() + 2 * builder.padding);
    }

    @SuppressLint("ViewConstructor")
    private class MaskView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF hole = new RectF();

        MaskView(Context context) {
            super(context);
            // FrameLayout skips onDraw by default, and the mask relies on onDraw to paint.
            setWillNotDraw(false);
            // alpha is read from the builder when the mask is created, that is at show time.
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            path.setFillType(Path.FillType.EVEN_ODD);
        }

        void setTarget(Rect rect) {
            hole.set(rect);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // With EVEN_ODD, the area covered by both the full rect and the hole is left unfilled,
            // which cuts out the hole.
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRoundRect(hole, builder.corner, builder.corner, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                int y;
                // Left and right anchors sit beside the hole and fit vertically. Bottom and the
                // default, which covers ANCHOR_TOP and any other value, fit horizontally below or
                // above it.
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = (int) hole.left - w;
                        y = fit(component, (int) hole.top, (int) hole.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = (int) hole.right;
                        y = fit(component, (int) hole.top, (int) hole.bottom, h);
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = fit(component, (int) hole.left, (int) hole.right, w);
                        y = (int) hole.bottom;
                        break;
                    default:
                        x = fit(component, (int) hole.left, (int) hole.right, w);
                        y = (int) hole.top - h;
                        break;
                }
                // Offsets are applied after anchoring and fitting.
                x += component.getXOffset();
                y += component.getYOffset();
                child.layout(x, y, x + w, y + h);
            }
        }

        private int fit(Component component, int start, int end, int size) {
            switch (component.getFitPosition()) {
                case Component.FIT_END:
                    return end - size;
                case Component.FIT_CENTER:
                    // Centres size within start..end. Example: start 90, end 310 and size 100 give
                    // 150. Any fit value other than END or CENTER aligns to start.
                    return (start + end - size) / 2;
                default:
                    return start;
            }
        }
    }
}
