/*
 * Exposes typed references to the views of the item_question_info layout and holds its one
 * bindable variable, an ObservableBoolean called Show, whose setter the concrete subclass
 * provides. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_question_info. When the caller gives no component,
 * DataBindingUtil.getDefaultComponent() is used. The subclass passes each view through the
 * protected constructor and drives the visibility of four of them from mShow.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.widget.LabelsView;

public abstract class ItemQuestionInfoBinding extends ViewDataBinding {
  @NonNull
  public final View divScore;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RecyclerView ivList;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final LabelsView tvLabel;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkTitle;

  @NonNull
  public final View viewDiv;

  @NonNull
  public final View viewLike;

  @NonNull
  public final View viewQq;

  @NonNull
  public final View viewWc;

  @NonNull
  public final View workModule;

  /**
   * Written by the subclass setter and may be null, in which case executeBindings treats the flag
   * as false.
   */
  @Bindable
  protected ObservableBoolean mShow;

  /**
   * The seventeen views arrive in this parameter order, which a subclass must match exactly.
   * _localFieldCount is the number of observable slots the subclass tracks, and the subclass
   * passes 1 for Show.
   */
  protected ItemQuestionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divScore, ImageView ivLike, RecyclerView ivList, TextView tvClass, TextView tvDesc,
      LabelsView tvLabel, TextView tvLike, TextView tvLikeCount, TextView tvScore, TextView tvTime,
      TextView tvTitle, TextView tvWorkTitle, View viewDiv, View viewLike, View viewQq, View viewWc,
      View workModule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divScore = divScore;
    this.ivLike = ivLike;
    this.ivList = ivList;
    this.tvClass = tvClass;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvLike = tvLike;
    this.tvLikeCount = tvLikeCount;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWorkTitle = tvWorkTitle;
    this.viewDiv = viewDiv;
    this.viewLike = viewLike;
    this.viewQq = viewQq;
    this.viewWc = viewWc;
    this.workModule = workModule;
  }

  /**
   * The subclass version registers Show for change notifications, marks it dirty and schedules a
   * rebind. Assigning mShow alone would not update any view.
   */
  public abstract void setShow(@Nullable ObservableBoolean Show);

  /**
   * Returns the last value passed to setShow, which may be null.
   */
  @Nullable
  public ObservableBoolean getShow() {
    return mShow;
  }

  /**
   * Inflates item_question_info with the default component. When attachToParent is false, the root
   * is returned unattached but carries the parent's layout parameters.
   */
  @NonNull
  public static ItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionInfoBinding>inflateInternal(inflater, R.layout.item_question_info,
    parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root comes back detached.
   */
  @NonNull
  public static ItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionInfoBinding>inflateInternal(inflater, R.layout.item_question_info,
    null, false, component);
  }

  /**
   * Wraps an already inflated root of item_question_info instead of inflating again.
   */
  @NonNull
  public static ItemQuestionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQuestionInfoBinding)bind(component, view, R.layout.item_question_info);
  }
}
