/*
 * Exposes the message layout's MagicIndicator and ViewPager as public final fields and offers
 * static factories for activity_message. A factory without a component argument forwards
 * DataBindingUtil's default component to its deprecated overload. That overload reaches
 * ViewDataBinding's inflateInternal when inflating, or bind when wrapping an existing view. The
 * concrete subclass locates both views and passes them through the protected constructor, so both
 * fields are set once and never reassigned.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  /**
   * Found by the magic_indicator id during mapping.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Found by the viewpager id during mapping.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * The argument order, indicator then pager, matches the slot order 1 and 2 used by the subclass.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicIndicator, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned tree is detached.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_message, null, false, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_message instead of inflating again.
    return (ActivityMessageBinding)bind(component, view, cn.com.wellevia.R.layout.activity_message);
  }
}
