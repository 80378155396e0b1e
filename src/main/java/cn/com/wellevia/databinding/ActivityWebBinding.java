/*
 * Exposes four views of the activity_web layout, including a CommonWebView and a FrameLayout,
 * along with static entry points that inflate or bind that layout through ViewDataBinding. The
 * constructor stores the views in the order the subclass passes its mapped slots 1 to 4.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.com.wellevia.module.common.widget.CommonWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout appComTop;

  @NonNull
  public final ImageView ivFitsWindowsBack;

  @NonNull
  public final CommonWebView web;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The four views arrive in slot order.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout appComTop, ImageView ivFitsWindowsBack, CommonWebView web, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appComTop = appComTop;
    this.ivFitsWindowsBack = ivFitsWindowsBack;
    this.web = web;
    this.videoContainer = videoContainer;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_web, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_web.
    return (ActivityWebBinding)bind(component, view, cn.com.wellevia.R.layout.activity_web);
  }
}
