// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served): makes one view model from its saved state.
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
  T create(SavedStateHandle handle);
}
