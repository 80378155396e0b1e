/*
 * Dagger Factory that builds QuestionViewModel_AssistedFactory objects from the two providers it
 * was given. get() and newInstance pass the providers on unresolved, so no DynamicService or
 * Application is obtained until the assisted factory's create runs. The static create is the entry
 * point for building this factory, and each get() returns a new assisted factory.
 */
package cn.com.wellevia.module.dynamics.ui.viewmodel;

import android.app.Application;

import cn.com.wellevia.module.dynamics.api.DynamicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionViewModel_AssistedFactory_Factory implements Factory<QuestionViewModel_AssistedFactory> {
  private final Provider<DynamicService> dynamicServiceProvider;

  private final Provider<Application> applicationProvider;

  public QuestionViewModel_AssistedFactory_Factory(
      Provider<DynamicService> dynamicServiceProvider, Provider<Application> applicationProvider) {
    this.dynamicServiceProvider = dynamicServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QuestionViewModel_AssistedFactory get() {
    // Delegates to newInstance, which can reach the package-private constructor because both
    // classes share a package.
    return newInstance(dynamicServiceProvider, applicationProvider);
  }

  public static QuestionViewModel_AssistedFactory_Factory create(
      Provider<DynamicService> dynamicServiceProvider, Provider<Application> applicationProvider) {
    return new QuestionViewModel_AssistedFactory_Factory(dynamicServiceProvider, applicationProvider);
  }

  public static QuestionViewModel_AssistedFactory newInstance(
      Provider<DynamicService> dynamicServiceProvider, Provider<Application> applicationProvider) {
    return new QuestionViewModel_AssistedFactory(dynamicServiceProvider, applicationProvider);
  }
}
