/*
 * Supplies LoginService instances. Each get() takes a Retrofit from the provider and calls
 * RepositoryModule.provideLoginService through the static helper. The helper throws
 * NullPointerException with a fixed message if the module returns null. create only wraps the two
 * constructor arguments.
 */
package cn.com.wellevia.di;

import cn.com.wellevia.module.login.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final RepositoryModule repositoryModule;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoryModule_ProvideLoginServiceFactory(RepositoryModule repositoryModule,
      Provider<Retrofit> retrofitProvider) {
    this.repositoryModule = repositoryModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    // Each get() repeats the provider lookup and the module call, because this class keeps no
    // instance.
    return provideLoginService(repositoryModule, retrofitProvider.get());
  }

  public static RepositoryModule_ProvideLoginServiceFactory create(
      RepositoryModule repositoryModule, Provider<Retrofit> retrofitProvider) {
    return new RepositoryModule_ProvideLoginServiceFactory(repositoryModule, retrofitProvider);
  }

  public static LoginService provideLoginService(RepositoryModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideLoginService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
