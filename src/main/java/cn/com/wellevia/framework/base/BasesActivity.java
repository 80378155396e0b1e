package cn.com.wellevia.framework.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.base.IBaseView;
import com.norrivio.baselib.listener.OnDialogClickListener;
import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.util.LoadingDialog;
import com.norrivio.baselib.widget.ExceptionView;
import com.norrivio.baselib.widget.NormalDialog;
import com.norrivio.baselib.widget.SuspendView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * The base of the app's screens: V is the layout's generated binding and VM the view model, made
 * from the second type argument when initViewModel returns null. The screen joins AppManager's
 * stack while it lives, and shows the empty, no-network, dialog and chat-message views.
 */
public abstract class BasesActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity implements IBaseView {
    public V binding;
    public VM viewModel;
    private ExceptionView exceptionView;
    private SuspendView suspendView;
    private NormalDialog normalDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        binding = DataBindingUtil.setContentView(this, loadViewLayout(savedInstanceState));
        binding.setLifecycleOwner(this);
        viewModel = initViewModel();
        if (viewModel == null) {
            Class modelClass = BaseViewModel.class;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[1] instanceof Class) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            }
            viewModel = (VM) ViewModelProviders.of(this).get(modelClass);
        }
        int variableId = initVariableId();
        if (variableId != 0) {
            binding.setVariable(variableId, viewModel);
        }
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
        registorUIChangeLiveDataCallBack();
        initView();
        initEvent();
        initData();
    }

    /**
     * The layout of the screen.
     */
    protected abstract int loadViewLayout(@Nullable Bundle savedInstanceState);

    /**
     * The BR id of the layout's view-model variable; 0 binds none.
     */
    public int initVariableId() {
        return 0;
    }

    public VM initViewModel() {
        return null;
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

    protected void registorUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getStartActivityEvent().observe(this, params -> {
            Map<String, Object> map = (Map<String, Object>) params;
            android.content.Intent intent = new android.content.Intent(this, (Class<?>) map.get(BaseViewModel.ParameterField.CLASS));
            if (map.get(BaseViewModel.ParameterField.BUNDLE) != null) {
                intent.putExtras((Bundle) map.get(BaseViewModel.ParameterField.BUNDLE));
            }
            startActivity(intent);
        });
        uc.getFinishEvent().observe(this, v -> finish());
        uc.getOnBackPressedEvent().observe(this, v -> onBackPressed());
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
        if (binding != null) {
            binding.unbind();
        }
    }
}
