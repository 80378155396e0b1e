/*
 * Exposes the six views of window_dynamic_commit (a FrameLayout container and five TextViews) as
 * final fields. Static factories either inflate that layout or bind to a view already inflated
 * from it. Each overload without a component argument fetches DataBindingUtil's default component
 * and forwards to the overload that takes one, which calls ViewDataBinding with the layout id. The
 * protected constructor passes the component, root and observable count to ViewDataBinding, then
 * records the views.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class WindowDynamicCommitBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvQuestionDetail;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvWorkDetail;

  /**
   * Views arrive in field order, not layout order. A subclass must reorder whatever it collected
   * to fit this parameter list; a mismatch would put the wrong TextView into a field without any
   * error.
   */
  protected WindowDynamicCommitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView tvCancel, TextView tvHomework, TextView tvQuestionDetail,
      TextView tvWork, TextView tvWorkDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvCancel = tvCancel;
    this.tvHomework = tvHomework;
    this.tvQuestionDetail = tvQuestionDetail;
    this.tvWork = tvWork;
    this.tvWorkDetail = tvWorkDetail;
  }

  @NonNull
  public static WindowDynamicCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only matters when root is non-null. With a null root, the result comes back
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static WindowDynamicCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowDynamicCommitBinding>inflateInternal(inflater, R.layout.window_dynamic_commit, root, attachToRoot, component);
  }

  @NonNull
  public static WindowDynamicCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static WindowDynamicCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same effect as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<WindowDynamicCommitBinding>inflateInternal(inflater, R.layout.window_dynamic_commit, null, false, component);
  }

  public static WindowDynamicCommitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static WindowDynamicCommitBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to create. The cast assumes the view came from
    // window_dynamic_commit.
    return (WindowDynamicCommitBinding)bind(component, view, R.layout.window_dynamic_commit);
  }
}
