/*
 * Declares view handles for the item_message layout: two ImageViews and three TextViews, with no
 * field for the root view. It also provides static factories that inflate the layout or bind an
 * already inflated view, passing the layout id to ViewDataBinding with the default or a given
 * component. The constructor only stores the views it receives, and no binding variables are
 * declared.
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

public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imUnread;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvName;

  /**
   * Stores views by parameter position. The three TextViews share a type, so their order must
   * match the subclass call exactly.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imUnread, ImageView ivHead, TextView tvDesc, TextView tvMinute, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imUnread = imUnread;
    this.ivHead = ivHead;
    this.tvDesc = tvDesc;
    this.tvMinute = tvMinute;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the view is also added
   * to root. Uses the default component.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument picks the DataBindingComponent passed to inflateInternal with the
   * item_message layout id.
   */
  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_message, null, false, component);
  }

  /**
   * Binds a view already inflated from item_message instead of inflating a new one.
   */
  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageBinding)bind(component, view, cn.com.wellevia.R.layout.item_message);
  }
}
