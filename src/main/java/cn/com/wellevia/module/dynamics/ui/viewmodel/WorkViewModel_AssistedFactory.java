/*
 * Creates WorkViewModel instances for Hilt's ViewModel lookup, holding providers for
 * DynamicRepositoryImpl and Application and resolving both at each create call. The
 * SavedStateHandle passed to create is not handed on.
 */
package cn.com.wellevia.module.dynamics.ui.viewmodel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import cn.com.wellevia.module.dynamics.api.DynamicRepositoryImpl;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WorkViewModel_AssistedFactory implements ViewModelAssistedFactory<WorkViewModel> {
  private final Provider<DynamicRepositoryImpl> repositoryProvider;

  private final Provider<Application> applicationProvider;

  @Inject
  WorkViewModel_AssistedFactory(Provider<DynamicRepositoryImpl> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkViewModel create(SavedStateHandle handle) {
    // Each call takes values from the providers, so the repository's scoping decides whether view
    // models share it.
    return new WorkViewModel(repositoryProvider.get(), applicationProvider.get());
  }
}
