/*
 * Holds the two id-bearing views of the fragment_free_course layout as final fields set once in
 * the constructor: a FrameLayout named exception and a ShimmerRecyclerView named courseList. The
 * inflate overloads all lead to ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads wrap a tree already inflated. Both paths return a subclass such as
 * FragmentFreeCourseBindingImpl, which finds these views.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFreeCourseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout exception;

  @NonNull
  public final ShimmerRecyclerView courseList;

  /**
   * exception comes before courseList, matching bindings[1] and bindings[2] as the subclass passes
   * them; _localFieldCount is zero there.
   */
  protected FragmentFreeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout exception, ShimmerRecyclerView courseList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exception = exception;
    this.courseList = courseList;
  }

  @NonNull
  public static FragmentFreeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params for the inflated root.
    return ViewDataBinding.<FragmentFreeCourseBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_free_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no parent layout params apply to the root.
    return ViewDataBinding.<FragmentFreeCourseBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_free_course, null, false, component);
  }

  public static FragmentFreeCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup yields the general type for this layout id, hence the cast.
    return (FragmentFreeCourseBinding)bind(component, view, cn.com.wellevia.R.layout.fragment_free_course);
  }
}
