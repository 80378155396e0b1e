/*
 * Exposes typed references to the four views of the item_rang_title layout, plus static entry
 * points that inflate the layout or wrap an existing view. The four views are a list, two linear
 * containers and a title. Each overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_rang_title, supplying DataBindingUtil.getDefaultComponent() when no component is
 * given. A subclass passes the views once through the protected constructor, and no variables are
 * declared.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;

public abstract class ItemRangTitleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout lnMore;

  @NonNull
  public final LinearLayout lnRang;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive as the list, then the two LinearLayouts, then the title, and a subclass must pass
   * them in exactly this order.
   */
  protected ItemRangTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, LinearLayout lnMore, LinearLayout lnRang, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.lnMore = lnMore;
    this.lnRang = lnRang;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component, and adds the root to parent only when attachToParent is true.
   */
  @NonNull
  public static ItemRangTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRangTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRangTitleBinding>inflateInternal(inflater, R.layout.item_rang_title,
    parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root comes back detached.
   */
  @NonNull
  public static ItemRangTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRangTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRangTitleBinding>inflateInternal(inflater, R.layout.item_rang_title,
    null, false, component);
  }

  /**
   * Binds to a root already inflated from item_rang_title instead of inflating a new one.
   */
  @NonNull
  public static ItemRangTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRangTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRangTitleBinding)bind(component, view, R.layout.item_rang_title);
  }
}
