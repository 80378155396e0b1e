/*
 * Wires a chain of cached providers (interceptor list, then OkHttpClient, then Retrofit, then
 * ImApi) and uses it to fill the api field of an IMManager. initialize builds the chain once per
 * component, and each link is wrapped in DoubleCheck, so each value is created at most once and
 * then reused by that component. Nothing is built when the component is constructed; the first
 * inject call pulls the ImApi, which in turn triggers the whole chain.
 */
package com.tencent.qcloud.net;

import com.tencent.qcloud.IMManager;
import com.tencent.qcloud.IMManager_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerLoginManagerComponent implements LoginManagerComponent {

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ImApi> provideImServiceProvider;

  private Provider<ArrayList<Interceptor>> provideInterceptorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private DaggerLoginManagerComponent(Builder builder) {

    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static LoginManagerComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // Providers are assigned upstream first because each create call captures the provider
    // reference passed to it; reordering these steps would hand a factory a still-null field.
    this.provideInterceptorsProvider =
        DoubleCheck.provider(RepositoryModule_ProvideInterceptorsFactory.create());

    this.provideOkHttpClientProvider =
            DoubleCheck.provider(
                    RepositoryModule_ProvideOkHttpClientFactory.create(provideInterceptorsProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideRetrofitFactory.create(provideOkHttpClientProvider));

    this.provideImServiceProvider =
        DoubleCheck.provider(RepositoryModule_ProvideImServiceFactory.create(provideRetrofitProvider));
  }

  @Override
  public void inject(IMManager imManager) {
    injectIMManager(imManager);
  }

  /**
   * Returns the instance it was given; inject ignores the return value.
   */
  private IMManager injectIMManager(IMManager instance) {
    IMManager_MembersInjector.injectApi(instance, provideImServiceProvider.get());
    return instance;
  }

  public static final class Builder {
    private Builder() {}

    public LoginManagerComponent build() {
      return new DaggerLoginManagerComponent(this);
    }

    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // The module argument is only null-checked and then dropped, because every factory in this
      // chain calls RepositoryModule.INSTANCE directly.
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
