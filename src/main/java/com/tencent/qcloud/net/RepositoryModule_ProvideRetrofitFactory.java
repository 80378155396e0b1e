/*
 * Produces the Retrofit instance from an OkHttpClient supplied by the upstream provider,
 * delegating construction to RepositoryModule. It feeds the ImApi factory, which is the last link
 * in the chain.
 */
package com.tencent.qcloud.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RepositoryModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched at get time, not at create time, so building this factory triggers no
    // network setup.
    return provideRetrofit(okHttpClientProvider.get());
  }

  public static RepositoryModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RepositoryModule_ProvideRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    // A null Retrofit from the module is turned into a NullPointerException carrying the given
    // message.
    return Preconditions.checkNotNull(
        RepositoryModule.INSTANCE.provideRetrofit(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
