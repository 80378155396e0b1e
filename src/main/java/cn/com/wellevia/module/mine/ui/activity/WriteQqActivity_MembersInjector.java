/*
 * Dagger members injector for WriteQqActivity: it keeps a Provider of MineService, and
 * injectMembers asks that provider for an instance and writes it into the activity's api field.
 */
package cn.com.wellevia.module.mine.ui.activity;

import cn.com.wellevia.module.mine.api.MineService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WriteQqActivity_MembersInjector implements MembersInjector<WriteQqActivity> {
  private final Provider<MineService> apiProvider;

  public WriteQqActivity_MembersInjector(Provider<MineService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<WriteQqActivity> create(Provider<MineService> apiProvider) {
    return new WriteQqActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(WriteQqActivity instance) {
    // The provider is called once per injection, so MineService's scope decides whether activities
    // share one instance.
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("cn.com.wellevia.module.mine.ui.activity.WriteQqActivity.api")
  public static void injectApi(WriteQqActivity instance, MineService api) {
    // Dagger sets this field directly, so api must not be private.
    instance.api = api;
  }
}
