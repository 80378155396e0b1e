/*
 * Fills RecommendFragment's api field with a DynamicService from the Provider given at
 * construction. create is a static factory for the same object, and injectApi does the assignment,
 * so it can also be called directly with any service.
 */
package cn.com.wellevia.module.dynamics.ui.fragment;

import cn.com.wellevia.module.dynamics.api.DynamicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFragment_MembersInjector implements
    MembersInjector<RecommendFragment> {
  private final Provider<DynamicService> apiProvider;

  public RecommendFragment_MembersInjector(Provider<DynamicService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<RecommendFragment> create(
      Provider<DynamicService> apiProvider) {
    return new RecommendFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    // Asks the provider for a value on every injection; whether each fragment gets the same
    // instance depends on how the provider is bound.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(RecommendFragment instance, DynamicService api) {
    instance.api = api;
  }
}
