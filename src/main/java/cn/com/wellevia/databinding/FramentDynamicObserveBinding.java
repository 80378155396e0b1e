/*
 * Exposes the seven named views of the frament_dynamic_observe layout as final fields and provides
 * static factories that inflate that layout or wrap a view already inflated from it. Each factory
 * passes the frament_dynamic_observe id to ViewDataBinding, which picks the concrete class. That
 * class locates the views and hands them to the protected constructor in a fixed order.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Fields are final and set once, so references taken from them stay the same for the binding's
 * lifetime.
 */
public abstract class FramentDynamicObserveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView register;

  @NonNull
  public final FrameLayout exception;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final ShimmerRecyclerView listView;

  /**
   * Parameter order matches the slots FramentDynamicObserveBindingImpl casts, 1 to 7; changing one
   * side alone passes views to the wrong fields.
   */
  protected FramentDynamicObserveBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, LinearLayout loginContainer, TextView login, TextView register, FrameLayout exception, SmartRefreshLayout load, ShimmerRecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loginContainer = loginContainer;
    this.login = login;
    this.register = register;
    this.exception = exception;
    this.load = load;
    this.listView = listView;
  }

  /**
   * A null root means nothing is attached, whatever attachToRoot says.
   */
  @NonNull
  public static FramentDynamicObserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentDynamicObserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramentDynamicObserveBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.frament_dynamic_observe, root, attachToRoot, component);
  }

  /**
   * Inflates detached, like passing null and false to the four-argument form.
   */
  @NonNull
  public static FramentDynamicObserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentDynamicObserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FramentDynamicObserveBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.frament_dynamic_observe, null, false, component);
  }

  /**
   * Wraps an existing view from frament_dynamic_observe using the default component.
   */
  public static FramentDynamicObserveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentDynamicObserveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FramentDynamicObserveBinding)bind(component, view, cn.com.wellevia.R.layout.frament_dynamic_observe);
  }
}
