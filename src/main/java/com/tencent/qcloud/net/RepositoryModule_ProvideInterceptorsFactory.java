/*
 * Supplies the interceptor list from RepositoryModule through a stateless factory that is shared
 * as a single lazily created instance.
 */
package com.tencent.qcloud.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import okhttp3.Interceptor;

public final class RepositoryModule_ProvideInterceptorsFactory
    implements Factory<ArrayList<Interceptor>> {
  public RepositoryModule_ProvideInterceptorsFactory() {}

  @Override
  public ArrayList<Interceptor> get() {
    return provideInterceptors();
  }

  public static RepositoryModule_ProvideInterceptorsFactory create() {
    // The nested holder class is initialised on first access, so the shared instance is created
    // once, the first time create runs.
    return InstanceHolder.INSTANCE;
  }

  public static ArrayList<Interceptor> provideInterceptors() {
    // A null list from the module fails here with a NullPointerException instead of reaching the
    // OkHttpClient step.
    return Preconditions.checkNotNull(
        RepositoryModule.INSTANCE.provideInterceptors(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideInterceptorsFactory INSTANCE =
        new RepositoryModule_ProvideInterceptorsFactory();
  }
}
