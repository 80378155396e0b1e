/*
 * Attaches a dependency-injection component to a fragment. On first attach it wraps the host
 * context and injects members through MineFragment_GeneratedInjector. From then on, getContext and
 * the layout inflater expose the wrapped context. The component manager is created lazily and at
 * most once, even across threads. View models requested through the default factory get the
 * injection framework's fragment factory when one exists.
 */
package cn.com.wellevia.module.mine.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.norrivio.baselib.base.BaseFragments;
import com.norrivio.baselib.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MineFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragments<V, VM> implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initBindingAndViewModel();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A fragment that was already attached may be attached again only to the same activity; any
    // other activity fails the state check.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

    initBindingAndViewModel();

  }

  /**
   * Only the first call creates the wrapper and injects, so calling this from both onAttach
   * overloads injects once. It reads super.getContext() because the overridden getContext returns
   * the wrapper, which is still null here.
   */
  private void initBindingAndViewModel() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  /**
   * Returns null until the first attach has set the wrapper.
   */
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(
            super.onGetLayoutInflater(savedInstanceState), this));
  }

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock once the manager
    // is set.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    ((MineFragment_GeneratedInjector) generatedComponent()).injectMineFragment(UnsafeCasts.<MineFragment>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
