/*
 * Builds the OkHttpClient by pulling the interceptor list from the upstream provider and passing
 * it to RepositoryModule. It sits between the interceptor factory and the Retrofit factory in the
 * chain; whether each get shares one list or one client depends on the providers wrapped around
 * it.
 */
package com.tencent.qcloud.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RepositoryModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<ArrayList<Interceptor>> interceptorsProvider;

    public RepositoryModule_ProvideOkHttpClientFactory(
            Provider<ArrayList<Interceptor>> interceptorsProvider) {
        this.interceptorsProvider = interceptorsProvider;
    }

    @Override
    public OkHttpClient get() {
        // Each call reads the interceptor provider again; the component wraps that provider in
        // DoubleCheck, so there the same list is reused.
        return provideOkHttpClient(interceptorsProvider.get());
    }

    public static RepositoryModule_ProvideOkHttpClientFactory create(
            Provider<ArrayList<Interceptor>> interceptorsProvider) {
        return new RepositoryModule_ProvideOkHttpClientFactory(interceptorsProvider);
    }

    public static OkHttpClient provideOkHttpClient(ArrayList<Interceptor> arrayList) {
        // Usable without a provider, for example with an already built list; a null client from
        // the module throws a NullPointerException with the given message.
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideOkHttpClient(arrayList),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
