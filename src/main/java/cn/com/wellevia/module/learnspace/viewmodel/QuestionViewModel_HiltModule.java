/*
 * Adds QuestionViewModel_AssistedFactory to a multibound map from class-name strings to assisted
 * factories, so a lookup by key finds it; the key must equal QuestionViewModel's fully qualified
 * name.
 */
package cn.com.wellevia.module.learnspace.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface QuestionViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(QuestionViewModel_AssistedFactory factory);
}
