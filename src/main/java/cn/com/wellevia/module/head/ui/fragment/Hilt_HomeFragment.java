/*
 * Attaches a data-binding fragment to Hilt. The first onAttach wraps the host context and injects
 * the fragment; after that, getContext and new layout inflaters use the wrapper, and the
 * view-model factory comes from Hilt when it supplies one. generatedComponent and inject share one
 * lazily created component manager.
 */
package cn.com.wellevia.module.head.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.norrivio.baselib.base.BaseFragments;
import com.norrivio.baselib.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeFragment<V extends ViewDataBinding,VM extends BaseViewModel> extends BaseFragments<V, VM> implements GeneratedComponentManager<Object> {

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private ContextWrapper contextWrapper;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initBindingAndViewModel();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The check fails only when an earlier attach already wrapped a context whose activity differs
    // from this one. A first attach, or a repeat with the same activity, passes.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
     initBindingAndViewModel();
  }

  private void initBindingAndViewModel() {
    // The null test makes injection run once per fragment instance, so when both onAttach
    // overloads run for one attach, the second call does nothing.
    if (contextWrapper == null) {
      // super.getContext is used because this class's getContext returns contextWrapper, which is
      // still null at this point.
      contextWrapper = FragmentComponentManager.createContextWrapper(
              super.getContext(),
              /* fragment= */ this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager
            .createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment= */ this);
  }

  protected final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field: the unsynchronized read skips the lock once
    // the manager exists, and the second check under the lock stops two threads from each creating
    // one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The casts require the concrete subclass to be HomeFragment and the component to implement
   * HomeFragment_GeneratedInjector; the checked cast to HomeFragment throws ClassCastException
   * otherwise.
   */
  protected void inject() {
    ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment(
        (HomeFragment) UnsafeCasts.<HomeFragment>unsafeCast(this));
  }
  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    androidx.lifecycle.ViewModelProvider.Factory factory =
        DefaultViewModelFactories.getFragmentFactory(
            this);
    if (factory == null) {
      factory = super.getDefaultViewModelProviderFactory();
    }
    return factory;
  }
}
