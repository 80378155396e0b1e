/*
 * Typed handle on the activity_comment layout: the SmartRefreshLayout load, the RecyclerView
 * listView and the tvEmpty TextView. Callers inflate the layout or bind an existing view through
 * the static methods, which all pass the activity_comment layout id to ViewDataBinding. They then
 * use the final fields directly.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Fields are set in the order ActivityCommentBindingImpl passes its mapped views: load,
   * listView, tvEmpty.
   */
  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout load, RecyclerView listView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.load = load;
    this.listView = listView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Both convenience inflate overloads delegate with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_comment, null, false, component);
  }

  public static ActivityCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_comment; the result is cast to this type.
    return (ActivityCommentBinding)bind(component, view, cn.com.wellevia.R.layout.activity_comment);
  }
}
