/*
 * Exposes the note screen's close ImageView, GradientTabLayout and ViewPager as public final
 * fields and offers static factories for activity_my_note. Each factory without a component
 * argument supplies DataBindingUtil's default component to its deprecated overload. That overload
 * calls ViewDataBinding's inflateInternal to create a new tree, or bind to attach to a view that
 * already exists. The concrete subclass finds all three views and passes them in a fixed order
 * through the protected constructor, so each field is set once.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import cn.com.wellevia.widget.GradientTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyNoteBinding extends ViewDataBinding {
  /**
   * Found by the iv_close id during mapping.
   */
  @NonNull
  public final ImageView ivClose;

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
   * The argument order is close icon, tab layout, then pager, matching slots 1 to 3 in the
   * subclass.
   */
  protected ActivityMyNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, GradientTabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMyNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; when it is false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyNoteBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_my_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached tree.
    return ViewDataBinding.<ActivityMyNoteBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_my_note, null, false, component);
  }

  public static ActivityMyNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_my_note rather than inflating a new one.
    return (ActivityMyNoteBinding)bind(component, view, cn.com.wellevia.R.layout.activity_my_note);
  }
}
