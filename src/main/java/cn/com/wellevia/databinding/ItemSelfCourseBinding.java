/*
 * Exposes the two id-bearing views of item_self_course, container and ivFace, plus one layout
 * variable, mModel, which holds a CourseTabModel.CoursesModel. Instances come from the inflate
 * overloads or from bind on an existing view, and all of them resolve to the same layout id.
 * setModel is abstract, so the implementing class decides how storing a model marks the binding
 * dirty. getModel returns whatever was last stored, which is null until a model is set.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelfCourseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivFace;

  @Bindable
  protected cn.com.wellevia.module.head.bean.CourseTabModel.CoursesModel mModel;

  /**
   * Only two views are passed in. The TextView that shows the model name has no id and is held by
   * the subclass instead.
   */
  protected ItemSelfCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView ivFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivFace = ivFace;
  }

  /**
   * An implementation has to store the model in mModel for getModel to see it, and has to mark the
   * binding dirty for the view to update.
   */
  public abstract void setModel(@Nullable cn.com.wellevia.module.head.bean.CourseTabModel.CoursesModel model);

  @Nullable
  public cn.com.wellevia.module.head.bean.CourseTabModel.CoursesModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSelfCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelfCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with item_self_course, which picks the
    // implementation for this layout.
    return ViewDataBinding.<ItemSelfCourseBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_self_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelfCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelfCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, and the view is not attached.
    return ViewDataBinding.<ItemSelfCourseBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_self_course, null, false, component);
  }

  /**
   * The view must be the root of an item_self_course inflation, or the cast below fails.
   */
  public static ItemSelfCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelfCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelfCourseBinding)bind(component, view, cn.com.wellevia.R.layout.item_self_course);
  }
}
