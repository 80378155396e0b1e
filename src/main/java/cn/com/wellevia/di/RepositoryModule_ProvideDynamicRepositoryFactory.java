/*
 * Supplies DynamicRepositoryImpl instances built from a DynamicService. On each get() the factory
 * pulls a fresh DynamicService from its provider and passes it to the static
 * provideDynamicRepository helper. That helper delegates to the stored RepositoryModule and throws
 * NullPointerException if the module returns null.
 */
package cn.com.wellevia.di;

import cn.com.wellevia.module.dynamics.api.DynamicRepositoryImpl;
import cn.com.wellevia.module.dynamics.api.DynamicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDynamicRepositoryFactory implements Factory<DynamicRepositoryImpl> {
  private final RepositoryModule repositoryModule;

  private final Provider<DynamicService> dynamicServiceProvider;

  public RepositoryModule_ProvideDynamicRepositoryFactory(RepositoryModule repositoryModule,
      Provider<DynamicService> dynamicServiceProvider) {
    this.repositoryModule = repositoryModule;
    this.dynamicServiceProvider = dynamicServiceProvider;
  }

  @Override
  public DynamicRepositoryImpl get() {
    // The service is fetched inside get(), not in the constructor, so building this factory never
    // forces a DynamicService to be created. Each get() call also makes a new module call.
    return provideDynamicRepository(repositoryModule, dynamicServiceProvider.get());
  }

  public static RepositoryModule_ProvideDynamicRepositoryFactory create(
      RepositoryModule repositoryModule, Provider<DynamicService> dynamicServiceProvider) {
    return new RepositoryModule_ProvideDynamicRepositoryFactory(repositoryModule, dynamicServiceProvider);
  }

  public static DynamicRepositoryImpl provideDynamicRepository(RepositoryModule instance,
      DynamicService dynamicService) {
    return Preconditions.checkNotNull(instance.provideDynamicRepository(dynamicService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
