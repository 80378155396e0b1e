/*
 * Holds typed references to the twenty-five id'd views of the activity_question_info layout, plus
 * one bindable QuestionInfoModel. It supplies factories that inflate that layout or bind a view
 * already inflated from it. A caller gets an instance from inflate or bind, then may hand it a
 * model through setViewModel and read it back with getViewModel. Every factory path ends in
 * ViewDataBinding's inflateInternal or bind with the same layout resource id, and the
 * default-component overloads delegate to the deprecated ones.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel;
import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQuestionInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout frLike;

  @NonNull
  public final ImageView imShare;

  @NonNull
  public final ImageView imTitleHead;

  @NonNull
  public final ImageView imTitleMores;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivEmoj;

  @NonNull
  public final ImageView ivHolderWork;

  @NonNull
  public final ImageView ivLikeRemind;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTitleAttention;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View viewHolderBg;

  @NonNull
  public final View viewTop;

  @Bindable
  protected QuestionInfoModel mViewModel;

  /**
   * Parameters follow the order in which the subclass passes its mapped views. Two views of the
   * same type swapped in that list would still compile, but each would land in the other's field.
   */
  protected ActivityQuestionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, FrameLayout frLike, ImageView imShare, ImageView imTitleHead, ImageView imTitleMores, ImageView ivBack, ImageView ivCoin, ImageView ivCollect, ImageView ivComment, ImageView ivEmoj, ImageView ivHolderWork, ImageView ivLikeRemind, RecyclerView listView, SmartRefreshLayout load, LottieAnimationView lottie, TextView tvClassName, TextView tvCoin, TextView tvCollect, TextView tvComment, TextView tvComments, TextView tvLikeCount, TextView tvTitleAttention, TextView tvTitleName, View viewHolderBg, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.frLike = frLike;
    this.imShare = imShare;
    this.imTitleHead = imTitleHead;
    this.imTitleMores = imTitleMores;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivEmoj = ivEmoj;
    this.ivHolderWork = ivHolderWork;
    this.ivLikeRemind = ivLikeRemind;
    this.listView = listView;
    this.load = load;
    this.lottie = lottie;
    this.tvClassName = tvClassName;
    this.tvCoin = tvCoin;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvComments = tvComments;
    this.tvLikeCount = tvLikeCount;
    this.tvTitleAttention = tvTitleAttention;
    this.tvTitleName = tvTitleName;
    this.viewHolderBg = viewHolderBg;
    this.viewTop = viewTop;
  }

  /**
   * Abstract, so the concrete binding supplies the body that stores the model; the annotation
   * allows null.
   */
  public abstract void setViewModel(@Nullable QuestionInfoModel viewModel);

  @Nullable
  public QuestionInfoModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, the one installed through
    // DataBindingUtil.setDefaultComponent, or null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Resolves to the activity_question_info layout resource. With attachToRoot true, the tree is
    // added to root and the binding is still what comes back.
    return ViewDataBinding.<ActivityQuestionInfoBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_question_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the tree comes back detached and its root
    // element's layout params are not resolved against any parent.
    return ViewDataBinding.<ActivityQuestionInfoBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_question_info, null, false, component);
  }

  public static ActivityQuestionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_question_info tree.
    return (ActivityQuestionInfoBinding)bind(component, view, cn.com.wellevia.R.layout.activity_question_info);
  }
}
