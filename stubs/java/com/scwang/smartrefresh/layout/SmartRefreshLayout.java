// Stand-in for SmartRefreshLayout 1.x: a container hosting one content view with a pull-down header (refresh) and a pull-up footer (load more).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    /** Pulled distance is this share of the finger's travel. */
    private static final float DRAG_RATE = 0.5f;
    /** A pull may go this many header/footer heights far. */
    private static final float MAX_DRAG_RATE = 2.5f;
    /** With no listener to finish it, a refresh or load closes after this many milliseconds. */
    private static final int UNHANDLED_CLOSE_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final RefreshKernel mKernel = () -> this;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int mHeaderHeight;
    private int mFooterHeight;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableOverScrollDrag = false;
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableFooterFollowWhenNoMoreData = false;
    private boolean mNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;

    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = Math.round(60 * density);
        mFooterHeight = Math.round(60 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ------------------------------------------------------------------ children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!isInternalView(child)) {
                    mContent = child;
                    break;
                }
            }
        }
        // With no creator set, no header is added here and a pull-down cannot refresh.
        // SmartRefreshLayout instead falls back to a built-in header, and likewise to a built-in
        // footer.
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
        }
        if (mFooter == null && sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            if (mNoMoreData) {
                mFooter.setNoMoreData(true);
            }
        }
        attachInternal(mHeader, mHeaderHeight);
        attachInternal(mFooter, mFooterHeight);
    }

    private void attachInternal(RefreshInternal internal, int height) {
        if (internal == null) {
            return;
        }
        View view = internal.getView();
        if (view.getParent() == null) {
            // Behind the content: drawn first.
            addView(view, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, height));
            internal.onInitialized(mKernel, height, (int) (height * MAX_DRAG_RATE));
        }
    }

    private boolean isInternalView(View child) {
        return (mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mHeader != null && child == mHeader.getView()) {
                measureInternal(child, widthMeasureSpec, mHeaderHeight);
            } else if (mFooter != null && child == mFooter.getView()) {
                measureInternal(child, widthMeasureSpec, mFooterHeight);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private void measureInternal(View child, int widthMeasureSpec, int height) {
        int childWidth = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT);
        child.measure(childWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                int y = mHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind ? top : top - h;
                child.layout(left, y, left + w, y + h);
            } else if (mFooter != null && child == mFooter.getView()) {
                int y = mFooter.getSpinnerStyle() == SpinnerStyle.FixedBehind ? bottom - h : bottom;
                child.layout(left, y, left + w, y + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + w, ct + h);
            }
        }
        applySpinner();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ------------------------------------------------------------------ dragging

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = startsDrag(ev.getY() - mDownY);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging) {
                    mDragging = startsDrag(dy);
                }
                if (mDragging) {
                    drag(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean startsDrag(float dy) {
        if (mState != RefreshState.None) {
            return false;
        }
        if (dy > mTouchSlop) {
            return ((mEnableRefresh && mHeader != null) || mEnableOverScrollDrag) && !canContentScroll(-1);
        }
        // Here load more starts only from a pull-up past the footer height. By default,
        // SmartRefreshLayout also starts it when the content scrolls to its end.
        if (dy < -mTouchSlop) {
            boolean footerShows = mEnableLoadMore && mFooter != null && (!mNoMoreData || mEnableFooterFollowWhenNoMoreData);
            return (footerShows || mEnableOverScrollDrag) && !canContentScroll(1);
        }
        return false;
    }

    private boolean canContentScroll(int direction) {
        View target = findScrollable(mContent);
        return target != null && target.canScrollVertically(direction);
    }

    private static View findScrollable(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return view.canScrollVertically(-1) || view.canScrollVertically(1) ? view : null;
    }

    private void drag(float dy) {
        // Pull distance is a straight half of the finger's travel, cut off at 2.5 header or footer
        // heights. SmartRefreshLayout instead damps the pull more and more past the header height.
        int spinner = (int) (dy * DRAG_RATE);
        if (spinner > 0) {
            moveSpinner(Math.min(spinner, (int) (mHeaderHeight * MAX_DRAG_RATE)), true);
            boolean canRefresh = mEnableRefresh && mHeader != null;
            setState(canRefresh && mSpinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0) {
            moveSpinner(Math.max(spinner, -(int) (mFooterHeight * MAX_DRAG_RATE)), true);
            boolean canLoad = mEnableLoadMore && mFooter != null && !mNoMoreData;
            setState(canLoad && -mSpinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            moveSpinner(0, true);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            close();
        }
    }

    // ------------------------------------------------------------------ state

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        moveSpinner(mHeaderHeight, false);
        if (mHeader != null) {
            mHeader.onReleased(this, mHeaderHeight, (int) (mHeaderHeight * MAX_DRAG_RATE));
            mHeader.onStartAnimator(this, mHeaderHeight, (int) (mHeaderHeight * MAX_DRAG_RATE));
        }
        if (mMultiPurposeListener != null && mHeader != null) {
            mMultiPurposeListener.onHeaderReleased(mHeader, mHeaderHeight, (int) (mHeaderHeight * MAX_DRAG_RATE));
            mMultiPurposeListener.onHeaderStartAnimator(mHeader, mHeaderHeight, (int) (mHeaderHeight * MAX_DRAG_RATE));
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onRefresh(this);
        }
        if (mRefreshListener == null && mMultiPurposeListener == null) {
            finishRefresh(UNHANDLED_CLOSE_MS);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        moveSpinner(-mFooterHeight, false);
        if (mFooter != null) {
            mFooter.onReleased(this, mFooterHeight, (int) (mFooterHeight * MAX_DRAG_RATE));
            mFooter.onStartAnimator(this, mFooterHeight, (int) (mFooterHeight * MAX_DRAG_RATE));
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiPurposeListener != null) {
            if (mFooter != null) {
                mMultiPurposeListener.onFooterReleased(mFooter, mFooterHeight, (int) (mFooterHeight * MAX_DRAG_RATE));
                mMultiPurposeListener.onFooterStartAnimator(mFooter, mFooterHeight, (int) (mFooterHeight * MAX_DRAG_RATE));
            }
            mMultiPurposeListener.onLoadMore(this);
        } else if (mLoadMoreListener == null) {
            finishLoadMore(UNHANDLED_CLOSE_MS);
        }
    }

    /** Moves the header back out of sight and returns to idle. */
    private void close() {
        // The spinner jumps straight to 0, and refresh or load start jumps straight to the header
        // or footer height. SmartRefreshLayout animates these moves.
        moveSpinner(0, false);
        setState(RefreshState.None);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onStateChanged(this, old, state);
        }
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mHeader != null) {
            float percent = mHeaderHeight == 0 ? 0 : spinner / (float) mHeaderHeight;
            int max = (int) (mHeaderHeight * MAX_DRAG_RATE);
            mHeader.onMoving(isDragging, percent, spinner, mHeaderHeight, max);
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderMoving(mHeader, isDragging, percent, spinner, mHeaderHeight, max);
            }
        }
        if (spinner <= 0 && mFooter != null) {
            float percent = mFooterHeight == 0 ? 0 : -spinner / (float) mFooterHeight;
            int max = (int) (mFooterHeight * MAX_DRAG_RATE);
            mFooter.onMoving(isDragging, percent, -spinner, mFooterHeight, max);
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onFooterMoving(mFooter, isDragging, percent, -spinner, mFooterHeight, max);
            }
        }
    }

    private void applySpinner() {
        if (mContent != null) {
            mContent.setTranslationY(mSpinner);
        }
        if (mHeader != null && mHeader.getSpinnerStyle() != SpinnerStyle.FixedBehind) {
            mHeader.getView().setTranslationY(Math.max(mSpinner, 0));
        }
        if (mFooter != null && mFooter.getSpinnerStyle() != SpinnerStyle.FixedBehind) {
            mFooter.getView().setTranslationY(Math.min(mSpinner, 0));
        }
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(int heightPx) {
        mHeaderHeight = heightPx;
        if (mHeader != null && mHeader.getView().getLayoutParams() != null) {
            mHeader.getView().getLayoutParams().height = heightPx;
        }
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(int heightPx) {
        mFooterHeight = heightPx;
        if (mFooter != null && mFooter.getView().getLayoutParams() != null) {
            mFooter.getView().getLayoutParams().height = heightPx;
        }
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    /** Kept for the callers; a fling past the content's end does not bounce here. */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    /** With no more data, the footer stays below the content's end (the footer shows the no-more-data hint). */
    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mEnableFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        mHandler.postDelayed(() -> {
            if (mState != RefreshState.Refreshing) {
                return;
            }
            int wait = 0;
            setState(RefreshState.RefreshFinish);
            if (mHeader != null) {
                wait = mHeader.onFinish(this, true);
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onHeaderFinish(mHeader, true);
                }
            }
            mHandler.postDelayed(this::close, Math.max(wait, 0));
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        mHandler.postDelayed(() -> {
            if (mState == RefreshState.Loading) {
                int wait = 0;
                setState(RefreshState.LoadFinish);
                if (mFooter != null) {
                    wait = mFooter.onFinish(this, success);
                    if (mMultiPurposeListener != null) {
                        mMultiPurposeListener.onFooterFinish(mFooter, success);
                    }
                }
                mHandler.postDelayed(this::close, Math.max(wait, 0));
            }
            if (noMoreData) {
                setNoMoreData(true);
            }
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (mState == RefreshState.Refreshing) {
            finishRefresh();
        } else if (mState == RefreshState.Loading) {
            finishLoadMore(0, true, false);
        } else if (mState.isOpening) {
            close();
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    /** Opens the header and, on the next turn of the main loop, tells the listeners to refresh. */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        mHandler.post(() -> {
            if (mState == RefreshState.PullDownToRefresh) {
                startRefresh();
            }
        });
        return true;
    }
}
