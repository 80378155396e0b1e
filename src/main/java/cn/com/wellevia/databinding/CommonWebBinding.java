/*
 * Binds the common_web layout to typed references for its error LinearLayout, ProgressBar and
 * WebView. Callers either inflate the layout through an inflate overload or attach to an existing
 * view with bind. Each overload without a component supplies DataBindingUtil's default component
 * and forwards to the deprecated overload, which passes the layout id to ViewDataBinding.
 * CommonWebBindingImpl fills the three fields through the protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CommonWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final WebView webView;

  /**
   * Arguments must arrive in the order errorView, pbWeb, webView. The Impl passes slots 1, 2 and 3
   * in that order, with _localFieldCount 0.
   */
  protected CommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorView, ProgressBar pbWeb, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.pbWeb = pbWeb;
    this.webView = webView;
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot is ignored and the tree has no parent.
    return ViewDataBinding.<CommonWebBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.common_web, root, attachToRoot, component);
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with a null parent, so the root LinearLayout gets no parent-derived layout
    // params.
    return ViewDataBinding.<CommonWebBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.common_web, null, false, component);
  }

  public static CommonWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from common_web.
    return (CommonWebBinding)bind(component, view, cn.com.wellevia.R.layout.common_web);
  }
}
