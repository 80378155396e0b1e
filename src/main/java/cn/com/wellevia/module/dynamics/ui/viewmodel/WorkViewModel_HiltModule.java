/*
 * Registers WorkViewModel_AssistedFactory in Dagger's ViewModel factory map, keyed by
 * WorkViewModel's fully qualified class name, so looking up that name finds this factory.
 */
package cn.com.wellevia.module.dynamics.ui.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface WorkViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("cn.com.wellevia.module.dynamics.ui.viewmodel.WorkViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(WorkViewModel_AssistedFactory factory);
}
