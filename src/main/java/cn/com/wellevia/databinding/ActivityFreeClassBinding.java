/*
 * Exposes an XBanner, a SmartRefreshLayout, a GradientTabLayout and a ViewPager from
 * activity_free_class as typed final fields, with static factories that inflate the layout or bind
 * an existing root. Every factory reaches the base ViewDataBinding helpers with
 * R.layout.activity_free_class, and ActivityFreeClassBindingImpl supplies the views through the
 * protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.widget.GradientTabLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

/**
 * Abstract, so instances come only from the factories, and each field is set once in the
 * constructor.
 */
public abstract class ActivityFreeClassBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final GradientTabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The views arrive in field order. _localFieldCount is forwarded unchanged, and the subclass
   * passes 0.
   */
  protected ActivityFreeClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner banner, SmartRefreshLayout load, GradientTabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.load = load;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityFreeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated view stays outside root, and root only supplies
    // layout params.
    return ViewDataBinding.<ActivityFreeClassBinding>inflateInternal(inflater, R.layout.activity_free_class, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated detached, and the layout_ attributes on its root are
    // not resolved.
    return ViewDataBinding.<ActivityFreeClassBinding>inflateInternal(inflater, R.layout.activity_free_class, null, false, component);
  }

  public static ActivityFreeClassBinding bind(@NonNull View view) {
    // Wraps an existing root of activity_free_class. The two-argument form casts the base helper's
    // result to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreeClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFreeClassBinding)bind(component, view, R.layout.activity_free_class);
  }
}
