/*
 * Dagger members injector that fills RegisterSuccessActivity's api field from a Provider of
 * MineService. create wraps a provider in a new injector. Each injectMembers call asks the
 * provider for a MineService and hands it to the static injectApi, which only assigns the field.
 */
package cn.com.wellevia.module.mine.ui.activity;

import cn.com.wellevia.module.mine.api.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterSuccessActivity_MembersInjector implements MembersInjector<RegisterSuccessActivity> {
  private final Provider<MineService> apiProvider;

  public RegisterSuccessActivity_MembersInjector(Provider<MineService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<RegisterSuccessActivity> create(
      Provider<MineService> apiProvider) {
    return new RegisterSuccessActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(RegisterSuccessActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(RegisterSuccessActivity instance, MineService api) {
    // Direct assignment from another class needs api to be non-private.
    instance.api = api;
  }
}
