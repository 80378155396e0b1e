/*
 * Dagger factory for the OkHttpClient: get() pulls an interceptor list from the injected provider
 * and passes it to NetWorkModule.INSTANCE.provideOkHttpClient. A null return throws
 * NullPointerException. Nothing is cached here, so each get() asks both the provider and the
 * module again.
 */
package com.norrivio.baselib.net.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetWorkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    // Read on each get(), never at construction.
    private final Provider<ArrayList<Interceptor>> interceptorsProvider;
    
    public NetWorkModule_ProvideOkHttpClientFactory(Provider<ArrayList<Interceptor>> interceptorsProvider) {
        this.interceptorsProvider = interceptorsProvider;
    }
    
    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(interceptorsProvider.get());
    }
    
    public static NetWorkModule_ProvideOkHttpClientFactory create(
            Provider<ArrayList<Interceptor>> interceptorsProvider) {
        return new NetWorkModule_ProvideOkHttpClientFactory(interceptorsProvider);
    }
    
    // Can be called without a factory instance when the list is already at hand.
    public static OkHttpClient provideOkHttpClient(ArrayList<Interceptor> interceptors) {
        return (OkHttpClient) Preconditions.checkNotNull(
                NetWorkModule.INSTANCE.provideOkHttpClient(interceptors), "Cannot return null from a non-@Nullable @Provides method");
    }
}
