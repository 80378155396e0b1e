/*
 * Supplies CommonService instances to the dependency graph. Each get() call takes a Retrofit from
 * the injected provider and passes it, with the stored RepositoryModule, to the static
 * provideCommonService helper. That helper calls the module method and turns a null result into a
 * NullPointerException with a fixed message. The static create method only wraps the two
 * constructor arguments.
 */
package cn.com.wellevia.di;

import cn.com.wellevia.module.common.api.CommonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideCommonServiceFactory implements Factory<CommonService> {
  private final RepositoryModule repositoryModule;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoryModule_ProvideCommonServiceFactory(RepositoryModule repositoryModule,
      Provider<Retrofit> retrofitProvider) {
    this.repositoryModule = repositoryModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonService get() {
    // Nothing is cached, so every get() asks the Retrofit provider again and calls the module
    // method again.
    return provideCommonService(repositoryModule, retrofitProvider.get());
  }

  public static RepositoryModule_ProvideCommonServiceFactory create(
      RepositoryModule repositoryModule, Provider<Retrofit> retrofitProvider) {
    return new RepositoryModule_ProvideCommonServiceFactory(repositoryModule, retrofitProvider);
  }

  public static CommonService provideCommonService(RepositoryModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCommonService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
