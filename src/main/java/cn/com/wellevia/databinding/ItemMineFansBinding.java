/*
 * Declares view handles for the item_mine_fans layout: one ImageView and three TextViews, with no
 * field for the root view. It also provides static factories that inflate the layout or bind an
 * already inflated view, handing the layout id to ViewDataBinding with the default or a given
 * component. No binding variables are declared, and the constructor only stores the views it
 * receives.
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

public abstract class ItemMineFansBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  /**
   * Stores views by parameter position. The three TextViews share a type, so the subclass must
   * pass them in exactly this order.
   */
  protected ItemMineFansBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, TextView tvAttention, TextView tvMark, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvAttention = tvAttention;
    this.tvMark = tvMark;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the view is also added
   * to root. Uses the default component.
   */
  @NonNull
  public static ItemMineFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument picks the DataBindingComponent passed to inflateInternal with the
   * item_mine_fans layout id.
   */
  @NonNull
  @Deprecated
  public static ItemMineFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineFansBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_mine_fans, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied.
   */
  @NonNull
  public static ItemMineFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMineFansBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_mine_fans, null, false, component);
  }

  /**
   * Binds a view already inflated from item_mine_fans instead of inflating a new one.
   */
  public static ItemMineFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineFansBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineFansBinding)bind(component, view, cn.com.wellevia.R.layout.item_mine_fans);
  }
}
