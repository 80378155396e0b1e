/*
 * Gives typed access to the seven views of item_search_course: a container LinearLayout, two
 * images and four texts. It also provides static factories. The inflate overloads load
 * R.layout.item_search_course through ViewDataBinding.inflateInternal. bind wraps a view already
 * built from that layout. Forms without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemSearchCourseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeriod;

  /**
   * The views must arrive in this order after the base arguments, because each final field is
   * assigned exactly once here.
   */
  protected ItemSearchCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView ivAvatar, ImageView ivFace, TextView tvCount, TextView tvCourse, TextView tvName, TextView tvPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivFace = ivFace;
    this.tvCount = tvCount;
    this.tvCourse = tvCourse;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
  }

  @NonNull
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; attachToRoot decides whether
    // the view is also added to root.
    return ViewDataBinding.<ItemSearchCourseBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_search_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching; the returned root has no parent layout
    // params yet.
    return ViewDataBinding.<ItemSearchCourseBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_search_course, null, false, component);
  }

  public static ItemSearchCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the runtime build the binding class for item_search_course, which is
    // then cast to this type.
    return (ItemSearchCourseBinding)bind(component, view, cn.com.wellevia.R.layout.item_search_course);
  }
}
