/*
 * Holds typed references to the two views of the item_home_adv layout: a CardView container and
 * the ImageView ivIcon inside it. The layout declares no variables, so callers load images through
 * these fields. Instances come from the static inflate or bind factories, which pass the layout
 * resource to ViewDataBinding and return the concrete subclass it builds.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class ItemHomeAdvBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Views arrive already located by the subclass and are stored once.
   */
  protected ItemHomeAdvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivIcon = ivIcon;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemHomeAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAdvBinding>inflateInternal(inflater, R.layout.item_home_adv, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is detached.
   */
  @NonNull
  public static ItemHomeAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAdvBinding>inflateInternal(inflater, R.layout.item_home_adv, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_home_adv; the two-argument form casts the base result
   * to this type.
   */
  @NonNull
  public static ItemHomeAdvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeAdvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeAdvBinding)bind(component, view, R.layout.item_home_adv);
  }
}
