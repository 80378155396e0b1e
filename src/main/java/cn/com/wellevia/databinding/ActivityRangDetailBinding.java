/*
 * Defines the binding for R.layout.activity_rang_detail: references to an exception container, a
 * list and its refresh layout, with no bindable variables. Instances come from the static inflate
 * and bind factories. The non-deprecated factories supply DataBindingUtil's default component and
 * forward to the deprecated overloads, which call ViewDataBinding directly.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRangDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout exception;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout load;

  /**
   * Takes the three views already found by the subclass and forwards the local field count, which
   * the subclass passes as 0.
   */
  protected ActivityRangDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout exception, RecyclerView listView, SmartRefreshLayout load) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exception = exception;
    this.listView = listView;
    this.load = load;
  }

  @NonNull
  public static ActivityRangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller attaches
    // the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRangDetailBinding>inflateInternal(inflater, R.layout.activity_rang_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRangDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view's layout parameters from XML are not applied
    // until it is added to a container.
    return ViewDataBinding.<ActivityRangDetailBinding>inflateInternal(inflater, R.layout.activity_rang_detail, null, false, component);
  }

  @NonNull
  public static ActivityRangDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRangDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.activity_rang_detail.
    return (ActivityRangDetailBinding)bind(component, view, R.layout.activity_rang_detail);
  }
}
