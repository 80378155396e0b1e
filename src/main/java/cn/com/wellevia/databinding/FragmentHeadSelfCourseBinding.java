/*
 * Exposes the single id-bearing view of the fragment_head_self_course layout, a RecyclerView named
 * listCourse, as a final field set once in the constructor. The inflate overloads pass that layout
 * id to ViewDataBinding.inflateInternal, and the bind overloads wrap a tree already inflated. Both
 * return a subclass such as FragmentHeadSelfCourseBindingImpl, which finds the RecyclerView.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHeadSelfCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listCourse;

  /**
   * The subclass passes listCourse from bindings[1] with zero observable fields.
   */
  protected FragmentHeadSelfCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listCourse = listCourse;
  }

  @NonNull
  public static FragmentHeadSelfCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadSelfCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params to the inflated root.
    return ViewDataBinding.<FragmentHeadSelfCourseBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_head_self_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadSelfCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadSelfCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentHeadSelfCourseBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_head_self_course, null, false, component);
  }

  public static FragmentHeadSelfCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeadSelfCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup for this layout id returns the general type, hence the cast.
    return (FragmentHeadSelfCourseBinding)bind(component, view, cn.com.wellevia.R.layout.fragment_head_self_course);
  }
}
