/*
 * Holds the settings that Guide reads: target, mask darkness, hole corner and padding, dismiss
 * behaviour, listener, and components. The fields are package-private, and Guide reads them when
 * show runs rather than copying them in createGuide, so setter calls made after createGuide and
 * before show still take effect.
 */
package cn.com.wellevia.widget.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the target, the mask look and the components of a {@link Guide}.
 */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    /**
     * Default mask darkness of 150 out of 255.
     */
    int alpha = 150;
    /**
     * Corner radius and padding default to 0, giving a square hole exactly the size of the target.
     */
    int corner;
    int padding;
    boolean autoDismiss = true;
    OnVisibilityChangedListener listener;
    /**
     * Components are laid out in the order they were added.
     */
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /** Mask darkness, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /** true (default): a tap anywhere dismisses; false: only {@link Guide#dismiss()} does. */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        // The guide keeps a reference to this builder, so one builder shared by several guides
        // shares their settings.
        return new Guide(this);
    }
}
