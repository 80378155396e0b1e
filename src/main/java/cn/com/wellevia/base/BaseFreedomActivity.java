/*
 * Base activity that, on creation, removes the title bar, colours the status bar with the withe
 * resource and applies the helper's style on Lollipop and later, then runs the four subclass hooks
 * in order: layout, view lookup, listeners, logic. getExceptionView finds or creates an
 * ExceptionView once and caches it, and onDestroy calls dispose() before super.
 */
package cn.com.wellevia.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cn.com.wellevia.R;
import cn.com.wellevia.util.StatusBarHelper;
import cn.com.wellevia.widget.ExceptionView;

public abstract class BaseFreedomActivity extends BaseActivity {

    private ExceptionView exceptionView;
    public Context mContext;

    /**
     * 布局
     */
    protected abstract void loadViewLayout();
    /**
     * 初始化控件
     */
    protected abstract void findViewById();
    /**
     * 设置监听
     */
    protected abstract void setListener();

    /**
     * 逻辑代码
     */
    protected abstract void init();

    private void initView() {
        loadViewLayout();
        findViewById();
        setListener();
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is already set while BaseActivity's onCreate runs.
        mContext = this;
        super.onCreate(savedInstanceState);
        // Must precede adding content, which is why initView, and with it loadViewLayout, runs
        // last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.transparentStatusBar = true;
            getWindow().setStatusBarColor(getResources().getColor(R.color.withe));
            StatusBarHelper.setStatusBarStyle(true, this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        dispose();
        super.onDestroy();
    }

    protected FrameLayout getContent(){
        return (FrameLayout) ((ViewGroup) getWindow().getDecorView()).findViewById(android.R.id.content);
    }

    protected ExceptionView getExceptionView() {
        if (exceptionView != null) return exceptionView;
        exceptionView = (ExceptionView) findViewById(R.id.ev_home_work);
        // Without that id in the layout, a new ExceptionView is added as the last child of the
        // content frame, so it draws above the layout.
        if (exceptionView == null) getContent().addView(exceptionView = new ExceptionView(this));
        return exceptionView;
    }
}
