/*
 * Base for screens whose layout uses data binding. BaseActivity.onCreate calls loadViewLayout(),
 * which here sets the bound content, picks the view model, binds it to the layout variable, ties
 * it to the lifecycle and wires its UI events. Those events start another screen, finish this one
 * or press back. onDestroy unbinds the binding after BaseActivity's own cleanup.
 */
package cn.com.wellevia.framework.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.norrivio.baselib.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * A screen with a data-bound layout: V is the layout's generated binding and VM the view model,
 * made from the second type argument when initViewModel returns null.
 */
public abstract class BasesActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {
    public V binding;
    public VM viewModel;
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate: BaseActivity.onCreate calls loadViewLayout(), which
        // passes this field to loadViewLayout(Bundle), so storing it later would pass null.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        // The lifecycle owner is set at once so LiveData in binding expressions follows this
        // screen.
        binding = DataBindingUtil.setContentView(this, loadViewLayout(savedInstanceState));
        binding.setLifecycleOwner(this);
        viewModel = initViewModel();
        if (viewModel == null) {
            Class modelClass = BaseViewModel.class;
            Type type = getClass().getGenericSuperclass();
            // Only the direct generic superclass is read: for class A extends
            // BasesActivity<ABinding, AViewModel>, argument 1 is AViewModel. A type variable there
            // is not a Class, so BaseViewModel is used instead.
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[1] instanceof Class) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            }
            viewModel = (VM) ViewModelProviders.of(this).get(modelClass);
        }
        int variableId = initVariableId();
        // Subclasses that keep the default of 0 get no layout variable set.
        if (variableId != 0) {
            binding.setVariable(variableId, viewModel);
        }
        // The view model observes the lifecycle and receives this screen as its lifecycle provider
        // before the UI event observers are registered.
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
        registorUIChangeLiveDataCallBack();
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

    protected void registorUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        // The event carries a map: CLASS names the target screen, and BUNDLE, when present,
        // becomes the Intent's extras.
        uc.getStartActivityEvent().observe(this, params -> {
            Map<String, Object> map = (Map<String, Object>) params;
            Intent intent = new Intent(this, (Class<?>) map.get(BaseViewModel.ParameterField.CLASS));
            if (map.get(BaseViewModel.ParameterField.BUNDLE) != null) {
                intent.putExtras((Bundle) map.get(BaseViewModel.ParameterField.BUNDLE));
            }
            startActivity(intent);
        });
        uc.getFinishEvent().observe(this, v -> finish());
        uc.getOnBackPressedEvent().observe(this, v -> onBackPressed());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when loadViewLayout never got as far as setting the content.
        if (binding != null) {
            binding.unbind();
        }
    }
}
