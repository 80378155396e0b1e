/*
 * Binds the activity_write_qq layout to a typed reference for its one id'd view, the EditText
 * etQq. Callers either inflate the layout with an inflate overload or attach to an existing view
 * with bind. Each overload without a component forwards with DataBindingUtil's default component
 * to the deprecated overload, which hands the layout id to ViewDataBinding.
 * ActivityWriteQqBindingImpl passes the EditText through the protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWriteQqBinding extends ViewDataBinding {
  @NonNull
  public final EditText etQq;

  /**
   * The Impl passes 0 for _localFieldCount because no fields of this layout are observed.
   */
  protected ActivityWriteQqBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etQq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQq = etQq;
  }

  @NonNull
  public static ActivityWriteQqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteQqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has effect only with a non-null root. With a null root the tree is returned
    // without a parent.
    return ViewDataBinding.<ActivityWriteQqBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_write_qq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteQqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteQqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with a null parent, so the root gets no parent-derived layout params.
    return ViewDataBinding.<ActivityWriteQqBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_write_qq, null, false, component);
  }

  public static ActivityWriteQqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteQqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_write_qq.
    return (ActivityWriteQqBinding)bind(component, view, cn.com.wellevia.R.layout.activity_write_qq);
  }
}
