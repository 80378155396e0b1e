/*
 * Exposes typed references to the four views of the item_rang_detail layout, plus static entry
 * points that inflate the layout or wrap an existing view. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_rang_detail.
 * DataBindingUtil.getDefaultComponent() is supplied when the caller gives no component. No
 * variables are declared, so the class only carries view references that the subclass constructor
 * sets once.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class ItemRangDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Views must be passed in this parameter order, which differs from their slot order in the
   * subclass's id table.
   */
  protected ItemRangDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvCount, TextView tvName, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  /**
   * Uses the default component, and the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static ItemRangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRangDetailBinding>inflateInternal(inflater, R.layout.item_rang_detail,
    parent, attachToParent, component);
  }

  /**
   * Produces a detached root with no parent, which leaves the caller to attach it.
   */
  @NonNull
  public static ItemRangDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRangDetailBinding>inflateInternal(inflater, R.layout.item_rang_detail,
    null, false, component);
  }

  /**
   * Binds to a root already inflated from item_rang_detail.
   */
  @NonNull
  public static ItemRangDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRangDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRangDetailBinding)bind(component, view, R.layout.item_rang_detail);
  }
}
