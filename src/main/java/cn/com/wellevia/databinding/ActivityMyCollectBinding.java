/*
 * Exposes the collect screen's GradientTabLayout and ViewPager as public final fields and offers
 * static factories for activity_my_collect. Each factory without a component argument hands
 * DataBindingUtil's default component to a deprecated overload. That overload calls
 * ViewDataBinding's inflateInternal to inflate, or bind to wrap a view that already exists. The
 * concrete subclass finds both views in the tree and supplies them through the protected
 * constructor, which sets each field exactly once.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import cn.com.wellevia.widget.GradientTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyCollectBinding extends ViewDataBinding {
  /**
   * Found by the tab_layout id during mapping.
   */
  @NonNull
  public final GradientTabLayout tabLayout;

  /**
   * Found by the viewpager id during mapping.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Tab layout first, then pager, matching slots 1 and 2 used by the subclass.
   */
  protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, GradientTabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the tree joins root; when it is false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_my_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag leave the inflated tree unattached.
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_my_collect, null, false, component);
  }

  public static ActivityMyCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_my_collect rather than inflating a new one.
    return (ActivityMyCollectBinding)bind(component, view, cn.com.wellevia.R.layout.activity_my_collect);
  }
}
