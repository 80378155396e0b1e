/*
 * Creates QuestionViewModel instances for Hilt's ViewModel lookup, holding providers for
 * DynamicService and Application and resolving both at each create call. The SavedStateHandle
 * passed to create is not handed on.
 */
package cn.com.wellevia.module.dynamics.ui.viewmodel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import cn.com.wellevia.module.dynamics.api.DynamicService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class QuestionViewModel_AssistedFactory implements ViewModelAssistedFactory<QuestionViewModel> {
  private final Provider<DynamicService> dynamicServiceProvider;

  private final Provider<Application> applicationProvider;

  @Inject
  QuestionViewModel_AssistedFactory(Provider<DynamicService> dynamicServiceProvider,
      Provider<Application> applicationProvider) {
    this.dynamicServiceProvider = dynamicServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QuestionViewModel create(SavedStateHandle handle) {
    // Each call takes values from the providers, so DynamicService's scoping decides whether view
    // models share an instance.
    return new QuestionViewModel(dynamicServiceProvider.get(), applicationProvider.get());
  }
}
