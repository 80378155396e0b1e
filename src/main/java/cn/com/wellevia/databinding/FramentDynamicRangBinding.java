/*
 * Binds the views of the frament_dynamic_rang layout, exposing a container FrameLayout, a
 * SmartRefreshLayout and a ShimmerRecyclerView as final fields. Callers get an instance through
 * the inflate overloads, which build a new view tree from that layout, or through bind, which
 * wraps a tree that is already inflated. Both routes go through ViewDataBinding, which picks the
 * concrete subclass and fills these fields in its constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FramentDynamicRangBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final ShimmerRecyclerView listView;

  /**
   * Subclasses pass in the views they found in the layout; the fields are set once here and do not
   * change afterwards.
   */
  protected FramentDynamicRangBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, SmartRefreshLayout load, ShimmerRecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.load = load;
    this.listView = listView;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters and the new view is returned unattached.
   */
  @NonNull
  public static FramentDynamicRangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentDynamicRangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramentDynamicRangBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.frament_dynamic_rang, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is unattached and has no parent layout
   * parameters.
   */
  @NonNull
  public static FramentDynamicRangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentDynamicRangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FramentDynamicRangBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.frament_dynamic_rang, null, false, component);
  }

  /**
   * Expects a view inflated from frament_dynamic_rang; the library's result is cast to this type.
   */
  public static FramentDynamicRangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentDynamicRangBinding bind(@NonNull View view, @Nullable Object component) {
    return (FramentDynamicRangBinding)bind(component, view, cn.com.wellevia.R.layout.frament_dynamic_rang);
  }
}
