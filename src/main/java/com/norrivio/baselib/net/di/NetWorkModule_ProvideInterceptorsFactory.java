/*
 * Dagger factory that supplies the interceptor list by calling
 * NetWorkModule.INSTANCE.provideInterceptors. A null return throws NullPointerException with the
 * given message. The factory holds no state, so create() returns one shared instance.
 */
package com.norrivio.baselib.net.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetWorkModule_ProvideInterceptorsFactory implements Factory<ArrayList<Interceptor>> {
    @Override
    public ArrayList<Interceptor> get() {
        return provideInterceptors();
    }
    
    public static NetWorkModule_ProvideInterceptorsFactory create() {
        return InstanceHolder.INSTANCE;
    }
    
    public static ArrayList<Interceptor> provideInterceptors() {
        return (ArrayList<Interceptor>) Preconditions.checkNotNull(NetWorkModule.INSTANCE.provideInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    // The holder's instance is built on first access from create(), and class initialisation makes
    // that creation thread-safe.
    private static final class InstanceHolder {
        private static final NetWorkModule_ProvideInterceptorsFactory INSTANCE = new NetWorkModule_ProvideInterceptorsFactory();
    }
}
