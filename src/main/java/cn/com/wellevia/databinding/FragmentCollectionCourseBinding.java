/*
 * Holds direct references to six views of the fragment_collection_course layout: three text
 * labels, a frame container, a list and a SmartRefreshLayout. Static inflate and bind methods
 * create instances. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated versions, which pass the layout id to ViewDataBinding. A subclass
 * assigns the final fields through the protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract: the views are supplied by a subclass that scans the inflated tree, and callers use the
 * static methods.
 */
public abstract class FragmentCollectionCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView allCourse;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final TextView mySelfCourse;

  @NonNull
  public final TextView specialCourse;

  /**
   * allCourse, mySelfCourse and specialCourse are all TextViews, so this parameter order must
   * match the subclass's casts or the labels would be bound to the wrong views.
   */
  protected FragmentCollectionCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allCourse, FrameLayout container, RecyclerView courseList,
      SmartRefreshLayout load, TextView mySelfCourse, TextView specialCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCourse = allCourse;
    this.container = container;
    this.courseList = courseList;
    this.load = load;
    this.mySelfCourse = mySelfCourse;
    this.specialCourse = specialCourse;
  }

  @NonNull
  public static FragmentCollectionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for the top view's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionCourseBinding>inflateInternal(inflater, R.layout.fragment_collection_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters until a
    // caller attaches it.
    return ViewDataBinding.<FragmentCollectionCourseBinding>inflateInternal(inflater, R.layout.fragment_collection_course, null, false, component);
  }

  public static FragmentCollectionCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed fragment_collection_course id picks the binding; view should be the top of a tree
    // inflated from that layout.
    return (FragmentCollectionCourseBinding)bind(component, view, R.layout.fragment_collection_course);
  }
}
