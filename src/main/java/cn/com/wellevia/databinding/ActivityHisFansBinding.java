/*
 * Exposes a FrameLayout, a RecyclerView and a SmartRefreshLayout from activity_his_fans as typed
 * final fields, with static factories that inflate the layout or bind an existing root. The
 * factories end in the base ViewDataBinding helpers with R.layout.activity_his_fans, and
 * ActivityHisFansBindingImpl supplies the views.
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

/**
 * Abstract, so instances come only from the factories, and each field is final and set once.
 */
public abstract class ActivityHisFansBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout load;

  /**
   * The views arrive in field order, and _localFieldCount is forwarded unchanged; the subclass
   * passes 0.
   */
  protected ActivityHisFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView listView, SmartRefreshLayout load) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.listView = listView;
    this.load = load;
  }

  @NonNull
  public static ActivityHisFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHisFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<ActivityHisFansBinding>inflateInternal(inflater, R.layout.activity_his_fans, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHisFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHisFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached under a null parent, so the layout_ attributes on the root are not
    // resolved.
    return ViewDataBinding.<ActivityHisFansBinding>inflateInternal(inflater, R.layout.activity_his_fans, null, false, component);
  }

  public static ActivityHisFansBinding bind(@NonNull View view) {
    // Wraps an existing root of activity_his_fans. The two-argument form casts the base helper's
    // result to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHisFansBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHisFansBinding)bind(component, view, R.layout.activity_his_fans);
  }
}
