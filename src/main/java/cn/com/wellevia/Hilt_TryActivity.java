/*
 * Base activity that fills TryActivity's injected members from an activity component and supplies
 * view-model factories through that component. onCreate calls inject, which reaches the component
 * through generatedComponent and the ActivityComponentManager that componentManager builds on
 * first use.
 */
package cn.com.wellevia;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for TryActivity. Injection runs at the start of onCreate, before the superclass builds the
 * view model, so the default view-model factory already resolves through the activity component.
 */
public abstract class Hilt_TryActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked first check in componentManager sees a fully built manager
   * written by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * A subclass that overrides onCreate must call this method, or its members are never injected.
   */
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
    // Checked twice: outside the lock to skip locking once the manager is set, and inside it so
    // that two racing threads create only one manager.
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
   * The cast to TryActivity holds only when the running activity is a TryActivity.
   */
  protected void inject() {
    ((TryActivity_GeneratedInjector) generatedComponent()).injectTryActivity(UnsafeCasts.<TryActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // A null factory falls back to the plain AppCompatActivity default.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
