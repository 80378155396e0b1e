/*
 * Gives typed access to the one image view in the dialog_home_adv layout and static ways to obtain
 * that binding. The inflate overloads go through ViewDataBinding.inflateInternal with the
 * dialog_home_adv layout id, either under a given parent or detached, and bind wraps a view that
 * already exists. Overloads without a component argument pass DataBindingUtil's default component.
 * A subclass supplies the image view through the protected constructor, and it is fixed once set.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHomeAdvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdv;

  /**
   * The base class receives the component, root and field count first, and only then is the image
   * view stored in the final field.
   */
  protected DialogHomeAdvBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAdv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdv = ivAdv;
  }

  @NonNull
  public static DialogHomeAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeAdvBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.dialog_home_adv, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is attached nowhere and
    // the caller must add it to a container.
    return ViewDataBinding.<DialogHomeAdvBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.dialog_home_adv, null, false, component);
  }

  public static DialogHomeAdvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeAdvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_home_adv, the layout id passed
    // along here.
    return (DialogHomeAdvBinding)bind(component, view, cn.com.wellevia.R.layout.dialog_home_adv);
  }
}
