/*
 * Exposes the seven views of the item_footprint layout as final fields: a root LinearLayout, one
 * ImageView and five TextViews, supplied once by a subclass constructor. The inflate methods
 * inflate the layout through ViewDataBinding.inflateInternal, and the bind methods attach to a
 * view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones.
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

public abstract class ItemFootprintBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSection;

  /**
   * The seven views arrive after the local field count in a fixed order and are stored unchanged
   * in final fields.
   */
  protected ItemFootprintBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView ivFace, TextView tvCourse, TextView tvCourseCount, TextView tvDesc, TextView tvSecond, TextView tvSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivFace = ivFace;
    this.tvCourse = tvCourse;
    this.tvCourseCount = tvCourseCount;
    this.tvDesc = tvDesc;
    this.tvSecond = tvSecond;
    this.tvSection = tvSection;
  }

  @NonNull
  public static ItemFootprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False with a non-null root uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFootprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFootprintBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_footprint, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFootprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so the root view's layout_ attributes are not applied.
    return ViewDataBinding.<ItemFootprintBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_footprint, null, false, component);
  }

  public static ItemFootprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFootprintBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the layout the view was inflated from; the base result
    // is cast to this type.
    return (ItemFootprintBinding)bind(component, view, cn.com.wellevia.R.layout.item_footprint);
  }
}
