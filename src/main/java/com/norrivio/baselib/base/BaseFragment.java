/*
 * Provides a fragment base that inflates its view once and keeps it, plus helpers for an
 * ExceptionView error or empty state and for NormalDialog popups. onCreateView runs
 * loadViewLayout, then initView, initEvent and initData, only while mView is still null, so later
 * view recreations reuse the cached view. The showNoMore and showNoNet overloads funnel into one
 * full-argument method each, and both share a single lazily created exceptionView field. Dialogs
 * shown through showNormalDialog are recorded in a list so clearNormalDialog can dismiss any that
 * are still showing.
 */
package com.norrivio.baselib.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrivio.baselib.listener.OnDialogClickListener;
import com.norrivio.baselib.util.DisplayUtils;
import com.norrivio.baselib.widget.ExceptionView;
import com.norrivio.baselib.widget.NormalDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 针对 dialog 和 popup 所做的 fragment 的基类
 */
public abstract class BaseFragment extends RxFragment implements IBaseView {

    /**
     * Root view kept across view recreations; loadViewLayout must assign it, otherwise
     * onCreateView returns null and the setup hooks run again on the next call.
     */
    protected View mView;
    /**
     * Every dialog shown by showNormalDialog, in show order; this class never removes entries, so
     * the list grows with each call.
     */
    private List<NormalDialog> normalDialogs = new ArrayList<>();
    /**
     * 用于加载数据时候的异常处理的view
     */
    public ExceptionView exceptionView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            setupViews(inflater, container);
        } else {
            // A view that still has a parent cannot be added again, so it is detached first.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }

    /**
     * The init hooks run after loadViewLayout so they can work on the already inflated mView.
     */
    private void setupViews(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        loadViewLayout(inflater, container);
        initView();
        initEvent();
        initData();
    }

    protected abstract void loadViewLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * 默认添加到DecorView
     */
    public void showNoMore() {
        // Delegates with height 0 (keep the current height), empty text and drawable 0.
        showNoMore(null, 0, "", 0);
    }

    /**
     * @param container ExceptionView 添加到的容器，为 null 时添加到 DecorView
     */
    public void showNoMore(ViewGroup container) {
        showNoMore(container, 0, "", 0);
    }

    public void showNoMoreHigh(ViewGroup container, int height) {
        showNoMore(container, height, "", 0);
    }

    public void showNoMore(ViewGroup container, String string) {
        showNoMore(container, 0, string, 0);
    }

    public void showNoMore(ViewGroup container, String string, int drawableResId) {
        showNoMore(container, 0, string, drawableResId);
    }

    public void showNoMore(ViewGroup container, int drawableResId) {
        showNoMore(container, 0, "", drawableResId);
    }

    /**
     * @param container       ExceptionView 添加到的容器，为 null 时添加到 DecorView
     * @param height          exceptionView的高度
     * @param drawable        图
     * @param centerImageText 字
     */
    public void showNoMore(ViewGroup container, int height, String centerImageText, int drawable) {
        // Returns silently when the fragment is not attached, since the default container comes
        // from the activity window.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (container == null) {
            // The DecorView is cast to FrameLayout, so the view is laid over the whole window.
            container = (FrameLayout) activity.getWindow().getDecorView();
        }
        // The view is created and added only once; later calls reuse it where it was first added,
        // and their container argument no longer matters.
        if (exceptionView == null) {
            exceptionView = new ExceptionView(container.getContext());
            container.addView(exceptionView);
        }
        // Only a positive height is applied: it goes through dp2px and into the layout params that
        // addView gave the view. Zero or a negative value leaves the current height.
        if (height > 0) {
            int heightPx = DisplayUtils.dp2px(activity, height);
            ViewGroup.LayoutParams layoutParams = exceptionView.getLayoutParams();
            layoutParams.height = heightPx;
            exceptionView.setLayoutParams(layoutParams);
        }
        exceptionView.showNoMore(drawable, centerImageText);
    }

    /**
     * @param container       ExceptionView 添加到的容器，为 null 时添加到 DecorView
     * @param onClickListener 重试按钮的点击事件
     */
    public void showNoNet(ViewGroup container, View.OnClickListener onClickListener) {
        showNoNet(container, 0, onClickListener);
    }

    public void showNoNet(ViewGroup container) {
        showNoNet(container, 0);
    }

    /**
     * @param container      ExceptionView 添加到的容器，为 null 时添加到 DecorView
     * @param height         exceptionView的高度
     */
    public void showNoNet(ViewGroup container, int height) {
        showNoNet(container, height, null);
    }

    /**
     * @param container       ExceptionView 添加到的容器，为 null 时添加到 DecorView
     * @param height          exceptionView的高度
     * @param onClickListener 重试按钮的点击事件
     */
    public void showNoNet(ViewGroup container, int height, View.OnClickListener onClickListener) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (container == null) {
            container = (FrameLayout) activity.getWindow().getDecorView();
        }
        if (exceptionView == null) {
            exceptionView = new ExceptionView(container.getContext());
            container.addView(exceptionView);
        }
        if (height > 0) {
            int heightPx = DisplayUtils.dp2px(activity, height);
            ViewGroup.LayoutParams layoutParams = exceptionView.getLayoutParams();
            layoutParams.height = heightPx;
            exceptionView.setLayoutParams(layoutParams);
        }

        exceptionView.showNetError();
        //设置重试按钮的点击事件
        if (onClickListener != null) {
            exceptionView.setRetryClickListener(onClickListener);
        }
    }

    /**
     * Only hides the view; it stays in its container and is reused by the next show call.
     */
    public void hideErrorView() {
        if (exceptionView == null) {
            return;
        }
        exceptionView.setVisibility(View.GONE);
    }

    public void showNormalDialog(NormalDialog.Builder builder, OnDialogClickListener onDialogClickListener) {
        if (builder == null) {
            return;
        }

        // Wraps the caller's listener so a null one is tolerated; the wrapper forwards confirm and
        // cancel only when one was given.
        builder.setListener(new OnDialogClickListener() {
            @Override
            public void confirm(View view) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.confirm(view);
                }
            }

            @Override
            public void cancel(View view) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.cancel(view);
                }
            }
        });
        NormalDialog normalDialog = builder.create();
        // The tag is the list size before the add, so it equals the dialog's index: the first
        // dialog gets 0, the second 1.
        normalDialog.setTag(normalDialogs.size());
        normalDialog.show();

        normalDialogs.add(normalDialog);

    }

    /**
     * Dismisses only dialogs that are still showing; the list itself keeps every entry.
     */
    public void clearNormalDialog() {
        for (NormalDialog normalDialog : normalDialogs) {
            if (normalDialog != null && normalDialog.isShowing()) {
                normalDialog.dismiss();
            }
        }
    }

}
