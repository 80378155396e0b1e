/*
 * Creates HomeViewModel instances for Hilt's view-model map, passing a repository and the
 * Application taken from their providers.
 */
package cn.com.wellevia.module.head.ui.viewmodel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import cn.com.wellevia.module.head.api.HomeRepositoryImpl;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory<HomeViewModel> {
  private final Provider<HomeRepositoryImpl> homeRepositoryProvider;

  private final Provider<Application> applicationProvider;

  @Inject
  HomeViewModel_AssistedFactory(Provider<HomeRepositoryImpl> homeRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }


  @Override
  public HomeViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle is not passed on. Both providers are queried on every create, so each
    // new view model gets whatever those bindings supply at that moment.
    return new HomeViewModel(homeRepositoryProvider.get(),applicationProvider.get());
  }
}
