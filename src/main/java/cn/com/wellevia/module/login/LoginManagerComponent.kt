/*
 * Declares a singleton-scoped Dagger component that is built from the network and repository
 * modules and injects LoginInfo.
 */
package cn.com.wellevia.module.login

import cn.com.wellevia.di.RepositoryModule
import com.norrivio.baselib.net.di.NetWorkModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [NetWorkModule::class, RepositoryModule::class])
internal interface LoginManagerComponent {
    fun inject(info: LoginInfo)
}
