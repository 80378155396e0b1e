/*
 * Provides the network stack as Dagger singletons, built in a chain: the interceptor list feeds
 * the OkHttp client, the client feeds the @ImRetrofit Retrofit, and that Retrofit creates the
 * ImApi service. Cookies are cached in memory and persisted in SharedPreferences.
 */
package com.tencent.qcloud.net

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.norrivio.baselib.util.global.AppGlobals
import dagger.Module
import dagger.Provides
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object RepositoryModule {

    /**
     * This is read only when provideRetrofit runs, so it must be set before Retrofit is first
     * injected. Later changes do not reach the singleton.
     */
    var hostUrl = "https://api.example"
    /**
     * 60000 ms is 60 seconds, used for the read, write and connect timeouts alike.
     */
    private const val DEFAULT_MILLISECONDS = 60000L

    @ImRetrofit
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(hostUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideImService(@ImRetrofit retrofit: Retrofit): ImApi = retrofit.create(ImApi::class.java)

    @Provides
    @Singleton
    fun provideOkHttpClient(interceptors: ArrayList<Interceptor>): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
        builder.writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
        builder.connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
        // SharedPrefsCookiePersistor stores cookies in the application's SharedPreferences, so
        // server cookies persist across app restarts, not just the process.
        builder.cookieJar(
            PersistentCookieJar(
                SetCookieCache(),
                SharedPrefsCookiePersistor(AppGlobals.getApplication())
            )
        )
        // Interceptors are added in list order, and OkHttp runs application interceptors in that
        // order.
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideInterceptors(
    ): ArrayList<Interceptor> {
        // The logging interceptor is added last, so it logs each request as the two earlier
        // interceptors left it.
        val interceptors = ArrayList<Interceptor>()
        interceptors.add(HeadInterceptor())
        interceptors.add(ParamDealInterceptor())
        interceptors.add(HttpLoggingInterceptor("im"))
        return interceptors
    }
}
