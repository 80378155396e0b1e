package com.norrivio.baselib.net.di

import javax.inject.Qualifier

/**
 * 加此注解表示Retrofit的一些底层依赖
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseRetrofit
