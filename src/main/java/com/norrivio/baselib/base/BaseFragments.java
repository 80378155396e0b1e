/*
 * Extends the fragment base with data binding and a ViewModel. On the first onCreateView it
 * inflates the layout id from the three-argument loadViewLayout, obtains a ViewModel, binds it to
 * the layout, subscribes to the ViewModel's UI events and then runs the init hooks. The binding is
 * cached, so later calls return the same root view. UI events from the ViewModel arrive as
 * LiveData and become activity starts, finish calls and back presses on the host activity.
 */
package com.norrivio.baselib.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseFragments<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {

    public V binding;
    public VM viewModel;
    private int variableId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            binding = DataBindingUtil.inflate(inflater, loadViewLayout(inflater, container, savedInstanceState), container, false);
            initBindingAndViewModel();
            // Must follow initBindingAndViewModel, which assigns the viewModel this method
            // observes.
            registorUIChangeLiveDataCallBack();
            initView();
            initEvent();
            initData();
        }
        return binding.getRoot();
    }

    /********************** MVVM Extension ***********************/

    private void initBindingAndViewModel() {
        //需要使用BR参数绑定ViewModel、设置ViewModel生命周期感应
        variableId = initVariableId();

        //未指定ViewModel时，根据第二个泛型参数创建，无法确定时使用BaseViewModel
        viewModel = initViewModel();
        // Falls back on the runtime class's generic superclass: for class A extends
        // BaseFragments<ABinding, AViewModel>, types[1] is AViewModel. A deeper subclass or a
        // type-variable argument gives no usable Class, so BaseViewModel is used instead.
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                Type modelType = types[1];
                if (modelType instanceof Class) {
                    modelClass = (Class) types[1];
                } else {
                    modelClass = BaseViewModel.class;
                }
            } else {
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) createViewModel(this, modelClass);
        }

        //将ViewModel与XML绑定
        //供ViewModel与布局双向绑定数据、ViewModel中执行View控件属性的改变
        //供View控件直接执行ViewModel方法
        if (variableId != 0) {
            // Zero is the default from initVariableId and means no layout variable is set.
            binding.setVariable(variableId, viewModel);
        }

        //将ViewModel的生命周期与Fragment绑定
        getLifecycle().addObserver(viewModel);

        //向ViewModel注入LifecycleProvider
        viewModel.injectLifecycleProvider(this);
    }

    /**
     * 初始化BR的ViewModelId
     */
    public int initVariableId() {
        return 0;
    }

    /**
     * 初始化ViewModel
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * ViewModelProviders scopes the instance to the fragment, so the same instance comes back
     * while the fragment's ViewModel store lives, including across configuration changes.
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return ViewModelProviders.of(fragment).get(cls);
    }

    /**
     * Satisfies the two-argument abstract method; the onCreateView above does not call it.
     */
    @Override
    protected void loadViewLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {

    }

    /**
     * Returns the layout resource id that DataBindingUtil inflates.
     */
    protected abstract int loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // Unbinding waits for onDestroy, matching a binding that is kept across view
            // recreations.
            binding.unbind();
        }
    }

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
     * A null bundle starts the activity with no extras.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 注册页面跳转、关闭等UI事件
     */
    protected void registorUIChangeLiveDataCallBack() {
        //跳入新页面
        viewModel.getUC().getStartActivityEvent().observe(this, params -> handleStartActivity(params));
        //跳入新页面
        viewModel.getUC().getStartContainerActivityEvent().observe(this, params -> handleStartContainerActivity(params));
        //关闭界面
        viewModel.getUC().getFinishEvent().observe(this, params -> handleFinish(params));
        //关闭上一层
        viewModel.getUC().getOnBackPressedEvent().observe(this, params -> handleBackPressed(params));
    }

    /**
     * 跳入新的 activity
     */
    private void handleStartActivity(Map<String, Object> params) {
        // Expects the event map to hold the target Class under CLASS and an optional Bundle under
        // BUNDLE; a value of another type fails with ClassCastException.
        Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
        Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
        startActivity(clz, bundle);
    }

    private static void handleStartContainerActivity(Map<String, Object> params) {
        String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
        Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
    }


    private void handleFinish(Void params) {
        // The activity is null once the fragment is detached, so the event is dropped then.
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }

    private void handleBackPressed(Void params) {
        if (getActivity() == null) {
            return;
        }
        getActivity().onBackPressed();
    }


}
