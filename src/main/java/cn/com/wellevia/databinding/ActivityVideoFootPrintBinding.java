/*
 * Exposes the refresh container, the frame and the list view of the video footprint layout as
 * fields, and offers static inflate and bind entry points for R.layout.activity_video_foot_print.
 * The layout takes no view model, so callers only use the view references after inflating or
 * binding.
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

public abstract class ActivityVideoFootPrintBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout load;

  /**
   * The view references are stored once in final fields. _localFieldCount is the number of
   * observable slots; the subclass shown passes 0.
   */
  protected ActivityVideoFootPrintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RecyclerView listView,
      SmartRefreshLayout load) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.listView = listView;
    this.load = load;
  }

  @NonNull
  public static ActivityVideoFootPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFootPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_video_foot_print. When attachToRoot is true the tree is added to
    // root; otherwise root, if given, only supplies layout parameters.
    return ViewDataBinding.<ActivityVideoFootPrintBinding>inflateInternal(inflater, R.layout.activity_video_foot_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoFootPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFootPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is not attached and gets no container layout
    // parameters.
    return ViewDataBinding.<ActivityVideoFootPrintBinding>inflateInternal(inflater, R.layout.activity_video_foot_print, null, false, component);
  }

  public static ActivityVideoFootPrintBinding bind(@NonNull View view) {
    // Binds a tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoFootPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_video_foot_print tree.
    return (ActivityVideoFootPrintBinding)bind(component, view, R.layout.activity_video_foot_print);
  }
}
