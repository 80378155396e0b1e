/*
 * Supplies HomeService instances by passing a Retrofit from the injected provider to
 * RepositoryModule.provideHomeService on each get(). The static helper does the module call and
 * rejects a null result with NullPointerException. create only wraps the constructor arguments.
 */
package cn.com.wellevia.di;

import cn.com.wellevia.module.head.api.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final RepositoryModule repositoryModule;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoryModule_ProvideHomeServiceFactory(RepositoryModule repositoryModule,
      Provider<Retrofit> retrofitProvider) {
    this.repositoryModule = repositoryModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeService get() {
    // No instance is kept here, so every call runs the provider and the module method again.
    return provideHomeService(repositoryModule, retrofitProvider.get());
  }

  public static RepositoryModule_ProvideHomeServiceFactory create(RepositoryModule repositoryModule,
      Provider<Retrofit> retrofitProvider) {
    return new RepositoryModule_ProvideHomeServiceFactory(repositoryModule, retrofitProvider);
  }

  public static HomeService provideHomeService(RepositoryModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideHomeService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
