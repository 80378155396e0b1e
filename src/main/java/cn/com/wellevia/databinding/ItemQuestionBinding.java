/*
 * Exposes typed references to the views of the item_question layout, plus static entry points that
 * either inflate that layout or attach to a view that is already inflated. Each inflate or bind
 * call ends in ViewDataBinding.inflateInternal or bind with R.layout.item_question. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass supplies the
 * view references once through the protected constructor, and this class holds no bindable
 * variables.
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

import cn.com.wellevia.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imHead;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewScore;

  /**
   * Views arrive in this parameter order, which is not the order of their slots in the subclass's
   * id table, so a subclass must pass each cast view to its matching parameter. _localFieldCount
   * is forwarded unchanged to ViewDataBinding.
   */
  protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imHead, ImageView ivWork, LottieAnimationView lottie,
      TextView tvLikeCount, TextView tvName, TextView tvScore, TextView tvTitle, View viewScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imHead = imHead;
    this.ivWork = ivWork;
    this.lottie = lottie;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.viewScore = viewScore;
  }

  /**
   * Uses the default component. The parent supplies layout parameters for the root, and the root
   * is added to it only when attachToParent is true.
   */
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question,
    parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root comes back detached and has no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question,
    null, false, component);
  }

  /**
   * Wraps an existing root of item_question instead of inflating a new one.
   */
  @NonNull
  public static ItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQuestionBinding)bind(component, view, R.layout.item_question);
  }
}
