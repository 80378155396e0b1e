/*
 * Exposes the parent container, icon and tag text of the item_channel layout, along with the
 * static inflate and bind factories for it. The overloads without a component forward with the
 * default component. The inflate overloads with a component pass the layout id to ViewDataBinding,
 * and the bind overload with a component passes it to ViewDataBinding's bind; both return the
 * concrete subclass.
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

/**
 * The abstract type callers hold; the implementation subclass supplies the three views.
 */
public abstract class ItemChannelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout conParent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTag;

  /**
   * The root container comes first, then the icon and the tag text.
   */
  protected ItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout conParent, ImageView ivIcon, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conParent = conParent;
    this.ivIcon = ivIcon;
    this.tvTag = tvTag;
  }

  /**
   * With attachToRoot false the row is inflated but not added to root.
   */
  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses what to inflate; the result is cast to this type.
    return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, as if root were null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_channel, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_channel; nothing new is created.
   */
  public static ItemChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for views inflated from this layout.
    return (ItemChannelBinding)bind(component, view, cn.com.wellevia.R.layout.item_channel);
  }
}
