/*
 * Dagger Factory that makes QuestionViewModel_AssistedFactory objects from three Providers. get
 * builds a new instance on every call through newInstance, and create is the static entry point
 * used when the graph is wired. The Providers are passed on unresolved, so nothing is fetched
 * until the assisted factory actually creates a ViewModel.
 */
package cn.com.wellevia.module.learnspace.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class QuestionViewModel_AssistedFactory_Factory implements Factory<QuestionViewModel_AssistedFactory> {
  private final Provider<Application> application;

  private final Provider<Map<String, String>> stringMapProvider;

  private final Provider<List<String>> listProvider;

  public QuestionViewModel_AssistedFactory_Factory(Provider<Application> application,
      Provider<Map<String, String>> stringMapProvider, Provider<List<String>> listProvider) {
    this.application = application;
    this.stringMapProvider = stringMapProvider;
    this.listProvider = listProvider;
  }

  @Override
  public QuestionViewModel_AssistedFactory get() {
    // Nothing is cached here, so each get returns a separate assisted factory.
    return newInstance(application, stringMapProvider, listProvider);
  }

  /**
   * Wraps the Providers once; the returned factory can then be asked for instances any number of
   * times.
   */
  public static QuestionViewModel_AssistedFactory_Factory create(Provider<Application> application,
      Provider<Map<String, String>> stringMapProvider, Provider<List<String>> listProvider) {
    return new QuestionViewModel_AssistedFactory_Factory(application, stringMapProvider, listProvider);
  }

  /**
   * Reaches the assisted factory's package-private constructor from this same package.
   */
  public static QuestionViewModel_AssistedFactory newInstance(Provider<Application> application,
      Provider<Map<String, String>> stringMapProvider, Provider<List<String>> listProvider) {
    return new QuestionViewModel_AssistedFactory(application, stringMapProvider, listProvider);
  }
}
