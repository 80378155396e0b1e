/*
 * Connects QuestionInfoActivity to Hilt: the first access builds a component manager, onCreate
 * injects the activity through it, and view models come from the factory it supplies.
 * componentManager() is the single path to the manager, and generatedComponent() delegates there.
 */
package cn.com.wellevia.module.dynamics.ui.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import cn.com.wellevia.framework.base.BasesActivity;

import com.norrivio.baselib.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for QuestionInfoActivity. Injection runs at the start of onCreate, before the superclass builds the
 * view model, so the default view-model factory already resolves through the activity component.
 */
public abstract class Hilt_QuestionInfoActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BasesActivity<V, VM> implements GeneratedComponentManager<Object> {
  /**
   * volatile makes a manager written under the lock visible to threads that read it in the
   * unlocked first check.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager componentManager() {
    // Double-checked: the unlocked test skips the lock once set, and the test inside the lock
    // makes createComponentManager run at most once per activity even if two threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * This instance is cast to QuestionInfoActivity without a check, so only that subclass can be
   * injected here.
   */
  protected void inject() {
    ((QuestionInfoActivity_GeneratedInjector) generatedComponent()).injectQuestionInfoActivity(UnsafeCasts.<QuestionInfoActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // A null result falls back to the superclass's factory, so view models still resolve without
    // Hilt's one.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
