/*
 * Declares the binding type for item_recyclerlist. That layout has no id-mapped views, so the type
 * has no view fields and only passes the component, the root and the observed-field count to the
 * base. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or the
 * base bind with R.layout.item_recyclerlist. DataBindingUtil.getDefaultComponent() is used where
 * no component is given. Callers reach the root view through getRoot().
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecyclerlistBinding extends ViewDataBinding {
  protected ItemRecyclerlistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecyclerlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; attachToRoot decides whether
    // it is also added to root.
    return ViewDataBinding.<ItemRecyclerlistBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_recyclerlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<ItemRecyclerlistBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_recyclerlist, null, false, component);
  }

  public static ItemRecyclerlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class the runtime builds for the view before the cast.
    return (ItemRecyclerlistBinding)bind(component, view, cn.com.wellevia.R.layout.item_recyclerlist);
  }
}
