/*
 * Exposes the header ImageView of the refresh_header layout and static ways to create or attach
 * the binding. inflate builds the tree from R.layout.refresh_header and binds it in one call, and
 * bind wraps a tree that already exists. Each overload without a component passes
 * DataBindingUtil's default component on.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView header;

  /**
   * The header reference is final, so it always points at the image from the tree this binding was
   * made for.
   */
  protected RefreshHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefreshHeaderBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.refresh_header, root, attachToRoot, component);
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and attachToRoot false, so the caller
    // attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RefreshHeaderBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.refresh_header, null, false, component);
  }

  public static RefreshHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for refresh_header to this type.
    return (RefreshHeaderBinding)bind(component, view, cn.com.wellevia.R.layout.refresh_header);
  }
}
