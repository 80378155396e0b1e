/*
 * Supplies MineService instances by passing a Retrofit from the injected provider to
 * RepositoryModule.provideMineService. The static helper holds the null check, so a null result
 * from the module fails with NullPointerException. create only wraps the constructor arguments.
 */
package cn.com.wellevia.di;

import cn.com.wellevia.module.mine.api.MineService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideMineServiceFactory implements Factory<MineService> {
  private final RepositoryModule repositoryModule;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoryModule_ProvideMineServiceFactory(RepositoryModule repositoryModule,
      Provider<Retrofit> retrofitProvider) {
    this.repositoryModule = repositoryModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MineService get() {
    // The Retrofit is fetched per call rather than stored, so two get() calls give two module
    // calls.
    return provideMineService(repositoryModule, retrofitProvider.get());
  }

  public static RepositoryModule_ProvideMineServiceFactory create(
      RepositoryModule repositoryModule, Provider<Retrofit> retrofitProvider) {
    return new RepositoryModule_ProvideMineServiceFactory(repositoryModule, retrofitProvider);
  }

  public static MineService provideMineService(RepositoryModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMineService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
