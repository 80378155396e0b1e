/*
 * Holds references to the container, list and tvCacel views of the window_bottom layout, and
 * builds instances either by inflating that layout or by binding a view that has already been
 * inflated from it. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to their deprecated counterparts. Those counterparts call ViewDataBinding.inflateInternal or
 * bind with R.layout.window_bottom, and a subclass such as WindowBottomBindingImpl fills the final
 * fields through the protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;

public abstract class WindowBottomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tvCacel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; WindowBottomBindingImpl passes 0 because it
   * observes no fields.
   */
  protected WindowBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView listView, TextView tvCacel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.listView = listView;
    this.tvCacel = tvCacel;
  }

  @NonNull
  public static WindowBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root supplies the layout params but the view
    // is not added to it.
    return ViewDataBinding.<WindowBottomBinding>inflateInternal(inflater, R.layout.window_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static WindowBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root itself.
    return ViewDataBinding.<WindowBottomBinding>inflateInternal(inflater, R.layout.window_bottom, null, false, component);
  }

  public static WindowBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a window_bottom layout, because the result is resolved against
    // R.layout.window_bottom and then cast to this type.
    return (WindowBottomBinding)bind(component, view, R.layout.window_bottom);
  }
}
