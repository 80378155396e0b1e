/*
 * Builds QuestionViewModel on request from Hilt's ViewModel factory. The application, string map
 * and string list are held as Providers and resolved only inside create, so each ViewModel gets
 * whatever those Providers return at that moment.
 */
package cn.com.wellevia.module.learnspace.viewmodel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class QuestionViewModel_AssistedFactory implements ViewModelAssistedFactory<QuestionViewModel> {
  private final Provider<Application> application;

  private final Provider<Map<String, String>> stringMapProvider;

  private final Provider<List<String>> listProvider;

  @Inject
  QuestionViewModel_AssistedFactory(Provider<Application> application,
      Provider<Map<String, String>> stringMapProvider, Provider<List<String>> listProvider) {
    this.application = application;
    this.stringMapProvider = stringMapProvider;
    this.listProvider = listProvider;
  }

  @Override
  public QuestionViewModel create(SavedStateHandle handle) {
    // Each call asks all three Providers again and returns a new ViewModel.
    return new QuestionViewModel(application.get(), stringMapProvider.get(), listProvider.get());
  }
}
