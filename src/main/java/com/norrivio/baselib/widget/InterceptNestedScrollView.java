/*
 * A NestedScrollView with a switch that, when on, claims every touch gesture so its children
 * receive none; each call to setIntercept flips the switch and shows a toast with the new state.
 */
package com.norrivio.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ToastUtils;

public class InterceptNestedScrollView extends NestedScrollView {
  
    /**
     * Starts false, so the view keeps the normal NestedScrollView interception until the first
     * toggle.
     */
    private boolean intercept;

    /**
     * This is a toggle rather than a setter: two calls return to the starting state.
     */
    public void setIntercept() {
        intercept = !intercept;
        if(intercept){
            ToastUtils.showShort("禁止");
        }else{
            ToastUtils.showShort("滑动");
        }
    }

    public InterceptNestedScrollView(Context context) {
        super(context);
    }

    public InterceptNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false, the default scroll interception applies. When true, every
        // gesture is taken from the children.
        return intercept || super.onInterceptTouchEvent(ev);
    }

}
