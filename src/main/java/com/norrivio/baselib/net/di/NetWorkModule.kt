/*
 * Dagger module supplying a singleton OkHttpClient and its interceptor list, both marked with the
 * BaseRetrofit qualifier so that this qualified list is the one injected into the client provider.
 * The client gets uniform 60-second timeouts, a custom SSL setup when one is available, the
 * interceptors in list order and a cookie jar built on DBCookieStore with the application context.
 */
package com.norrivio.baselib.net.di

import android.content.Context

import com.lzy.okgo.cookie.CookieJarImpl
import com.lzy.okgo.cookie.store.DBCookieStore
import com.norrivio.baselib.net.HttpsUtils
import com.norrivio.baselib.net.interceptor.CacheInterceptor
import com.norrivio.baselib.net.interceptor.CustomInterceptor
import com.norrivio.baselib.net.interceptor.HeadInterceptor
import com.norrivio.baselib.net.interceptor.ParamDealInterceptor
import com.norrivio.baselib.util.global.AppGlobals
import com.tencent.qcloud.net.HttpLoggingInterceptor

import dagger.Module
import dagger.Provides

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.logging.Level

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
object NetWorkModule {

    /**
     * 设置default超时时间
     */
    const val DEFAULT_MILLISECONDS = 60000L

    /**
     * Tag handed to the HTTP logging interceptor.
     */
    const val loggerTag = "qvk"

    @Provides
    @Singleton
    @BaseRetrofit
    fun provideOkHttpClient(@BaseRetrofit interceptors: ArrayList<Interceptor>): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)//数据读取超时时间
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)//数据写入超时时间
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)//连接超时时间
        //验证https证书
        val sslParams = HttpsUtils.getSslSocketFactory()
        val sslSocketFactory = sslParams.sSLSocketFactory
        // The custom SSL factory is installed only when both the factory and its trust manager are
        // non-null; otherwise the client keeps OkHttp's default TLS setup.
        if (sslSocketFactory != null) {
            val trustManager = sslParams.trustManager
            if (trustManager != null) {
                builder.sslSocketFactory(sslSocketFactory, trustManager)
            }
        }
        //添加拦截器
        for (interceptor in interceptors) {
            // Added as application interceptors in list order, so an outgoing request passes
            // Cache, Head, Custom, ParamDeal and then the logger.
            builder.addInterceptor(interceptor)
        }
        //cookie维护
        builder.cookieJar(
                CookieJarImpl(
                        DBCookieStore(
                                AppGlobals.getApplication() as Context
                        )
                )
        )

        return builder.build()
    }

    @Provides
    @Singleton
    @BaseRetrofit
    fun provideInterceptors(): ArrayList<Interceptor> {
        val interceptors = ArrayList<Interceptor>()
        interceptors.add(CacheInterceptor())
        interceptors.add(HeadInterceptor())
        interceptors.add(CustomInterceptor())
        interceptors.add(ParamDealInterceptor())
        val httpLoggingInterceptor = HttpLoggingInterceptor(loggerTag)
        //log颜色级别，决定了log在控制台显示的颜色
        httpLoggingInterceptor.setColorLevel(Level.INFO)
        //log打印级别，决定了log显示的详细程度
        httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.LogLevel.NONE)

        // Added last, so the logger runs after the other four interceptors in the chain.
        interceptors.add(httpLoggingInterceptor)

        return interceptors
    }

}
