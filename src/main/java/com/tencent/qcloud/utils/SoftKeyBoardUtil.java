package com.tencent.qcloud.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over a window's view.
 */
public class SoftKeyBoardUtil {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    /**
     * Watches the layout of the view (the window's decor view): when the visible part is more than
     * a quarter shorter than the view, the keyboard is taken to be open at that height.
     */
    public static void SoftKeyboardStateHelper(final View activityRootView, final SoftKeyboardStateListener listener) {
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean opened;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                int rootHeight = activityRootView.getRootView().getHeight();
                int heightDiff = rootHeight - r.bottom;
                if (!opened && heightDiff > rootHeight / 4) {
                    opened = true;
                    listener.onSoftKeyboardOpened(heightDiff);
                } else if (opened && heightDiff <= rootHeight / 4) {
                    opened = false;
                    listener.onSoftKeyboardClosed();
                }
            }
        });
    }
}
