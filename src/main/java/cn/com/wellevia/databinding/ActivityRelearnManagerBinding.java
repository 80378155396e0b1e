/*
 * Exposes the eight id'd views of the activity_relearn_manager layout (four TextViews, three
 * ImageViews and one EditText) and factories that inflate that layout or bind an existing view of
 * it. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_relearn_manager resource, and each bind overload ends in ViewDataBinding.bind.
 * Overloads without a component supply DataBindingUtil's default component. No bindable variables
 * are declared, so after creation the binding only hands out view references.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRelearnManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelCourse;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvSurplusDay;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final EditText etDay;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView btCommit;

  /**
   * The concrete binding passes its mapped views in this parameter order, with 0 for
   * _localFieldCount since nothing is observed.
   */
  protected ActivityRelearnManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSelCourse, TextView tvCourse, ImageView ivRight, TextView tvSurplusDay, ImageView ivReduce, EditText etDay, ImageView ivAdd, TextView btCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelCourse = tvSelCourse;
    this.tvCourse = tvCourse;
    this.ivRight = ivRight;
    this.tvSurplusDay = tvSurplusDay;
    this.ivReduce = ivReduce;
    this.etDay = etDay;
    this.ivAdd = ivAdd;
    this.btCommit = btCommit;
  }

  @NonNull
  public static ActivityRelearnManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelearnManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree joins root and the binding is still the return value.
    return ViewDataBinding.<ActivityRelearnManagerBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_relearn_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRelearnManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelearnManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the returned tree stays detached until the caller adds
    // getRoot() somewhere.
    return ViewDataBinding.<ActivityRelearnManagerBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_relearn_manager, null, false, component);
  }

  public static ActivityRelearnManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelearnManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_relearn_manager tree.
    return (ActivityRelearnManagerBinding)bind(component, view, cn.com.wellevia.R.layout.activity_relearn_manager);
  }
}
