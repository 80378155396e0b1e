/*
 * Supplies HomeRepositoryImpl instances built from a HomeService. get() pulls the service from its
 * provider and calls the static provideHomeRepository helper. That helper delegates to the stored
 * RepositoryModule and throws NullPointerException, with a fixed message, when the module method
 * returns null.
 */
package cn.com.wellevia.di;

import cn.com.wellevia.module.head.api.HomeRepositoryImpl;
import cn.com.wellevia.module.head.api.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHomeRepositoryFactory implements Factory<HomeRepositoryImpl> {
  private final RepositoryModule repositoryModule;

  private final Provider<HomeService> homeServiceProvider;

  public RepositoryModule_ProvideHomeRepositoryFactory(RepositoryModule repositoryModule,
      Provider<HomeService> homeServiceProvider) {
    this.repositoryModule = repositoryModule;
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // The HomeService is resolved lazily on each call. As a result, the factory itself can be
    // built before any HomeService exists, and two get() calls mean two module calls.
    return provideHomeRepository(repositoryModule, homeServiceProvider.get());
  }

  public static RepositoryModule_ProvideHomeRepositoryFactory create(
      RepositoryModule repositoryModule, Provider<HomeService> homeServiceProvider) {
    return new RepositoryModule_ProvideHomeRepositoryFactory(repositoryModule, homeServiceProvider);
  }

  public static HomeRepositoryImpl provideHomeRepository(RepositoryModule instance,
      HomeService homeService) {
    return Preconditions.checkNotNull(instance.provideHomeRepository(homeService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
