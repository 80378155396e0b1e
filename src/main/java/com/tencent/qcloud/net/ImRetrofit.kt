package com.tencent.qcloud.net

import javax.inject.Qualifier

/**
 * 注入服务的qualifier
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ImRetrofit
