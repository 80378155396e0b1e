/*
 * Dagger module that builds one Retrofit instance from the qualified OkHttp client, the host URL
 * and the Gson converter, then creates every API service interface and two repository
 * implementations from it. Each binding is @Singleton, so within the component's scope all
 * services share that Retrofit and each repository wraps the single service instance it receives.
 * Dagger resolves the order: the client first, then Retrofit, then the services, then the
 * repositories.
 */
package cn.com.wellevia.di

import cn.com.wellevia.module.common.api.CommonService
import cn.com.wellevia.module.dynamics.api.DynamicRepositoryImpl
import cn.com.wellevia.module.dynamics.api.DynamicService
import cn.com.wellevia.module.head.api.HomeRepositoryImpl
import cn.com.wellevia.module.head.api.HomeService
import cn.com.wellevia.module.login.LoginService
import cn.com.wellevia.module.mine.api.MineService
import com.norrivio.baselib.api.ServiceUrl
import com.norrivio.baselib.net.converter.GsonConverterFactory
import com.norrivio.baselib.net.di.BaseRetrofit
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideHomeService(retrofit: Retrofit): HomeService =
            retrofit.create(HomeService::class.java)

    @Provides
    @Singleton
    fun provideLoginService(retrofit: Retrofit): LoginService =
            retrofit.create(LoginService::class.java)


    @Provides
    @Singleton
    fun provideCommonService(retrofit: Retrofit): CommonService =
            retrofit.create(CommonService::class.java)


    @Provides
    @Singleton
    fun provideMineService(retrofit: Retrofit): MineService =
            retrofit.create(MineService::class.java)

    @Provides
    @Singleton
    fun provideDynamicService(retrofit: Retrofit): DynamicService =
            retrofit.create(DynamicService::class.java)


    @Provides
    @Singleton
    fun provideRetrofit(@BaseRetrofit okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ServiceUrl.hostUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }


    /**
     * The return type is inferred as the concrete HomeRepositoryImpl, so Dagger binds that class
     * and injection sites must request it rather than an interface; the same holds for
     * DynamicRepositoryImpl below.
     */
    @Provides
    @Singleton
    fun provideHomeRepository(api: HomeService) = HomeRepositoryImpl(api)


    @Provides
    @Singleton
    fun provideDynamicRepository(api: DynamicService) = DynamicRepositoryImpl(api)

}
