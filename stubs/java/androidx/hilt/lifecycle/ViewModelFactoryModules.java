// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served): the activity and fragment view-model factory modules.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {
  }

  @Module
  public abstract static class ActivityModule {
    public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
      return new Factory((ComponentActivity) activity, defaultArgs, application, viewModelFactories);
    }
  }

  @Module
  public abstract static class FragmentModule {
    public static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      return new Factory(fragment, fragment.getArguments(), application, viewModelFactories);
    }
  }

  /**
   * View models with an assisted factory in the map (keyed by class name) are made by it; all others
   * by the plain saved-state factory (AndroidViewModel(Application) or no-arg constructors).
   */
  static final class Factory implements ViewModelProvider.Factory {
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;
    private final SavedStateViewModelFactory plainFactory;
    private final AbstractSavedStateViewModelFactory assistedFactory;

    Factory(SavedStateRegistryOwner owner, Bundle defaultArgs, Application application,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      this.viewModelFactories = viewModelFactories;
      this.plainFactory = new SavedStateViewModelFactory(application, owner, defaultArgs);
      this.assistedFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        @SuppressWarnings("unchecked")
        @Override
        protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
          return (T) Factory.this.viewModelFactories.get(modelClass.getName()).get().create(handle);
        }
      };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
      if (viewModelFactories.containsKey(modelClass.getName())) {
        return assistedFactory.create(modelClass);
      }
      return plainFactory.create(modelClass);
    }
  }
}
