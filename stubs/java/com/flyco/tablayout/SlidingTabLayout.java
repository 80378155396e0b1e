// Stand-in for FlycoTabLayout's SlidingTabLayout: a scrollable row of the ViewPager's page titles with a line under the current one.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout mTabs;
    protected final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private int mCurrent;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The colours are fixed; unlike FlycoTabLayout, this stub reads no tl_ attributes from XML
        // for the indicator, the text colours and sizes or the tab padding.
        mIndicatorPaint.setColor(Color.parseColor("#03D3F1"));
    }

    /** Shows one tab per page of the pager's adapter, titled by its page title. */
    public void setViewPager(ViewPager viewPager) {
        // A null adapter gives zero tabs here, while FlycoTabLayout throws IllegalStateException
        // when the pager or its adapter is null.
        mViewPager = viewPager;
        notifyDataSetChanged();
        // Only a page selection moves the line, and it jumps; the library also moves its indicator
        // with the scroll offset in onPageScrolled.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /** Rebuilds the tabs from the pager's adapter, after its pages or titles changed. */
    public void notifyDataSetChanged() {
        if (mViewPager == null) {
            return;
        }
        ViewPager viewPager = mViewPager;
        mTabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            int side = Math.round(12 * mDensity);
            tab.setPadding(side, 0, side, 0);
            tab.setOnClickListener(v -> onTabClick(position));
            mTabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        select(viewPager.getCurrentItem());
    }

    /** The title of the tab at position, or null when there is none. */
    public TextView getTitleView(int position) {
        View tab = mTabs.getChildAt(position);
        return tab instanceof TextView ? (TextView) tab : null;
    }

    public int getCurrentTab() {
        return mCurrent;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void onTabClick(int position) {
        if (mViewPager == null) {
            return;
        }
        if (mViewPager.getCurrentItem() == position) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
        } else {
            mViewPager.setCurrentItem(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        }
    }

    private void select(int position) {
        mCurrent = position;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }
        View tab = mTabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabs.getChildAt(mCurrent);
        if (tab != null) {
            float half = 8 * mDensity;
            float cx = tab.getLeft() + tab.getWidth() / 2f;
            canvas.drawRect(cx - half, getHeight() - 3 * mDensity, cx + half, getHeight(), mIndicatorPaint);
        }
    }
}
