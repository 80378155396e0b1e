/*
 * Supplies DynamicService instances by handing a Retrofit from the injected provider to
 * RepositoryModule.provideDynamicService. The static helper holds the null check, so a module that
 * returns null fails with NullPointerException instead of injecting null. create only wraps the
 * two constructor arguments.
 */
package cn.com.wellevia.di;

import cn.com.wellevia.module.dynamics.api.DynamicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideDynamicServiceFactory implements Factory<DynamicService> {
  private final RepositoryModule repositoryModule;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoryModule_ProvideDynamicServiceFactory(RepositoryModule repositoryModule,
      Provider<Retrofit> retrofitProvider) {
    this.repositoryModule = repositoryModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DynamicService get() {
    // Every get() repeats both the provider lookup and the module call, because this class stores
    // no result.
    return provideDynamicService(repositoryModule, retrofitProvider.get());
  }

  public static RepositoryModule_ProvideDynamicServiceFactory create(
      RepositoryModule repositoryModule, Provider<Retrofit> retrofitProvider) {
    return new RepositoryModule_ProvideDynamicServiceFactory(repositoryModule, retrofitProvider);
  }

  public static DynamicService provideDynamicService(RepositoryModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideDynamicService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
