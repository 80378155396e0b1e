/*
 * Typed handle on the activity_class_inform_history layout: the frContainer FrameLayout, the
 * SmartRefreshLayout load and the RecyclerView listView. Instances come from the inflate overloads
 * or from bind on a view already inflated from that layout. ActivityClassInformHistoryBindingImpl
 * supplies the field values.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClassInformHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final RecyclerView listView;

  /**
   * Views are assigned once here into final fields, so a binding always refers to the views of a
   * single inflation.
   */
  protected ActivityClassInformHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frContainer, SmartRefreshLayout load, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
    this.load = load;
    this.listView = listView;
  }

  @NonNull
  public static ActivityClassInformHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root supplies layout params without the view
    // being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassInformHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassInformHistoryBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_class_inform_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassInformHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassInformHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach means the root view comes back unattached.
    return ViewDataBinding.<ActivityClassInformHistoryBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_class_inform_history, null, false, component);
  }

  public static ActivityClassInformHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassInformHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_class_inform_history.
    return (ActivityClassInformHistoryBinding)bind(component, view, cn.com.wellevia.R.layout.activity_class_inform_history);
  }
}
