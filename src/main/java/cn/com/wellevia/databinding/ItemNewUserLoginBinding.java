/*
 * Declares the single TextView field for the item_new_user_login layout and static entry points
 * that inflate or bind it. Each overload without a component forwards to a deprecated twin with
 * DataBindingUtil's default component. That twin calls ViewDataBinding.inflateInternal or bind
 * with the layout id.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNewUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Stores tvName once; the field is final and cannot be replaced later.
   */
  protected ItemNewUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemNewUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_new_user_login; attachToRoot true adds the view to root.
    return ViewDataBinding.<ItemNewUserLoginBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_new_user_login, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means no parent layout params are applied.
    return ViewDataBinding.<ItemNewUserLoginBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_new_user_login, null, false, component);
  }

  public static ItemNewUserLoginBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewUserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id and casts the result to this type.
    return (ItemNewUserLoginBinding)bind(component, view, cn.com.wellevia.R.layout.item_new_user_login);
  }
}
