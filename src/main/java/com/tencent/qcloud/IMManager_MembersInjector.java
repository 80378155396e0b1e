/*
 * Dagger's member injector for IMManager holds a Provider of ImApi. On each injectMembers it asks
 * that provider for an ImApi and writes it straight into IMManager's api field, which therefore
 * must not be private.
 */
package com.tencent.qcloud;

import com.tencent.qcloud.net.ImApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class IMManager_MembersInjector implements MembersInjector<IMManager> {
  private final Provider<ImApi> apiProvider;

  public IMManager_MembersInjector(Provider<ImApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<IMManager> create(Provider<ImApi> apiProvider) {
    return new IMManager_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(IMManager instance) {
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("com.tencent.qcloud.IMManager.api")
  public static void injectApi(IMManager instance, ImApi api) {
    instance.api = api;
  }
}
