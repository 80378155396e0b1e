/*
 * Holds the three views of item_study_function, ivTab, lnTab and tvTab, with no layout variables.
 * Instances come from the inflate overloads or from bind on an already-inflated view, and every
 * path resolves to the item_study_function layout id. The default component is used unless a
 * deprecated overload passes one.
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

public abstract class ItemStudyFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTab;

  /**
   * lnTab is slot 0 in the implementation, which is the root of the layout, so it is the same view
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout lnTab;

  @NonNull
  public final TextView tvTab;

  /**
   * The parameter order is ivTab, lnTab, tvTab. This differs from the slot order in the
   * implementation, where lnTab is slot 0, so callers must follow this signature and not the slot
   * numbers.
   */
  protected ItemStudyFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTab, LinearLayout lnTab, TextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab = ivTab;
    this.lnTab = lnTab;
    this.tvTab = tvTab;
  }

  @NonNull
  public static ItemStudyFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudyFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with this layout id, which selects the binding.
    return ViewDataBinding.<ItemStudyFunctionBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_study_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudyFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudyFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, and the view is not attached.
    return ViewDataBinding.<ItemStudyFunctionBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_study_function, null, false, component);
  }

  /**
   * The view must be the root of an item_study_function inflation, or the cast below fails.
   */
  public static ItemStudyFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudyFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStudyFunctionBinding)bind(component, view, cn.com.wellevia.R.layout.item_study_function);
  }
}
