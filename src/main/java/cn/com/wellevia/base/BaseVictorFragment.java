/*
 * Extends BaseFragment with four abstract setup hooks, which are declared but not called here, and
 * a findView helper that looks ids up in rootView, so rootView must be set first.
 */
package cn.com.wellevia.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseVictorFragment extends BaseFragment {

    // 布局
    protected abstract void initLayout(LayoutInflater inflater, ViewGroup container);

    // 控件的常用初始化
    protected abstract void initViews();

    // 数据的初始化
    protected abstract void initData();

    // 视图的监听
    protected abstract void initListener();


    protected <T extends View> T findView(int id){
        return rootView.findViewById(id);
    }

}
