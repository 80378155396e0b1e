/*
 * Holds typed references to the three views of the item_head_nav layout: a face image, a name text
 * view and the LinearLayout lnNav. It declares no binding variables, so callers fill the views
 * directly through these fields. Instances come from the static inflate or bind factories, which
 * pass the layout resource to ViewDataBinding and return the concrete subclass it builds.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class ItemHeadNavBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final LinearLayout lnNav;

  @NonNull
  public final TextView tvName;

  /**
   * Views arrive already located by the subclass; each one is stored once and never reassigned.
   */
  protected ItemHeadNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFace, LinearLayout lnNav, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFace = ivFace;
    this.lnNav = lnNav;
    this.tvName = tvName;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemHeadNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeadNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeadNavBinding>inflateInternal(inflater, R.layout.item_head_nav, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is detached.
   */
  @NonNull
  public static ItemHeadNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeadNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeadNavBinding>inflateInternal(inflater, R.layout.item_head_nav, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_head_nav; the two-argument form casts the base result
   * to this type.
   */
  @NonNull
  public static ItemHeadNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeadNavBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeadNavBinding)bind(component, view, R.layout.item_head_nav);
  }
}
