/*
 * Gives typed access to the views of the fragment_course_detail layout and holds a bindable
 * CourseDetailViewModel for it. The views include text views for titles, prices, counts and
 * actions, image views, three RecyclerViews, a SmartRefreshLayout, a RelativeLayout and a
 * CommonWebView. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, attached to a parent or detached, and bind wraps an existing
 * view of that layout. Overloads without a component use DataBindingUtil's default component. The
 * view fields are fixed once the protected constructor runs. The view model lives in a protected
 * field that a subclass writes through setViewModel and anyone reads through getViewModel.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.wellevia.module.common.widget.CommonWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseCategoryMore;

  @NonNull
  public final TextView courseCategoryTitle;

  @NonNull
  public final TextView courseIntroduceTitle;

  @NonNull
  public final ImageView ivPriceBg;

  @NonNull
  public final ImageView ivTeacherAvatar;

  /**
   * One of three RecyclerViews in this layout, alongside questionlist and tagList.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout load;

  /**
   * A RelativeLayout, not a TextView like the question title fields around it.
   */
  @NonNull
  public final RelativeLayout moduleQuestion;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView questionTitleMore;

  @NonNull
  public final RecyclerView questionlist;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvLearnCount;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView vipDescription;

  @NonNull
  public final TextView vipPrice;

  /**
   * The app's own CommonWebView type, exposed directly so callers can use its methods without a
   * cast.
   */
  @NonNull
  public final CommonWebView web;

  @Bindable
  protected cn.com.wellevia.player.viewmodel.CourseDetailViewModel mViewModel;

  /**
   * Twenty-four views are passed positionally, from courseCategoryMore to web, in the same order
   * as the field declarations. Several neighbouring parameters share the TextView type, so passing
   * two of them in swapped order still compiles but binds the wrong views.
   */
  protected FragmentCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView courseCategoryMore, TextView courseCategoryTitle, TextView courseIntroduceTitle, ImageView ivPriceBg, ImageView ivTeacherAvatar, RecyclerView list, SmartRefreshLayout load, RelativeLayout moduleQuestion, TextView questionTitle, TextView questionTitleMore, RecyclerView questionlist, RecyclerView tagList, TextView tvCache, TextView tvCollect, TextView tvCourseName, TextView tvDislike, TextView tvLearnCount, TextView tvPeriod, TextView tvPrice, TextView tvShare, TextView tvTeacherName, TextView vipDescription, TextView vipPrice, CommonWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseCategoryMore = courseCategoryMore;
    this.courseCategoryTitle = courseCategoryTitle;
    this.courseIntroduceTitle = courseIntroduceTitle;
    this.ivPriceBg = ivPriceBg;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.list = list;
    this.load = load;
    this.moduleQuestion = moduleQuestion;
    this.questionTitle = questionTitle;
    this.questionTitleMore = questionTitleMore;
    this.questionlist = questionlist;
    this.tagList = tagList;
    this.tvCache = tvCache;
    this.tvCollect = tvCollect;
    this.tvCourseName = tvCourseName;
    this.tvDislike = tvDislike;
    this.tvLearnCount = tvLearnCount;
    this.tvPeriod = tvPeriod;
    this.tvPrice = tvPrice;
    this.tvShare = tvShare;
    this.tvTeacherName = tvTeacherName;
    this.vipDescription = vipDescription;
    this.vipPrice = vipPrice;
    this.web = web;
  }

  /**
   * Abstract, so each concrete binding decides how storing the model marks the binding for
   * rebinding.
   */
  public abstract void setViewModel(@Nullable cn.com.wellevia.player.viewmodel.CourseDetailViewModel viewModel);

  @Nullable
  public cn.com.wellevia.player.viewmodel.CourseDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root view of the layout is added to root.
    return ViewDataBinding.<FragmentCourseDetailBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false for attachToRoot, so the caller attaches the result.
    return ViewDataBinding.<FragmentCourseDetailBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_course_detail, null, false, component);
  }

  public static FragmentCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_course_detail; the cast depends on that layout
    // id.
    return (FragmentCourseDetailBinding)bind(component, view, cn.com.wellevia.R.layout.fragment_course_detail);
  }
}
