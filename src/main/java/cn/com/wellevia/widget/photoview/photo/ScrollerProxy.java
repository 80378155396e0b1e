/*
 * Runs fling scrolling through one abstract API so callers need not care which platform scroller
 * is underneath. getScroller picks the implementation once, by API level. A caller starts a fling,
 * then calls computeScrollOffset on each frame and reads getCurrX and getCurrY for the new
 * position, and can stop early with forceFinished. Each nested class owns a single scroller built
 * from the given Context and forwards every call to it unchanged, apart from the overscroll
 * arguments of fling.
 */
package cn.com.wellevia.widget.photoview.photo;

import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

public abstract class ScrollerProxy {

    /**
     * Below API level 9 (GINGERBREAD) the plain Scroller is used; from level 9 up, OverScroller is
     * used, which also takes overscroll ranges.
     */
    public static ScrollerProxy getScroller(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
            return new ScrollerProxy.PreGingerScroller(context);
        else
            return new ScrollerProxy.GingerScroller(context);
    }

    /**
     * Advances the position. It returns true while the fling is still running and false once it
     * has finished, which is the caller's signal to stop polling.
     */
    public abstract boolean computeScrollOffset();

    public abstract void fling(int startX, int startY, int velocityX,
                               int velocityY, int minX, int maxX, int minY,
                               int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract int getCurrX();

    public abstract int getCurrY();

    private static class PreGingerScroller extends ScrollerProxy {

        private Scroller scroller;

        public PreGingerScroller(Context context) {
            scroller = new Scroller(context);
        }

        @Override
        public boolean computeScrollOffset() {
            return scroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX,
                          int velocityY, int minX, int maxX, int minY,
                          int maxY, int overX, int overY) {
            // Scroller has no overscroll arguments, so overX and overY are dropped here and the
            // fling stops hard at the min and max bounds.
            scroller.fling(startX, startY, velocityX, velocityY,
                    minX, maxX, minY, maxY);
        }

        @Override
        public void forceFinished(boolean finished) {
            scroller.forceFinished(finished);
        }

        @Override
        public int getCurrX() {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return scroller.getCurrY();
        }
    }

    private static class GingerScroller extends ScrollerProxy {

        private OverScroller overScroller;

        public GingerScroller(Context context) {
            overScroller = new OverScroller(context);
        }

        @Override
        public boolean computeScrollOffset() {
            return overScroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX,
                          int velocityY, int minX, int maxX, int minY,
                          int maxY, int overX, int overY) {
            // overX and overY let the position run past the min and max bounds by up to that many
            // pixels before it springs back.
            overScroller.fling(startX, startY, velocityX, velocityY,
                    minX, maxX, minY, maxY, overX, overY);
        }

        @Override
        public void forceFinished(boolean finished) {
            overScroller.forceFinished(finished);
        }

        @Override
        public int getCurrX() {
            return overScroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return overScroller.getCurrY();
        }
    }

}
