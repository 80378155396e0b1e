/*
 * Holds direct references to the eleven views of the fragment_class_home layout, and has static
 * methods that get an instance either by inflating that layout or by binding a view already
 * inflated from it. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated twin. The twin passes the layout id to ViewDataBinding,
 * and a subclass then fills the final fields through the protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.module.common.widget.CommonWebView;
import cn.com.wellevia.widget.GradientTabLayout;

/**
 * Abstract because a subclass must locate the views in the inflated tree and hand them to the
 * constructor; callers get instances only from the static inflate and bind methods.
 */
public abstract class FragmentClassHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ImageView ivClassMore;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivStudyNews;

  @NonNull
  public final GradientTabLayout tabLayout;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvScheduleUnread;

  @NonNull
  public final TextView tvStudyUnread;

  @NonNull
  public final View viewSwitchClass;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final CommonWebView web;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The order of the view
   * parameters must match the subclass's casts: swapping two of the same type, such as the three
   * ImageViews, would still compile but bind the wrong views.
   */
  protected FragmentClassHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTab, ImageView ivClassMore, ImageView ivSchedule, ImageView ivStudyNews,
      GradientTabLayout tabLayout, TextView tvClass, TextView tvScheduleUnread,
      TextView tvStudyUnread, View viewSwitchClass, ViewPager vp, CommonWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTab = clTab;
    this.ivClassMore = ivClassMore;
    this.ivSchedule = ivSchedule;
    this.ivStudyNews = ivStudyNews;
    this.tabLayout = tabLayout;
    this.tvClass = tvClass;
    this.tvScheduleUnread = tvScheduleUnread;
    this.tvStudyUnread = tvStudyUnread;
    this.viewSwitchClass = viewSwitchClass;
    this.vp = vp;
    this.web = web;
  }

  @NonNull
  public static FragmentClassHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassHomeBinding>inflateInternal(inflater, R.layout.fragment_class_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the top view gets no layout parameters from a
    // container until a caller adds it to one.
    return ViewDataBinding.<FragmentClassHomeBinding>inflateInternal(inflater, R.layout.fragment_class_home, null, false, component);
  }

  public static FragmentClassHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Selects the binding by the fixed fragment_class_home id, so view is expected to be the top
    // of a tree inflated from that layout.
    return (FragmentClassHomeBinding)bind(component, view, R.layout.fragment_class_home);
  }
}
