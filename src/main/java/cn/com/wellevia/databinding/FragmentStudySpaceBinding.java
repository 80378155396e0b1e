/*
 * Gives typed access to the views of the fragment_study_space layout, which mixes three
 * RecyclerViews, two CircularProgressView rings, a ScrollView, a SmartRefreshLayout and a
 * CommonWebView. It declares no layout variables, so it carries only view references. The inflate
 * overloads create the tree from R.layout.fragment_study_space and the bind overloads wrap an
 * existing one. Overloads lacking a component argument insert
 * DataBindingUtil.getDefaultComponent() and forward. All fields are final, so the protected
 * constructor is the only place they are written.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.module.common.widget.CommonWebView;
import cn.com.wellevia.utils.CircularProgressView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Callers obtain instances from the static inflate and bind factories, since the constructor is
 * protected.
 */
public abstract class FragmentStudySpaceBinding extends ViewDataBinding {
  /**
   * The five cards are named One to Five, but the fields and constructor arguments run
   * alphabetically (Five, Four, One, Three, Two). Keep this in mind when matching arguments to
   * fields.
   */
  public final CardView cardFive;

  public final CardView cardFour;

  public final CardView cardOne;

  public final CardView cardThree;

  public final CardView cardTwo;

  /**
   * Three list views sit in this layout: classList, listQuestion and studyList. The caller still
   * has to set the adapter and layout manager on each one.
   */
  public final RecyclerView classList;

  /**
   * Typed as plain View, so only base View calls such as setVisibility work on it without a cast.
   * The same holds for explainAll, the guide views, point, progressBg and viewSwitchClass.
   */
  public final View courseDivide;

  public final View explainAll;

  public final View guideProgress;

  public final View guideQuestion;

  public final View guideQuestionAll;

  public final ImageView ivClassMore;

  public final ImageView ivCourseFace;

  public final ImageView ivCourseMore;

  public final ImageView ivExplainFace;

  public final ImageView ivExplainMore;

  public final ImageView ivHint;

  public final ImageView ivQuestionMore;

  public final ImageView ivSignature;

  public final ImageView ivStudyNews;

  public final RecyclerView listQuestion;

  public final LinearLayout lnCommitQuestion;

  public final LinearLayout lnGoCourse;

  /**
   * Pull-to-refresh container from the SmartRefresh library, held with its own type so its refresh
   * API is reachable directly.
   */
  public final SmartRefreshLayout load;

  public final View point;

  public final View progressBg;

  /**
   * Custom ring view from cn.com.wellevia.utils; each of the two rings has its own field, so they
   * can be updated separately.
   */
  public final CircularProgressView progressQuestion;

  public final CircularProgressView progressStudy;

  /**
   * Typed as ScrollView, so callers can scroll it or read its position without a cast.
   */
  public final ScrollView scroll;

  public final RecyclerView studyList;

  public final TextView tvAskQuestion;

  public final TextView tvClass;

  public final TextView tvCourseMore;

  public final TextView tvCourseName;

  public final TextView tvCourseQuestion;

  public final TextView tvCourseTime;

  public final TextView tvCourseTitle;

  public final TextView tvDailyProgress;

  public final TextView tvExplainEmpty;

  public final TextView tvExplainMore;

  public final TextView tvExplainName;

  public final TextView tvExplainTitle;

  public final TextView tvQuestionMore;

  public final TextView tvQuestionNum;

  public final TextView tvQuestionPercent;

  public final TextView tvQuestionProgress;

  public final TextView tvQuestionTitle;

  public final TextView tvSchedule;

  public final TextView tvStudyNum;

  public final TextView tvStudyPercent;

  public final View viewSwitchClass;

  /**
   * Held as CommonWebView rather than a base type, so no cast is needed to use it.
   */
  public final CommonWebView web;

  /**
   * Fifty-two view arguments follow the alphabetical field order. With twenty TextViews among
   * them, one argument out of place still compiles and silently binds the wrong view.
   */
  protected FragmentStudySpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFive, CardView cardFour, CardView cardOne, CardView cardThree, CardView cardTwo,
      RecyclerView classList, View courseDivide, View explainAll, View guideProgress,
      View guideQuestion, View guideQuestionAll, ImageView ivClassMore, ImageView ivCourseFace,
      ImageView ivCourseMore, ImageView ivExplainFace, ImageView ivExplainMore, ImageView ivHint,
      ImageView ivQuestionMore, ImageView ivSignature, ImageView ivStudyNews,
      RecyclerView listQuestion, LinearLayout lnCommitQuestion, LinearLayout lnGoCourse,
      SmartRefreshLayout load, View point, View progressBg, CircularProgressView progressQuestion,
      CircularProgressView progressStudy, ScrollView scroll, RecyclerView studyList,
      TextView tvAskQuestion, TextView tvClass, TextView tvCourseMore, TextView tvCourseName,
      TextView tvCourseQuestion, TextView tvCourseTime, TextView tvCourseTitle,
      TextView tvDailyProgress, TextView tvExplainEmpty, TextView tvExplainMore,
      TextView tvExplainName, TextView tvExplainTitle, TextView tvQuestionMore,
      TextView tvQuestionNum, TextView tvQuestionPercent, TextView tvQuestionProgress,
      TextView tvQuestionTitle, TextView tvSchedule, TextView tvStudyNum,
      TextView tvStudyPercent, View viewSwitchClass, CommonWebView web) {
    // Runs before the assignments, as Java requires; the local field count is handed on to
    // ViewDataBinding even though this class declares no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFive = cardFive;
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.classList = classList;
    this.courseDivide = courseDivide;
    this.explainAll = explainAll;
    this.guideProgress = guideProgress;
    this.guideQuestion = guideQuestion;
    this.guideQuestionAll = guideQuestionAll;
    this.ivClassMore = ivClassMore;
    this.ivCourseFace = ivCourseFace;
    this.ivCourseMore = ivCourseMore;
    this.ivExplainFace = ivExplainFace;
    this.ivExplainMore = ivExplainMore;
    this.ivHint = ivHint;
    this.ivQuestionMore = ivQuestionMore;
    this.ivSignature = ivSignature;
    this.ivStudyNews = ivStudyNews;
    this.listQuestion = listQuestion;
    this.lnCommitQuestion = lnCommitQuestion;
    this.lnGoCourse = lnGoCourse;
    this.load = load;
    this.point = point;
    this.progressBg = progressBg;
    this.progressQuestion = progressQuestion;
    this.progressStudy = progressStudy;
    this.scroll = scroll;
    this.studyList = studyList;
    this.tvAskQuestion = tvAskQuestion;
    this.tvClass = tvClass;
    this.tvCourseMore = tvCourseMore;
    this.tvCourseName = tvCourseName;
    this.tvCourseQuestion = tvCourseQuestion;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDailyProgress = tvDailyProgress;
    this.tvExplainEmpty = tvExplainEmpty;
    this.tvExplainMore = tvExplainMore;
    this.tvExplainName = tvExplainName;
    this.tvExplainTitle = tvExplainTitle;
    this.tvQuestionMore = tvQuestionMore;
    this.tvQuestionNum = tvQuestionNum;
    this.tvQuestionPercent = tvQuestionPercent;
    this.tvQuestionProgress = tvQuestionProgress;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSchedule = tvSchedule;
    this.tvStudyNum = tvStudyNum;
    this.tvStudyPercent = tvStudyPercent;
    this.viewSwitchClass = viewSwitchClass;
    this.web = web;
  }

  /**
   * The parent lends layout params; attachToRoot decides whether the inflater also adds the new
   * root to it.
   */
  @NonNull
  public static FragmentStudySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_study_space is fixed here, so this class can only inflate that one layout.
    return ViewDataBinding.<FragmentStudySpaceBinding>inflateInternal(inflater, R.layout.fragment_study_space, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless route: the overload below passes null and false, so the root gets no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudySpaceBinding>inflateInternal(inflater, R.layout.fragment_study_space, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating. It should be the root of
   * fragment_study_space, because that layout id is what gets passed on.
   */
  public static FragmentStudySpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudySpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed since the base bind is typed as ViewDataBinding.
    return (FragmentStudySpaceBinding)bind(component, view, R.layout.fragment_study_space);
  }
}
