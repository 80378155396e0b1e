/*
 * Entry points for the qvk_activity_launcher layout, which exposes no view fields, so only the
 * binding and its root reach the caller. inflate creates the tree from
 * R.layout.qvk_activity_launcher and binds it, and bind wraps a tree inflated earlier. Each
 * overload without a component supplies DataBindingUtil's default component to the deprecated
 * variant.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class QvkActivityLauncherBinding extends ViewDataBinding {
  /**
   * Only the common arguments are passed because no views with ids are exposed.
   */
  protected QvkActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QvkActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QvkActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QvkActivityLauncherBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.qvk_activity_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static QvkActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the overload that uses no parent and attachToRoot false, so the root comes
    // back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QvkActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QvkActivityLauncherBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.qvk_activity_launcher, null, false, component);
  }

  public static QvkActivityLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QvkActivityLauncherBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for qvk_activity_launcher on the view and narrows it to this type.
    return (QvkActivityLauncherBinding)bind(component, view, cn.com.wellevia.R.layout.qvk_activity_launcher);
  }
}
