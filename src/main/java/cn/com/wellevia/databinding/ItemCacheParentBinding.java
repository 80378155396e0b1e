/*
 * Exposes the three views of the item_cache_parent layout (one image and two texts) and offers
 * static factories to inflate the layout or wrap an existing one. The shorter overloads supply the
 * default component and forward to the longer ones. Those pass the layout id to ViewDataBinding,
 * which returns the concrete subclass.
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
 * Abstract type callers use; the implementation subclass supplies the views, and the root is not
 * exposed as a field.
 */
public abstract class ItemCacheParentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * The image and two texts are stored in the order the layout declares them.
   */
  protected ItemCacheParentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAll, TextView tvNumber, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAll = ivAll;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters and the row is not added.
   */
  @NonNull
  public static ItemCacheParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCacheParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what to inflate; the generic call casts the result to this type.
    return ViewDataBinding.<ItemCacheParentBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_cache_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCacheParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCacheParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCacheParentBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_cache_parent, null, false, component);
  }

  /**
   * For a view already inflated from item_cache_parent; no new views are created.
   */
  public static ItemCacheParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCacheParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from this layout id.
    return (ItemCacheParentBinding)bind(component, view, cn.com.wellevia.R.layout.item_cache_parent);
  }
}
