/*
 * Declares typed view fields for the item_mine_learn_area layout, plus static entry points that
 * inflate or bind it. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding.inflateInternal or bind. The three view fields are final and are set once in the
 * constructor, so a subclass must supply all of them.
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

public abstract class ItemMineLearnAreaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final LinearLayout lnTab;

  @NonNull
  public final TextView tvTab;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the three views are
   * stored exactly as passed.
   */
  protected ItemMineLearnAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTab, LinearLayout lnTab, TextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab = ivTab;
    this.lnTab = lnTab;
    this.tvTab = tvTab;
  }

  @NonNull
  public static ItemMineLearnAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so the deprecated overload below does the real work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineLearnAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with root null, layout params
    // from a parent are not applied.
    return ViewDataBinding.<ItemMineLearnAreaBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_mine_learn_area, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineLearnAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineLearnAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMineLearnAreaBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_mine_learn_area, null, false, component);
  }

  public static ItemMineLearnAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineLearnAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call resolves the binding for this layout id, and the result is cast to this
    // type.
    return (ItemMineLearnAreaBinding)bind(component, view, cn.com.wellevia.R.layout.item_mine_learn_area);
  }
}
