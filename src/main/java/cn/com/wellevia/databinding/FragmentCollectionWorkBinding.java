/*
 * Holds direct references to three views of the fragment_collection_work layout: a frame
 * container, a list and a SmartRefreshLayout. Static inflate and bind methods create instances.
 * The overloads without a component use DataBindingUtil's default one and forward to the
 * deprecated versions, which pass the layout id to ViewDataBinding. A subclass fills the final
 * fields through the protected constructor.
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
 * Abstract: a subclass locates the three views in the inflated tree, and callers use the static
 * methods.
 */
public abstract class FragmentCollectionWorkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final SmartRefreshLayout load;

  /**
   * Each view has a distinct type here, so a wrong parameter order in a subclass would show up as
   * a ClassCastException rather than a silent mix-up.
   */
  protected FragmentCollectionWorkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RecyclerView courseList,
      SmartRefreshLayout load) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.courseList = courseList;
    this.load = load;
  }

  @NonNull
  public static FragmentCollectionWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree joins root; when false, root only shapes the top view's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionWorkBinding>inflateInternal(inflater, R.layout.fragment_collection_work, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root view into a container.
    return ViewDataBinding.<FragmentCollectionWorkBinding>inflateInternal(inflater, R.layout.fragment_collection_work, null, false, component);
  }

  public static FragmentCollectionWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // Chooses the binding by the fragment_collection_work id; view should be the top of a tree
    // from that layout.
    return (FragmentCollectionWorkBinding)bind(component, view, R.layout.fragment_collection_work);
  }
}
