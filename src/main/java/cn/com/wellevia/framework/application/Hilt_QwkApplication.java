/*
 * Builds the application-wide Hilt component and injects the application with it. A
 * ComponentSupplier passed to ApplicationComponentManager creates the component from
 * ApplicationContextModule, and generatedComponent reaches it through that manager.
 */
package cn.com.wellevia.framework.application;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for QwkApplication. It owns the application component, which is built on first use
 * from this application, and injects the application at the start of onCreate.
 */
public abstract class Hilt_QwkApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * The supplier runs only when the manager first needs the component, and the component's context
   * is this application.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerQwkApplication_HiltComponents_ApplicationC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_QwkApplication.this))
          .build();
    }
  });

  protected final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((QwkApplication_GeneratedInjector) generatedComponent()).injectQwkApplication(UnsafeCasts.<QwkApplication>unsafeCast(this));
    // Injection comes before super.onCreate, so a subclass onCreate that calls super first can use
    // its injected fields.
    super.onCreate();
  }
}
