/*
 * Abstract base for the binding of layout view_player_function. It holds final references to five
 * views of that layout and a bindable PlayerFunctionView, and leaves setPresent and the binding
 * pass to a subclass. Every inflate overload ends in inflateInternal with that layout id. bind
 * resolves an already inflated view against the same id and casts the result to this type.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import cn.com.wellevia.player.widget.PolyvControlView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPlayerFunctionBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor from the subclass's mapped binding
   * array.
   */
  @NonNull
  public final PolyvControlView controller;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvValue;

  /**
   * Null until a subclass's setPresent stores a value, and getPresent returns it unchanged.
   */
  @Bindable
  protected cn.com.wellevia.player.widget.PlayerFunctionView mPresent;

  /**
   * _localFieldCount is the number of observable registrations the subclass uses, and it is passed
   * straight to ViewDataBinding.
   */
  protected ViewPlayerFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, PolyvControlView controller, ImageView ivIcon, ImageView ivPreview, ProgressBar loading, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controller = controller;
    this.ivIcon = ivIcon;
    this.ivPreview = ivPreview;
    this.loading = loading;
    this.tvValue = tvValue;
  }

  public abstract void setPresent(@Nullable cn.com.wellevia.player.widget.PlayerFunctionView present);

  @Nullable
  public cn.com.wellevia.player.widget.PlayerFunctionView getPresent() {
    return mPresent;
  }

  @NonNull
  public static ViewPlayerFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerFunctionBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.view_player_function, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayerFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerFunctionBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.view_player_function, null, false, component);
  }

  /**
   * view must be the root of an inflated view_player_function layout, because the result is cast
   * to this type.
   */
  public static ViewPlayerFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPlayerFunctionBinding)bind(component, view, cn.com.wellevia.R.layout.view_player_function);
  }
}
