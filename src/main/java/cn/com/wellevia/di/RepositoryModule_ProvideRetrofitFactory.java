/*
 * Supplies Retrofit, the type that the service factories in this package take through their
 * Provider<Retrofit>. Each get() pulls an OkHttpClient from its provider and passes it to
 * RepositoryModule.provideRetrofit through the static helper. The helper throws
 * NullPointerException if the module returns null.
 */
package cn.com.wellevia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RepositoryModule repositoryModule;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RepositoryModule_ProvideRetrofitFactory(RepositoryModule repositoryModule,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.repositoryModule = repositoryModule;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved on each call, and this factory keeps nothing between calls.
    return provideRetrofit(repositoryModule, okHttpClientProvider.get());
  }

  public static RepositoryModule_ProvideRetrofitFactory create(RepositoryModule repositoryModule,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RepositoryModule_ProvideRetrofitFactory(repositoryModule, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(RepositoryModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
