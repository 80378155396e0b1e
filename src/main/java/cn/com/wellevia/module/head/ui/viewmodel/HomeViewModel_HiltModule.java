/*
 * Registers HomeViewModel_AssistedFactory in the map of view-model factories.
 */
package cn.com.wellevia.module.head.ui.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface HomeViewModel_HiltModule {
  /**
   * The key is a plain string, so it does not follow a rename or move of HomeViewModel.
   */
  @Binds
  @IntoMap
  @StringKey("cn.com.wellevia.module.head.ui.viewmodel.HomeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(HomeViewModel_AssistedFactory factory);
}
