/*
 * Supplies a NewUserLoginActivity with its MineService. injectMembers takes one instance from the
 * provider and assigns it to the activity's api field through injectApi, which can also be called
 * on its own.
 */
package cn.com.wellevia.module.common.ui.activity;

import cn.com.wellevia.module.mine.api.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewUserLoginActivity_MembersInjector implements MembersInjector<NewUserLoginActivity> {
  private final Provider<MineService> mineServiceProvider;

  public NewUserLoginActivity_MembersInjector(Provider<MineService> mineServiceProvider) {
    this.mineServiceProvider = mineServiceProvider;
  }

  public static MembersInjector<NewUserLoginActivity> create(
      Provider<MineService> mineServiceProvider) {
    return new NewUserLoginActivity_MembersInjector(mineServiceProvider);
  }

  @Override
  public void injectMembers(NewUserLoginActivity instance) {
    // Calls get() once per injection; whether instances are shared is up to the provider.
    injectApi(instance, mineServiceProvider.get());
  }

  public static void injectApi(NewUserLoginActivity instance, MineService api) {
    instance.api = api;
  }
}
