/*
 * Dagger Factory that builds WorkViewModel_AssistedFactory objects from the two providers it was
 * given. get() and newInstance pass the providers on unresolved, so no repository or Application
 * is obtained until the assisted factory's create runs. The static create is the entry point for
 * building this factory, and each get() returns a new assisted factory.
 */
package cn.com.wellevia.module.dynamics.ui.viewmodel;

import android.app.Application;

import cn.com.wellevia.module.dynamics.api.DynamicRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkViewModel_AssistedFactory_Factory implements Factory<WorkViewModel_AssistedFactory> {
  private final Provider<DynamicRepositoryImpl> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public WorkViewModel_AssistedFactory_Factory(Provider<DynamicRepositoryImpl> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkViewModel_AssistedFactory get() {
    // Delegates to newInstance, which can reach the package-private constructor because both
    // classes share a package.
    return newInstance(repositoryProvider, applicationProvider);
  }

  public static WorkViewModel_AssistedFactory_Factory create(
      Provider<DynamicRepositoryImpl> repositoryProvider, Provider<Application> applicationProvider) {
    return new WorkViewModel_AssistedFactory_Factory(repositoryProvider, applicationProvider);
  }

  public static WorkViewModel_AssistedFactory newInstance(
      Provider<DynamicRepositoryImpl> repositoryProvider, Provider<Application> applicationProvider) {
    return new WorkViewModel_AssistedFactory(repositoryProvider, applicationProvider);
  }
}
