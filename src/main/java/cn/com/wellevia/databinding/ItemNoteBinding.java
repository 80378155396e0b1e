/*
 * Gives typed access to the views of the item_note layout: a ConstraintLayout container, two
 * LinearLayouts, six ImageViews and seven TextViews. It declares no layout variables. The static
 * inflate and bind factories create or wrap the tree, and the overloads without a component
 * argument add DataBindingUtil.getDefaultComponent() before delegating.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class ItemNoteBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout, so constraint-specific APIs are reachable without a cast.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout periodContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeriodName;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSection;

  /**
   * Sixteen view arguments in alphabetical field order; the six ImageViews and seven TextViews
   * share types, so ordering mistakes compile silently.
   */
  protected ItemNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayout contentContainer, ImageView ivCollect,
      ImageView ivContent, ImageView ivDelete, ImageView ivEdit, ImageView ivHead,
      ImageView ivLike, LinearLayout periodContainer, TextView tvContent, TextView tvCourseName,
      TextView tvLikeCount, TextView tvName, TextView tvPeriodName, TextView tvSecond,
      TextView tvSection) {
    // Java requires this first; it hands the component, root and field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentContainer = contentContainer;
    this.ivCollect = ivCollect;
    this.ivContent = ivContent;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.periodContainer = periodContainer;
    this.tvContent = tvContent;
    this.tvCourseName = tvCourseName;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvPeriodName = tvPeriodName;
    this.tvSecond = tvSecond;
    this.tvSection = tvSection;
  }

  /**
   * Passing the parent with attachToRoot false gives the root the parent's layout params without
   * adding it, leaving placement to the caller.
   */
  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed id R.layout.item_note ties this factory to that one layout.
    return ViewDataBinding.<ItemNoteBinding>inflateInternal(inflater, R.layout.item_note, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless: the overload below passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNoteBinding>inflateInternal(inflater, R.layout.item_note, null, false, component);
  }

  /**
   * Wraps an existing item_note root instead of inflating a new tree.
   */
  public static ItemNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed since the base bind is typed as ViewDataBinding.
    return (ItemNoteBinding)bind(component, view, R.layout.item_note);
  }
}
