/*
 * Binds the common_dynamic_observe layout to typed references for nineteen views, whose root is a
 * CardView held in the card field. The others are image views, text views, two LinearLayout rows
 * and a Lottie LottieAnimationView nested inside the card. Callers either inflate the layout with
 * an inflate overload or attach to an existing view with bind. Each overload without a component
 * forwards with DataBindingUtil's default component to the deprecated overload, which passes the
 * layout id to ViewDataBinding. CommonDynamicObserveBindingImpl fills every field through the
 * protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CommonDynamicObserveBinding extends ViewDataBinding {
  /**
   * The root view of the layout itself. Unlike the other layouts here, this root is exposed as a
   * public field.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout conWork;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView imCrown;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final TextView tvRang;

  @NonNull
  public final LinearLayout viewScore;

  @NonNull
  public final TextView tvScore;

  /**
   * Typed as Lottie's LottieAnimationView, so callers can drive the animation directly through
   * this field.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvImCounts;

  @NonNull
  public final ImageView ivShare;

  /**
   * The parameter order must match the order in which the Impl passes its array slots. Swapping
   * two same-typed arguments, such as tvName and tvTime, would still compile but bind the wrong
   * views. _localFieldCount arrives as 0 because nothing is observed.
   */
  protected CommonDynamicObserveBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, LinearLayout conWork, ImageView ivHeadBg, ImageView ivHead, ImageView imCrown, TextView tvName, TextView tvTime, ImageView ivMore, TextView tvTitle, TextView tvDescription, ImageView ivWork, TextView tvRang, LinearLayout viewScore, TextView tvScore, LottieAnimationView lottie, TextView tvGood, TextView tvComment, TextView tvImCounts, ImageView ivShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.conWork = conWork;
    this.ivHeadBg = ivHeadBg;
    this.ivHead = ivHead;
    this.imCrown = imCrown;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.ivWork = ivWork;
    this.tvRang = tvRang;
    this.viewScore = viewScore;
    this.tvScore = tvScore;
    this.lottie = lottie;
    this.tvGood = tvGood;
    this.tvComment = tvComment;
    this.tvImCounts = tvImCounts;
    this.ivShare = ivShare;
  }

  @NonNull
  public static CommonDynamicObserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDynamicObserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot matters only with a non-null root. Otherwise the CardView tree comes back with
    // no parent.
    return ViewDataBinding.<CommonDynamicObserveBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.common_dynamic_observe, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDynamicObserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDynamicObserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with a null parent, so the CardView gets no parent-derived layout params.
    return ViewDataBinding.<CommonDynamicObserveBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.common_dynamic_observe, null, false, component);
  }

  public static CommonDynamicObserveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDynamicObserveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from common_dynamic_observe.
    return (CommonDynamicObserveBinding)bind(component, view, cn.com.wellevia.R.layout.common_dynamic_observe);
  }
}
