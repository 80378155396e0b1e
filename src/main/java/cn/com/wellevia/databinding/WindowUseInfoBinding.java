/*
 * An abstract base that holds the five views of window_use_info as public final fields, with
 * static factories that inflate or bind that layout. The overloads without a component argument
 * forward to deprecated twins, using DataBindingUtil.getDefaultComponent(). Those twins call
 * ViewDataBinding.inflateInternal or bind with R.layout.window_use_info. No binding variable is
 * declared.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class WindowUseInfoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @NonNull
  public final LinearLayout lnContainer;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvInfo;

  /**
   * The subclass passes in the views it located. _localFieldCount is the number of observable
   * fields.
   */
  protected WindowUseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check, LinearLayout lnContainer, TextView tvAgree, TextView tvClose,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.lnContainer = lnContainer;
    this.tvAgree = tvAgree;
    this.tvClose = tvClose;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static WindowUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates window_use_info under root, attaching it only if attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<WindowUseInfoBinding>inflateInternal(inflater, R.layout.window_use_info, root, attachToRoot, component);
  }

  @NonNull
  public static WindowUseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching yields a detached view, and LayoutInflater ignores the
    // layout parameters declared on the XML root.
    return ViewDataBinding.<WindowUseInfoBinding>inflateInternal(inflater, R.layout.window_use_info, null, false, component);
  }

  public static WindowUseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowUseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a window_use_info layout.
    return (WindowUseInfoBinding)bind(component, view, R.layout.window_use_info);
  }
}
