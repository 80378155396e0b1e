/*
 * Binding class for the item_excellent_class layout that declares no view fields, so the root view
 * is reached through getRoot(). Its inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and its bind methods wrap a view already inflated from that
 * layout. Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones.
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

public abstract class ItemExcellentClassBinding extends ViewDataBinding {
  /**
   * No views are held, so only the component, root and local field count go to the base
   * constructor.
   */
  protected ItemExcellentClassBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemExcellentClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, a non-null root only sets the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExcellentClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExcellentClassBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_excellent_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExcellentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExcellentClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because no parent is given, layout_ attributes on the layout's root are not applied.
    return ViewDataBinding.<ItemExcellentClassBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_excellent_class, null, false, component);
  }

  public static ItemExcellentClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExcellentClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_excellent_class, since that id is passed to the base bind;
    // the return is cast to this type.
    return (ItemExcellentClassBinding)bind(component, view, cn.com.wellevia.R.layout.item_excellent_class);
  }
}
