/*
 * Injects a MineFragment's commonService field from a provider. injectMembers asks the provider
 * for a CommonService on each call and assigns it through injectCommonService. injectCommonService
 * can also be called directly when an instance is already at hand.
 */
package cn.com.wellevia.module.mine.ui.fragment;

import cn.com.wellevia.module.common.api.CommonService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<CommonService> commonServiceProvider;

  public MineFragment_MembersInjector(Provider<CommonService> commonServiceProvider) {
    this.commonServiceProvider = commonServiceProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<CommonService> commonServiceProvider) {
    return new MineFragment_MembersInjector(commonServiceProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectCommonService(instance, commonServiceProvider.get());
  }

  public static void injectCommonService(MineFragment instance, CommonService commonService) {
    instance.commonService = commonService;
  }
}
