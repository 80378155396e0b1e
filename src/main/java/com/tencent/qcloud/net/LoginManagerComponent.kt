/*
 * Singleton Dagger component built from RepositoryModule that supplies IMManager's injected
 * dependencies.
 */
package com.tencent.qcloud.net

import com.tencent.qcloud.IMManager
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [RepositoryModule::class])
interface LoginManagerComponent {
    fun inject(manager: IMManager)
}
