/*
 * Inflates the chat title bar into this RelativeLayout and exposes its three views for callers to
 * set text, icons and listeners.
 */
package com.tencent.qcloud.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.R;

/**
 * The chat's title bar: back icon on the left (closes the screen), title in the middle, an action
 * text on the right.
 */
public class TitleBarLayout extends RelativeLayout {
    private ImageView mLeftIcon;
    private TextView mTitle;
    private TextView mRightTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated views as children, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.chat_title_bar, this);
        mLeftIcon = findViewById(R.id.chat_title_left_icon);
        mTitle = findViewById(R.id.chat_title_middle);
        mRightTitle = findViewById(R.id.chat_title_right);
        // Finishes only when the view's context is an Activity itself; with a wrapped context the
        // click does nothing. A listener set through getLeftIcon replaces this one.
        mLeftIcon.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public ImageView getLeftIcon() {
        return mLeftIcon;
    }

    public TextView getMiddleTitle() {
        return mTitle;
    }

    public TextView getRightTitle() {
        return mRightTitle;
    }
}
