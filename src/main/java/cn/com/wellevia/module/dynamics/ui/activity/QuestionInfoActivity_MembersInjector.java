/*
 * Dagger members injector for QuestionInfoActivity. Each injectMembers call takes a DynamicService
 * from the provider and writes it into the activity's api field.
 */
package cn.com.wellevia.module.dynamics.ui.activity;

import cn.com.wellevia.module.dynamics.api.DynamicService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionInfoActivity_MembersInjector implements MembersInjector<QuestionInfoActivity> {
  private final Provider<DynamicService> dynamicService;

  public QuestionInfoActivity_MembersInjector(Provider<DynamicService> dynamicService) {
    this.dynamicService = dynamicService;
  }

  public static MembersInjector<QuestionInfoActivity> create(
      Provider<DynamicService> dynamicService) {
    return new QuestionInfoActivity_MembersInjector(dynamicService);
  }

  @Override
  public void injectMembers(QuestionInfoActivity instance) {
    // The provider is asked again on every injection, so each instance gets whatever the provider
    // returns at that moment.
    injectApi(instance, dynamicService.get());
  }

  // Static, so it can be called with a service directly. It assigns the field itself, which
  // requires api to be accessible from this package.
  public static void injectApi(QuestionInfoActivity instance, DynamicService api) {
    instance.api = api;
  }
}
