/*
 * Exposes the devil layout's RecyclerView as a public final field and provides static factories
 * that either inflate activity_devil or bind an existing view to it. Each public factory without a
 * component argument forwards to its deprecated overload and passes DataBindingUtil's default
 * component. Those overloads call ViewDataBinding's inflateInternal or bind with the layout id,
 * and the concrete subclass supplies the RecyclerView through the protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDevilBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView devilList;

  /**
   * Called only by the concrete subclass, which passes the RecyclerView it found in the inflated
   * tree.
   */
  protected ActivityDevilBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView devilList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devilList = devilList;
  }

  @NonNull
  public static ActivityDevilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevilBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_devil, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevilBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityDevilBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_devil, null, false, component);
  }

  public static ActivityDevilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevilBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_devil instead of inflating a new one.
    return (ActivityDevilBinding)bind(component, view, cn.com.wellevia.R.layout.activity_devil);
  }
}
