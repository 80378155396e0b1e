/*
 * Holds typed references to the eight id-bearing views of the activity_searches layout: a close
 * icon, a search EditText, a clear icon, a search TextView, a history LinearLayout with a delete
 * icon, and two LabelsView groups. Instances are created only through the static methods. The
 * inflate overloads build the view tree from the layout resource, and the bind overloads wrap a
 * tree that already exists. Both paths end in a concrete subclass constructor that fills these
 * final fields. Each overload without a component argument forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent().
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.wellevia.widget.LabelsView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LabelsView labelHots;

  /**
   * Stores views that the subclass has already looked up and cast; the fields are final, so they
   * are set once and never change. _localFieldCount is passed through to ViewDataBinding and sizes
   * its observable-listener slots; this layout's implementation passes 0.
   */
  protected ActivitySearchesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, EditText etSearch, ImageView ivClear, TextView tvSearch, LinearLayout historyContainer, ImageView ivDel, LabelsView labels, LabelsView labelHots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.tvSearch = tvSearch;
    this.historyContainer = historyContainer;
    this.ivDel = ivDel;
    this.labels = labels;
    this.labelHots = labelHots;
  }

  @NonNull
  public static ActivitySearchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload below, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_searches, attaches the result to root only when
    // attachToRoot is true, and returns the binding built for that layout id.
    return ViewDataBinding.<ActivitySearchesBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_searches, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree with no parent layout params; the
    // caller must add it to a parent or set it as content.
    return ViewDataBinding.<ActivitySearchesBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_searches, null, false, component);
  }

  public static ActivitySearchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build for view, and the result is cast to
    // this type; view is expected to be the root of an inflated activity_searches layout.
    return (ActivitySearchesBinding)bind(component, view, cn.com.wellevia.R.layout.activity_searches);
  }
}
