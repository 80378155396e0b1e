/*
 * Typed handle on the activity_comment_detail layout: the frParent ReBoundLayout, the conParent
 * LinearLayout, the ivClose and ivEmoj images, the SmartRefreshLayout load with its RecyclerView
 * listView, the exception FrameLayout and the tvComments text. The static inflate and bind methods
 * pass the activity_comment_detail layout id to ViewDataBinding, which returns the binding for
 * that layout. Callers then use the final fields.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.wellevia.widget.ReBoundLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ReBoundLayout frParent;

  @NonNull
  public final LinearLayout conParent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout exception;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final ImageView ivEmoj;

  /**
   * Takes the eight views in field order. A subclass must pass them in exactly this order, because
   * several share a type and a swap would still compile.
   */
  protected ActivityCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ReBoundLayout frParent, LinearLayout conParent, ImageView ivClose, SmartRefreshLayout load, RecyclerView listView, FrameLayout exception, TextView tvComments, ImageView ivEmoj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frParent = frParent;
    this.conParent = conParent;
    this.ivClose = ivClose;
    this.load = load;
    this.listView = listView;
    this.exception = exception;
    this.tvComments = tvComments;
    this.ivEmoj = ivEmoj;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentDetailBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_comment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root view is unattached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityCommentDetailBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_comment_detail, null, false, component);
  }

  public static ActivityCommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_comment_detail for the cast to this type to
    // hold.
    return (ActivityCommentDetailBinding)bind(component, view, cn.com.wellevia.R.layout.activity_comment_detail);
  }
}
