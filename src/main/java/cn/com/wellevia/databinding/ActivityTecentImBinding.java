/*
 * Gives the activity_tecent_im layout a binding type with no view fields. It exposes only static
 * inflate and bind entry points, and all of them pass that layout id to ViewDataBinding.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTecentImBinding extends ViewDataBinding {
  /**
   * Takes no view parameters, so the root view held by ViewDataBinding is the only view this type
   * exposes.
   */
  protected ActivityTecentImBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses DataBindingUtil's default component so callers need not pass one.
   */
  @NonNull
  public static ActivityTecentImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTecentImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivityTecentImBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_tecent_im, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTecentImBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTecentImBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTecentImBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_tecent_im, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityTecentImBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTecentImBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of activity_tecent_im.
    return (ActivityTecentImBinding)bind(component, view, cn.com.wellevia.R.layout.activity_tecent_im);
  }
}
