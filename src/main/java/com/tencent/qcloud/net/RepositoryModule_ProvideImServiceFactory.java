/*
 * Adapts RepositoryModule's ImApi creation to a Provider. get asks the upstream Retrofit provider
 * for a value on each call and hands it to the module, so caching depends on the provider passed
 * to create.
 */
package com.tencent.qcloud.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideImServiceFactory implements Factory<ImApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RepositoryModule_ProvideImServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImApi get() {
    return provideImService(retrofitProvider.get());
  }

  public static RepositoryModule_ProvideImServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RepositoryModule_ProvideImServiceFactory(retrofitProvider);
  }

  public static ImApi provideImService(Retrofit retrofit) {
    // Throws a NullPointerException with this message if the module returns null, so callers never
    // receive a null ImApi.
    return Preconditions.checkNotNull(
        RepositoryModule.INSTANCE.provideImService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
