/*
 * Abstract binding for the homeworks fragment layout that exposes two views, an error container
 * FrameLayout and a RecyclerView, as final fields. The static inflate overloads all reach
 * inflateInternal with the fragment_homeworks layout id. The bind overloads wrap a view that has
 * already been inflated. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeworksBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout exception;

  @NonNull
  public final RecyclerView homeworks;

  /**
   * The subclass passes the views it has already looked up by id. _localFieldCount goes straight
   * to ViewDataBinding as the number of observed fields.
   */
  protected FragmentHomeworksBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout exception, RecyclerView homeworks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exception = exception;
    this.homeworks = homeworks;
  }

  @NonNull
  public static FragmentHomeworksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentHomeworksBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_homeworks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeworksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the inflated root gets no layout parameters from a container until
    // the caller adds it somewhere.
    return ViewDataBinding.<FragmentHomeworksBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_homeworks, null, false, component);
  }

  public static FragmentHomeworksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeworksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from fragment_homeworks, because the library
    // chooses the binding class by that layout id.
    return (FragmentHomeworksBinding)bind(component, view, cn.com.wellevia.R.layout.fragment_homeworks);
  }
}
