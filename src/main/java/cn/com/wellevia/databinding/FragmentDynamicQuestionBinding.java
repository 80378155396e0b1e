/*
 * Holds typed references to the two id-bearing views of the fragment_dynamic_question layout, a
 * LabelsView and a FrameLayout, as final fields assigned once in the constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, while the bind overloads
 * wrap a view tree that is already inflated. Either way the object returned is a concrete subclass
 * such as FragmentDynamicQuestionBindingImpl, which finds the views and fills these fields.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import cn.com.wellevia.widget.LabelsView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDynamicQuestionBinding extends ViewDataBinding {
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final FrameLayout container;

  /**
   * Views arrive by position, so a subclass must pass labels before container; _localFieldCount is
   * the number of observable fields tracked, zero in FragmentDynamicQuestionBindingImpl.
   */
  protected FragmentDynamicQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, LabelsView labels, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labels = labels;
    this.container = container;
  }

  @NonNull
  public static FragmentDynamicQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, or null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params to the new root view and does not
    // receive it as a child.
    return ViewDataBinding.<FragmentDynamicQuestionBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_dynamic_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout standalone, so the root gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentDynamicQuestionBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_dynamic_question, null, false, component);
  }

  public static FragmentDynamicQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup for this layout id returns the general ViewDataBinding type, hence the cast.
    return (FragmentDynamicQuestionBinding)bind(component, view, cn.com.wellevia.R.layout.fragment_dynamic_question);
  }
}
