/*
 * Base for RecommendFragment that connects Dagger Hilt injection to the fragment lifecycle. The
 * first attach wraps the host context and then injects through
 * RecommendFragment_GeneratedInjector, reached via the component of a FragmentComponentManager
 * built on first use. getContext and onGetLayoutInflater expose wrapped contexts so the component
 * is reachable from views, and getDefaultViewModelProviderFactory prefers Hilt's factory. The cast
 * in inject requires the concrete subclass to be a RecommendFragment.
 */
package cn.com.wellevia.module.dynamics.ui.fragment;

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

public abstract class Hilt_RecommendFragment<V extends ViewDataBinding, VM extends BaseViewModel>
    extends BaseFragments<V, VM> implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach; before then getContext returns null.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read without a lock first, so it is volatile for the double-checked creation in
   * componentManager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initBindingAndViewModel();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Re-attaching is allowed only to the same activity that the stored wrapper leads back to; any
    // other activity makes checkState fail.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initBindingAndViewModel();
  }

  private void initBindingAndViewModel() {
    // Runs after super.onAttach so super.getContext() is set; the null check limits injection to
    // one run per fragment instance.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater from the base class is wrapped as well, so inflated views also get a context
    // tied to this fragment's component.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two managers.
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected void inject() {
    ((RecommendFragment_GeneratedInjector) generatedComponent())
        .injectRecommendFragment(UnsafeCasts.<RecommendFragment>unsafeCast(this));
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
