/*
 * Dagger factory for HomeViewModel_AssistedFactory. create wraps two providers in this factory,
 * and get or newInstance builds the assisted factory from them.
 */
package cn.com.wellevia.module.head.ui.viewmodel;

import android.app.Application;

import cn.com.wellevia.module.head.api.HomeRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory_Factory implements Factory<HomeViewModel_AssistedFactory> {
  private final Provider<HomeRepositoryImpl> homeRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public HomeViewModel_AssistedFactory_Factory(
      Provider<HomeRepositoryImpl> homeRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeViewModel_AssistedFactory get() {
    // Each get call builds a new HomeViewModel_AssistedFactory. The providers themselves are
    // handed over rather than their values, so the repository and Application are resolved only
    // when a view model is created.
    return newInstance(homeRepositoryProvider, applicationProvider);
  }

  public static HomeViewModel_AssistedFactory_Factory create(
      Provider<HomeRepositoryImpl> homeRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new HomeViewModel_AssistedFactory_Factory(homeRepositoryProvider, applicationProvider);
  }

  public static HomeViewModel_AssistedFactory newInstance(
      Provider<HomeRepositoryImpl> homeRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new HomeViewModel_AssistedFactory(homeRepositoryProvider, applicationProvider);
  }
}
