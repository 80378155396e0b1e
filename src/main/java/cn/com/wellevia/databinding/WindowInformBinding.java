/*
 * Exposes the four views of window_inform (a FrameLayout container, a RecyclerView, a LinearLayout
 * and a cancel TextView) as final fields. Static overloads either inflate that layout or bind to a
 * view already inflated from it. The overloads without a component argument look up
 * DataBindingUtil's default component and forward to those that take one, and those call
 * ViewDataBinding with the layout id. The protected constructor gives the component, root and
 * observable count to ViewDataBinding, then stores the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;

public abstract class WindowInformBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout lnInform;

  @NonNull
  public final TextView tvCancel;

  /**
   * Views are taken in this fixed order, which differs from their order in the layout. A subclass
   * has to rearrange what it collected to fit.
   */
  protected WindowInformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frContainer, RecyclerView listView, LinearLayout lnInform, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
    this.listView = listView;
    this.lnInform = lnInform;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static WindowInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up each time this is called, so a component set through
    // DataBindingUtil earlier is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static WindowInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowInformBinding>inflateInternal(inflater, R.layout.window_inform, root, attachToRoot, component);
  }

  @NonNull
  public static WindowInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static WindowInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false: the inflated root is returned unattached.
    return ViewDataBinding.<WindowInformBinding>inflateInternal(inflater, R.layout.window_inform, null, false, component);
  }

  public static WindowInformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static WindowInformBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build. The cast holds only for a view inflated from
    // window_inform.
    return (WindowInformBinding)bind(component, view, R.layout.window_inform);
  }
}
