/*
 * Gives typed access to the views of the item_coupon_course layout: a root LinearLayout and one
 * TextView, held in final fields that a subclass constructor fills. The inflate methods create the
 * layout through ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already
 * inflated. The short overloads only supply DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads that take an explicit component.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCouponCourseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * must be the ones found in this layout, because the fields are final and are set only here.
   */
  protected ItemCouponCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvName = tvName;
  }

  /**
   * As with LayoutInflater, a non-null root with attachToRoot false only lends layout parameters,
   * and the caller must add the returned root view itself.
   */
  @NonNull
  public static ItemCouponCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponCourseBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_coupon_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent, so the root view's layout_ attributes are not turned into layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ItemCouponCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponCourseBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_coupon_course, null, false, component);
  }

  public static ItemCouponCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base bind which layout the view must be the root of; the result is
   * then cast down to this type.
   */
  @Deprecated
  public static ItemCouponCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCouponCourseBinding)bind(component, view, cn.com.wellevia.R.layout.item_coupon_course);
  }
}
