/*
 * Binds the activity_work layout to typed references for its two id'd views, a TextView (workMore)
 * and a FrameLayout (container). An instance comes either from inflating the layout with an
 * inflate overload or from attaching to a view that is already inflated with bind. Each overload
 * without a component fills in DataBindingUtil's default component and forwards to the deprecated
 * overload, which passes the activity_work layout id to ViewDataBinding. ActivityWorkBindingImpl
 * supplies the view references through the protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWorkBinding extends ViewDataBinding {
  @NonNull
  public final TextView workMore;

  @NonNull
  public final FrameLayout container;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the Impl passes 0 because this layout
   * observes no fields. The view arguments are stored as given, so their order must match the
   * fields.
   */
  protected ActivityWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView workMore, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workMore = workMore;
    this.container = container;
  }

  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true. With a null root,
    // LayoutInflater has nothing to attach to and ignores attachToRoot.
    return ViewDataBinding.<ActivityWorkBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_work, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root view gets no layout params
    // derived from a parent.
    return ViewDataBinding.<ActivityWorkBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_work, null, false, component);
  }

  public static ActivityWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from activity_work. The cast assumes the view really
    // comes from that layout.
    return (ActivityWorkBinding)bind(component, view, cn.com.wellevia.R.layout.activity_work);
  }
}
