/*
 * Exposes the homework layout's submit ImageView and FrameLayout container as public final fields
 * and offers static factories for activity_my_homework. Each factory without a component argument
 * passes DataBindingUtil's default component on to a deprecated overload. That overload delegates
 * to ViewDataBinding's inflateInternal when inflating a new tree, or to bind when wrapping an
 * existing one. The concrete subclass locates both views and assigns them once through the
 * protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyHomeworkBinding extends ViewDataBinding {
  /**
   * Found by the iv_submit id during mapping.
   */
  @NonNull
  public final ImageView ivSubmit;

  /**
   * Found by the container id during mapping.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The image view comes before the container, matching slots 1 and 2 in the subclass.
   */
  protected ActivityMyHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSubmit, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSubmit = ivSubmit;
    this.container = container;
  }

  @NonNull
  public static ActivityMyHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree under root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyHomeworkBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_my_homework, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is detached.
    return ViewDataBinding.<ActivityMyHomeworkBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_my_homework, null, false, component);
  }

  public static ActivityMyHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_my_homework instead of inflating again.
    return (ActivityMyHomeworkBinding)bind(component, view, cn.com.wellevia.R.layout.activity_my_homework);
  }
}
