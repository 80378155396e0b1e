/*
 * Holds a typed reference to the single TextView tv of the item_head_self layout, which declares
 * no binding variables, so callers set its text directly. Instances come from the static inflate
 * or bind factories, which pass the layout resource to ViewDataBinding and return the concrete
 * subclass it builds.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class ItemHeadSelfBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * tv arrives already located by the subclass and is never reassigned.
   */
  protected ItemHeadSelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemHeadSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeadSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeadSelfBinding>inflateInternal(inflater, R.layout.item_head_self, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is detached.
   */
  @NonNull
  public static ItemHeadSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeadSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeadSelfBinding>inflateInternal(inflater, R.layout.item_head_self, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_head_self; the two-argument form casts the base result
   * to this type.
   */
  @NonNull
  public static ItemHeadSelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeadSelfBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeadSelfBinding)bind(component, view, R.layout.item_head_self);
  }
}
