/*
 * Exposes the four views of the item_course_hor layout as final fields: the root LinearLayout, an
 * ImageView and two TextViews, filled by a subclass constructor. The inflate methods build the
 * layout through ViewDataBinding.inflateInternal, and the bind methods attach to an already
 * inflated root. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones.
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

public abstract class ItemCourseHorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivCache;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * The four view arguments are stored as given and cannot change afterwards, so a subclass must
   * pass them in the layout's own slot order.
   */
  protected ItemCourseHorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView ivCache, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivCache = ivCache;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root, if non-null,
   * only supplies layout parameters.
   */
  @NonNull
  public static ItemCourseHorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseHorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseHorBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_course_hor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false mean the root view's layout_ attributes are not applied.
   */
  @NonNull
  @Deprecated
  public static ItemCourseHorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseHorBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_course_hor, null, false, component);
  }

  public static ItemCourseHorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view has to be the root of item_course_hor, since that layout id is what the base bind is
   * given; the result is cast to this type.
   */
  @Deprecated
  public static ItemCourseHorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseHorBinding)bind(component, view, cn.com.wellevia.R.layout.item_course_hor);
  }
}
