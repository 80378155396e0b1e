/*
 * Exposes the views of the frament_dynamic_work layout as final fields: a FrameLayout, a
 * RecyclerView and a SmartRefreshLayout. Instances come from the inflate overloads, which build a
 * fresh tree, or from bind, which attaches to an existing one. ViewDataBinding resolves the
 * concrete subclass in both cases, and that subclass passes the views to the constructor below.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FramentDynamicWorkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout load;

  /**
   * Stores the views handed in by the subclass, in parameter order, into fields that never change
   * afterwards.
   */
  protected FramentDynamicWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, RecyclerView listView, SmartRefreshLayout load) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.listView = listView;
    this.load = load;
  }

  /**
   * Supplies the default component; root is used for layout parameters, and is also the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static FramentDynamicWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentDynamicWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramentDynamicWorkBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.frament_dynamic_work, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is returned detached and without parent-derived layout
   * parameters.
   */
  @NonNull
  public static FramentDynamicWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentDynamicWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FramentDynamicWorkBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.frament_dynamic_work, null, false, component);
  }

  /**
   * Works only on a view from frament_dynamic_work, since the library's result is cast to this
   * class.
   */
  public static FramentDynamicWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentDynamicWorkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FramentDynamicWorkBinding)bind(component, view, cn.com.wellevia.R.layout.frament_dynamic_work);
  }
}
