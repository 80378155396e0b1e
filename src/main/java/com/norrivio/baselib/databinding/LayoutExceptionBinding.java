/*
 * Binding for the layout_exception layout, holding its root LinearLayout, an icon, a content text
 * and a refresh text. Every inflate overload and bind ends in ViewDataBinding with this layout's
 * resource id. The short forms pass the DataBindingUtil default component to the deprecated forms
 * that take a component, and LayoutExceptionBindingImpl is the concrete class they produce.
 */
package com.norrivio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutExceptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView refresh;

  /**
   * Takes views already found in the inflated tree; _localFieldCount is the number of observed
   * fields, which the subclass passes as 0.
   */
  protected LayoutExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lnContainer, ImageView ivIcon, TextView tvContent, TextView refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnContainer = lnContainer;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.refresh = refresh;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view comes back unattached;
   * with true it is added to root.
   */
  @NonNull
  public static LayoutExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExceptionBinding>inflateInternal(inflater, com.norrivio.baselib.R.layout.layout_exception, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root tag's layout_ attributes have nothing to resolve against
    // until the caller adds the view somewhere.
    return ViewDataBinding.<LayoutExceptionBinding>inflateInternal(inflater, com.norrivio.baselib.R.layout.layout_exception, null, false, component);
  }

  public static LayoutExceptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExceptionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_exception layout.
    return (LayoutExceptionBinding)bind(component, view, com.norrivio.baselib.R.layout.layout_exception);
  }
}
