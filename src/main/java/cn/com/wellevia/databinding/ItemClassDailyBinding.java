/*
 * Declares the views of the item_class_daily layout, two plain line views and four texts, with
 * static methods to inflate that layout or bind an existing one. The forms without a component
 * forward with the default component. The forms with a component pass the layout id to
 * ViewDataBinding, which returns the concrete subclass.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract type for callers; the implementation subclass fills the fields, and the root is not
 * among them.
 */
public abstract class ItemClassDailyBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two line views are typed as plain View, so no widget-specific calls are available on them
   * through this binding.
   */
  protected ItemClassDailyBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomLine, View topLine, TextView tvAddress, TextView tvDaily, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.topLine = topLine;
    this.tvAddress = tvAddress;
    this.tvDaily = tvDaily;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the row is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemClassDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and casts the result through the generic call.
    return ViewDataBinding.<ItemClassDailyBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_class_daily, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parented form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClassDailyBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_class_daily, null, false, component);
  }

  /**
   * The view must be the root of an item_class_daily layout.
   */
  public static ItemClassDailyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassDailyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views built from this layout id.
    return (ItemClassDailyBinding)bind(component, view, cn.com.wellevia.R.layout.item_class_daily);
  }
}
