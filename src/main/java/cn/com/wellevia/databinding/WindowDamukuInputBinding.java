/*
 * Exposes the three views of the window_damuku_input layout (a RelativeLayout container, an
 * EditText and a Button) as final public fields, and offers static ways to get an instance. The
 * inflate overloads build the view tree from that layout. The bind overloads wrap a view tree that
 * already exists. Each overload without a component argument looks up DataBindingUtil's default
 * component and forwards to the overload that takes one, which calls ViewDataBinding with the
 * layout id.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class WindowDamukuInputBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout damuContainer;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button send;

  /**
   * _localFieldCount is the number of observable slots a subclass tracks and goes straight to
   * ViewDataBinding. The view arguments are stored positionally, so a subclass must pass them in
   * exactly this order.
   */
  protected WindowDamukuInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout damuContainer, EditText etContent, Button send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.damuContainer = damuContainer;
    this.etContent = etContent;
    this.send = send;
  }

  @NonNull
  public static WindowDamukuInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so a component set through DataBindingUtil
    // before inflation is used here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static WindowDamukuInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowDamukuInputBinding>inflateInternal(inflater, R.layout.window_damuku_input, root, attachToRoot, component);
  }

  @NonNull
  public static WindowDamukuInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static WindowDamukuInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root has no parent, and the layout's root
    // layout params are not resolved against any container.
    return ViewDataBinding.<WindowDamukuInputBinding>inflateInternal(inflater, R.layout.window_damuku_input, null, false, component);
  }

  public static WindowDamukuInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static WindowDamukuInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build. The cast relies on the view
    // having been inflated from window_damuku_input.
    return (WindowDamukuInputBinding)bind(component, view, R.layout.window_damuku_input);
  }
}
