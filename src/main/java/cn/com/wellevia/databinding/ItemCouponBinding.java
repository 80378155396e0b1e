/*
 * Abstract binding for a coupon item that exposes eight views: five TextViews, one ImageView and
 * two LinearLayouts. All static inflate and bind overloads pass the item_coupon layout id to the
 * library's inflateInternal or bind and cast the result to this type. Overloads without a
 * component argument use DataBindingUtil's default.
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

public abstract class ItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView btUse;

  @NonNull
  public final ImageView imFlag;

  @NonNull
  public final LinearLayout reLeft;

  /**
   * The subclass fills this field from slot 0, so it is the layout's root view, not a child found
   * by id.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Fields are set once in parameter order. The subclass has to pass each view in the matching
   * position, or the field will point at the wrong view.
   */
  protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btUse, ImageView imFlag, LinearLayout reLeft, LinearLayout rlContainer, TextView tvCondition, TextView tvCouponDate, TextView tvCouponTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUse = btUse;
    this.imFlag = imFlag;
    this.reLeft = reLeft;
    this.rlContainer = rlContainer;
    this.tvCondition = tvCondition;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponTitle = tvCouponTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root is added to the given parent during inflation; the
    // binding is returned either way.
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_coupon, null, false, component);
  }

  public static ItemCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCouponBinding)bind(component, view, cn.com.wellevia.R.layout.item_coupon);
  }
}
