/*
 * Exposes typed references to eight views of the item_rang_group_detail layout, including its root
 * ConstraintLayout as container, plus static entry points that inflate the layout or wrap an
 * existing view. All overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_rang_group_detail. DataBindingUtil.getDefaultComponent() is used when no component
 * is given. The subclass constructor supplies each view once, and there are no bindable variables.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class ItemRangGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View devider;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRangking;

  @NonNull
  public final TextView tvValue;

  /**
   * Eight views arrive in this parameter order. container is the layout root itself, so callers
   * can reach the root through this field as well as through getRoot().
   */
  protected ItemRangGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout container, View devider, ImageView ivBg, ImageView ivBox,
      TextView tvName, TextView tvRangking, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.devider = devider;
    this.ivBg = ivBg;
    this.ivBox = ivBox;
    this.tvName = tvName;
    this.tvRangking = tvRangking;
    this.tvValue = tvValue;
  }

  /**
   * Inflates with the default component. parent is used only for layout parameters unless
   * attachToParent is true.
   */
  @NonNull
  public static ItemRangGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRangGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRangGroupDetailBinding>inflateInternal(inflater, R.layout.item_rang_group_detail,
    parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached.
   */
  @NonNull
  public static ItemRangGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRangGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRangGroupDetailBinding>inflateInternal(inflater, R.layout.item_rang_group_detail,
    null, false, component);
  }

  /**
   * Wraps a view already inflated from item_rang_group_detail.
   */
  @NonNull
  public static ItemRangGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRangGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRangGroupDetailBinding)bind(component, view, R.layout.item_rang_group_detail);
  }
}
