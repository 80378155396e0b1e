/*
 * Abstract binding for a classmate list item that holds an ImageView, a LinearLayout named parent
 * and two TextViews. Instances come only through the static inflate and bind overloads. Each of
 * these passes the item_classmates layout id to the library's inflateInternal or bind and casts
 * the result back to this type. Overloads without a component argument use DataBindingUtil's
 * default one.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemClassmatesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  /**
   * In the concrete subclass this field receives slot 0 of the mapped views, which is the layout's
   * root view itself.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  protected ItemClassmatesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, LinearLayout parent, TextView tvName, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.parent = parent;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ItemClassmatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent lets the inflater size the root for that parent; attachToRoot then decides
    // whether the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassmatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassmatesBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_classmates, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassmatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassmatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClassmatesBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_classmates, null, false, component);
  }

  public static ItemClassmatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassmatesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClassmatesBinding)bind(component, view, cn.com.wellevia.R.layout.item_classmates);
  }
}
