/*
 * Declares the three text views of the item_class_inform layout and the static methods that
 * inflate it or bind an existing view of it. The overloads without a component forward with the
 * default component. The overloads with a component pass the layout id to ViewDataBinding, which
 * returns the concrete subclass.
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
 * Callers hold this abstract type; the implementation subclass supplies the three texts, and the
 * root has no field here.
 */
public abstract class ItemClassInformBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three texts are stored in the order the layout lists them.
   */
  protected ItemClassInformBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDesc, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the row is not added.
   */
  @NonNull
  public static ItemClassInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what to inflate; the generic call casts the result to this type.
    return ViewDataBinding.<ItemClassInformBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_class_inform, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassInformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as if root were null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClassInformBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_class_inform, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_class_inform instead of inflating again.
   */
  public static ItemClassInformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassInformBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view came from this layout id.
    return (ItemClassInformBinding)bind(component, view, cn.com.wellevia.R.layout.item_class_inform);
  }
}
