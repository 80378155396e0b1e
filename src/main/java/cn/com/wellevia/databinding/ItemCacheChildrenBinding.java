/*
 * Declares the typed view fields for the item_cache_children layout: a container, two images and
 * two texts. It also provides the static entry points that inflate that layout or bind an existing
 * view of it. Each inflate and bind overload without a component fills in the default component
 * and forwards to the overload with one. Those overloads pass the layout id to ViewDataBinding,
 * which builds the concrete subclass.
 */
package cn.com.wellevia.databinding;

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

/**
 * Abstract so that callers hold this type while the implementation subclass fills in the views.
 */
public abstract class ItemCacheChildrenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments come in the order of the layout's fields. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ItemCacheChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView ivPlay, ImageView ivState, TextView tvState, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivPlay = ivPlay;
    this.ivState = ivState;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true the row is added to root; when false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemCacheChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCacheChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id is what selects this layout; the result is cast to this type by the
    // generic call.
    return ViewDataBinding.<ItemCacheChildrenBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_cache_children, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCacheChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root view has no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCacheChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parented form with root null and attachToRoot false.
    return ViewDataBinding.<ItemCacheChildrenBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_cache_children, null, false, component);
  }

  /**
   * The view must be the root of an item_cache_children layout; it is not inflated again.
   */
  public static ItemCacheChildrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCacheChildrenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was built from this layout id.
    return (ItemCacheChildrenBinding)bind(component, view, cn.com.wellevia.R.layout.item_cache_children);
  }
}
