/*
 * Exposes the fourteen views of the item_cache layout as final fields: one ProgressBar, three
 * LinearLayouts, four ImageViews and six TextViews. The inflate overloads create a new tree from
 * that layout, and bind wraps a tree that was inflated elsewhere. In both cases ViewDataBinding
 * finds the concrete subclass, which passes every view into the constructor. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCacheBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order of name, the same order in which the constructor
   * receives them, so a subclass must pass views in that sequence.
   */
  @NonNull
  public final ProgressBar bar;

  @NonNull
  public final LinearLayout conState;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivCache;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout lnContainer;

  @NonNull
  public final TextView tvBitrateTag;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEnterDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  /**
   * Assigns all fourteen views once. Swapping two arguments of the same type, such as two
   * TextViews, still compiles but binds the wrong view to a field.
   */
  protected ItemCacheBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar bar, LinearLayout conState, LinearLayout container, ImageView ivCache, ImageView ivCheck, ImageView ivFace, ImageView ivTop, LinearLayout lnContainer, TextView tvBitrateTag, TextView tvCache, TextView tvCount, TextView tvEnterDetail, TextView tvName, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.conState = conState;
    this.container = container;
    this.ivCache = ivCache;
    this.ivCheck = ivCheck;
    this.ivFace = ivFace;
    this.ivTop = ivTop;
    this.lnContainer = lnContainer;
    this.tvBitrateTag = tvBitrateTag;
    this.tvCache = tvCache;
    this.tvCount = tvCount;
    this.tvEnterDetail = tvEnterDetail;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters and
   * the item view is returned detached.
   */
  @NonNull
  public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCacheBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_cache, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is unattached and lacks parent-derived layout
   * parameters.
   */
  @NonNull
  public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCacheBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_cache, null, false, component);
  }

  /**
   * The view must come from item_cache, because the library's result is cast to ItemCacheBinding.
   */
  public static ItemCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCacheBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCacheBinding)bind(component, view, cn.com.wellevia.R.layout.item_cache);
  }
}
