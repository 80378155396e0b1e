package cn.com.wellevia.framework.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import cn.com.wellevia.module.im.ImActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norrivio.baselib.base.IBaseView;
import com.norrivio.baselib.listener.OnDialogClickListener;
import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.util.LoadingDialog;
import com.norrivio.baselib.widget.ExceptionView;
import com.norrivio.baselib.widget.NormalDialog;
import com.norrivio.baselib.widget.SuspendView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * The base of the app's screens: loadViewLayout sets the content, then initView, initData and
 * initEvent run (initEvent may use what initData read from the Intent, as WebActivity's url). The screen joins AppManager's stack while it lives, and shows the empty,
 * no-network, dialog and chat-message views.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView {
    private ExceptionView exceptionView;
    private SuspendView suspendView;
    private NormalDialog normalDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        loadViewLayout();
        initView();
        initData();
        initEvent();
    }

    protected abstract void loadViewLayout();

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    private ExceptionView exceptionView(ViewGroup container) {
        if (container == null) {
            container = (FrameLayout) getWindow().getDecorView();
        }
        // Made once, in the first container it is given.
        if (exceptionView == null) {
            exceptionView = new ExceptionView(container.getContext());
            container.addView(exceptionView);
        }
        exceptionView.setVisibility(View.VISIBLE);
        return exceptionView;
    }

    public void showNoMore() {
        showNoMore((ViewGroup) null);
    }

    public void showNoMore(ViewGroup container) {
        exceptionView(container).showNoMore();
    }

    /**
     * The empty view with text in container, or over the whole screen when container is null.
     */
    public void showNoMore(ViewGroup container, String text) {
        exceptionView(container).showNoMore(0, text);
    }

    /**
     * The no-network view; retry, when given, is called by its refresh button.
     */
    public void showNoNet(ViewGroup container, View.OnClickListener retry) {
        ExceptionView view = exceptionView(container);
        view.showNetError();
        if (retry != null) {
            view.setRetryClickListener(retry);
        }
    }

    public void showNoNet(ViewGroup container) {
        showNoNet(container, null);
    }

    public void hideErrorView() {
        if (exceptionView != null) {
            exceptionView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the dialog of builder; listener, when not null, hears its buttons.
     */
    public void showNormalDialog(NormalDialog.Builder builder, OnDialogClickListener listener) {
        if (builder == null) {
            return;
        }
        if (listener != null) {
            builder.setListener(listener);
        }
        normalDialog = builder.create();
        normalDialog.show();
    }

    /**
     * The floating icon with the count of unread chat messages.
     */
    public void showMsg(String count, String text) {
        if (suspendView == null) {
            suspendView = new SuspendView(this);
            suspendView.setListener(() -> ActivityUtils.startActivity(ImActivity.class));
        }
        suspendView.show(count);
    }

    public void hideMsg() {
        if (suspendView != null) {
            suspendView.hide();
        }
    }

    public void hideLoadingDialog() {
        LoadingDialog.INSTANCE.hide(this);
    }

    public void toastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (normalDialog != null && normalDialog.isShowing()) {
            normalDialog.dismiss();
        }
        if (suspendView != null) {
            suspendView.destroy();
        }
        AppManager.getAppManager().finishActivity(this);
    }
}
