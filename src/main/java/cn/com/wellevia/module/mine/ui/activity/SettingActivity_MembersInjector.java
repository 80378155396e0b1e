/*
 * Dagger members injector that fills SettingActivity's service field from a Provider of
 * MineService. create wraps a provider in a new injector. Each injectMembers call asks the
 * provider for a MineService and hands it to the static injectService, which only assigns the
 * field.
 */
package cn.com.wellevia.module.mine.ui.activity;

import cn.com.wellevia.module.mine.api.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<MineService> serviceProvider;

  public SettingActivity_MembersInjector(Provider<MineService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<MineService> serviceProvider) {
    return new SettingActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(SettingActivity instance, MineService service) {
    // Direct assignment from another class needs service to be non-private.
    instance.service = service;
  }
}
