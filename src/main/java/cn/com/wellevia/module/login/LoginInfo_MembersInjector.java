/*
 * Injects a LoginService into a LoginInfo. On each call, injectMembers takes one instance from the
 * held Provider and passes it to injectService, which assigns it directly to the instance's
 * service field.
 */
package cn.com.wellevia.module.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginInfo_MembersInjector implements MembersInjector<LoginInfo> {
  private final Provider<LoginService> serviceProvider;

  public LoginInfo_MembersInjector(Provider<LoginService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<LoginInfo> create(Provider<LoginService> serviceProvider) {
    return new LoginInfo_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(LoginInfo instance) {
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(LoginInfo instance, LoginService service) {
    instance.service = service;
  }
}
