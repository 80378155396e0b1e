/*
 * Gives typed access to the six views of the item_favorite_course layout: a root LinearLayout,
 * three ImageViews and two TextViews, held in final fields set by a subclass constructor. The
 * inflate overloads inflate that layout via ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an already inflated root. Any overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin.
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

public abstract class ItemFavoriteCourseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvName;

  /**
   * Six view references follow the local field count in a fixed order. Because they are final,
   * each is set exactly once, here.
   */
  protected ItemFavoriteCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView ivAvatar, ImageView ivFace, ImageView ivMore, TextView tvCourse, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivFace = ivFace;
    this.ivMore = ivMore;
    this.tvCourse = tvCourse;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFavoriteCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout parameters, and the caller
    // must add the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteCourseBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_favorite_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavoriteCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied when it is inflated.
    return ViewDataBinding.<ItemFavoriteCourseBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_favorite_course, null, false, component);
  }

  public static ItemFavoriteCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base bind knows which layout the view must be the root of;
    // the result is cast to this type.
    return (ItemFavoriteCourseBinding)bind(component, view, cn.com.wellevia.R.layout.item_favorite_course);
  }
}
