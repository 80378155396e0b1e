/*
 * Binding type for item_share_work. It exposes no views and no variables; the only view reachable
 * through it is the root, via getRoot. The inflate overloads create the layout and bind wraps an
 * existing one. Every path resolves to the item_share_work layout id and uses the default
 * component unless a deprecated overload supplies another.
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

public abstract class ItemShareWorkBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach the base class, because there are no view fields
   * to fill.
   */
  protected ItemShareWorkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemShareWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id that selects this binding.
    return ViewDataBinding.<ItemShareWorkBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_share_work, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, and the view is not attached.
    return ViewDataBinding.<ItemShareWorkBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_share_work, null, false, component);
  }

  /**
   * The view has to be the root of an item_share_work inflation.
   */
  public static ItemShareWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result of the base bind to this type. The cast fails for any other layout.
    return (ItemShareWorkBinding)bind(component, view, cn.com.wellevia.R.layout.item_share_work);
  }
}
