/*
 * Holds typed references to the views of the user-info screen layout and to the UserInfoActivity
 * they display, and offers static inflate and bind entry points that build or attach a binding for
 * R.layout.activity_user_info. Subclasses fill the view fields through the protected constructor
 * and implement setViewModel, which stores the activity that later binding passes read. Callers
 * get an instance from inflate or bind, then set the view model so the views can be filled.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity;
import cn.com.wellevia.widget.GradientTabLayout;
import cn.com.wellevia.widget.LabelsView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout exception;

  @NonNull
  public final ImageView imShare;

  @NonNull
  public final ImageView imTitleHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final GradientTabLayout tabLayout;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvObserve;

  @NonNull
  public final TextView tvObserveCount;

  @NonNull
  public final TextView tvTitleAttention;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The screen object that binding passes read from. It starts null, and in the code shown only
   * setViewModel writes it. getViewModel returns whatever was last stored, null included.
   */
  @Bindable
  protected UserInfoActivity mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ActivityUserInfoBindingImpl passes 4. Each view argument is stored once in a final field, so
   * the references stay fixed for the binding's lifetime. Later passes change only what the views
   * show.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout exception, ImageView imShare, ImageView imTitleHead,
      ImageView ivBack, ImageView ivHead, ImageView ivSex, LabelsView labels,
      GradientTabLayout tabLayout, TextView tvAttention, TextView tvDesc, TextView tvFans,
      TextView tvFansCount, TextView tvLike, TextView tvLikeCount, TextView tvName,
      TextView tvObserve, TextView tvObserveCount, TextView tvTitleAttention, TextView tvTitleName,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.exception = exception;
    this.imShare = imShare;
    this.imTitleHead = imTitleHead;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.labels = labels;
    this.tabLayout = tabLayout;
    this.tvAttention = tvAttention;
    this.tvDesc = tvDesc;
    this.tvFans = tvFans;
    this.tvFansCount = tvFansCount;
    this.tvLike = tvLike;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvObserve = tvObserve;
    this.tvObserveCount = tvObserveCount;
    this.tvTitleAttention = tvTitleAttention;
    this.tvTitleName = tvTitleName;
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the object and schedule a rebind. Passing null makes the next pass fill
   * the views with default values instead of the activity's data.
   */
  public abstract void setViewModel(@Nullable UserInfoActivity viewModel);

  @Nullable
  public UserInfoActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_user_info and wraps the new view tree. When attachToRoot is true
    // the tree is added to root; otherwise root, if given, only supplies layout parameters.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached anywhere and gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_user_info tree. The result is the
    // binding produced for that layout id.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
