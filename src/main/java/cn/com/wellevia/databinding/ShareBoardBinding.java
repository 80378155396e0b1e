/*
 * Entry points for the share_board layout, which has no view fields, so a caller receives only the
 * binding and its root view. inflate builds the tree from R.layout.share_board and binds it, and
 * bind wraps an existing tree. The overloads without a component fill in DataBindingUtil's default
 * component.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ShareBoardBinding extends ViewDataBinding {
  /**
   * Only the common arguments are needed because no views with ids are exposed.
   */
  protected ShareBoardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShareBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareBoardBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.share_board, root, attachToRoot, component);
  }

  @NonNull
  public static ShareBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and must be added to a hierarchy by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShareBoardBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.share_board, null, false, component);
  }

  public static ShareBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for share_board to this type.
    return (ShareBoardBinding)bind(component, view, cn.com.wellevia.R.layout.share_board);
  }
}
