/*
 * Base fragment that builds its view once and reuses it. On the first onCreateView it runs the
 * subclass hooks in a fixed order: layout, views, error-view lookup, data, listeners. Later calls
 * detach the cached rootView from its old parent and return it. Subclasses must assign rootView in
 * initLayout, as findView and the return value both read it. Disposables added through
 * addDisposable are disposed in onDestroy.
 */
package cn.com.wellevia.base;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import cn.com.wellevia.R;
import cn.com.wellevia.widget.ExceptionView;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFreeFragment extends SupportFragment {

    protected ExceptionView exceptionView;

    protected View rootView;
    protected long lastTime;


    /**
     * 布局
     */
    protected abstract void initLayout(LayoutInflater inflater, ViewGroup container);

    /**
     * 控件的常用初始化
     */
    protected abstract void initViews();

    /**
     * 数据的初始化
     */
    protected abstract void initData();

    protected abstract void initListener();


    private CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }


    public void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
    }


    private void initView(LayoutInflater inflater, ViewGroup container) {
        initLayout(inflater, container);
        initViews();
        // Looked up after initViews so initData and initListener can use it; it is null when the
        // layout lacks that id.
        exceptionView = findView(R.id.ev_home_work);
        initData();
        initListener();
    }

    protected <T extends View> T findView(int id){
        return rootView.findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            initView(inflater, container);
        } else {
            // A view may have only one parent, so it is removed before the framework attaches it
            // to the new container.
            if (rootView.getParent() != null) {
                ViewGroup vp = (ViewGroup) rootView.getParent();
                vp.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        clearDisposables();
        super.onDestroy();
    }
}
