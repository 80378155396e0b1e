/*
 * Abstract binding for a comment list item that exposes twelve views: one FrameLayout, five
 * ImageViews, a RecyclerView, four TextViews and a LinearLayout. Every static inflate and bind
 * overload resolves to the library's inflateInternal or bind with the item_comment layout id. Each
 * casts the result to this type. When no component is given, DataBindingUtil's default component
 * is used.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frLike;

  @NonNull
  public final ImageView imHead;

  @NonNull
  public final ImageView imLike;

  @NonNull
  public final ImageView imMore;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivContent;

  /**
   * Only the view reference is held here. This class sets no adapter or layout manager, so the
   * owner has to supply them before the list can show rows.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout traintContainer;

  /**
   * Parameters arrive in the same order as the fields are declared, and the subclass casts each
   * one from its mapped slot. Adding a view therefore means changing this signature and the slot
   * order together.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frLike, ImageView imHead, ImageView imLike, ImageView imMore, ImageView ivComment, ImageView ivContent, RecyclerView listView, TextView tvContent, TextView tvLike, TextView tvMinute, TextView tvName, LinearLayout traintContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frLike = frLike;
    this.imHead = imHead;
    this.imLike = imLike;
    this.imMore = imMore;
    this.ivComment = ivComment;
    this.ivContent = ivContent;
    this.listView = listView;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvMinute = tvMinute;
    this.tvName = tvName;
    this.traintContainer = traintContainer;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached and its layout params are not
    // fitted to a parent.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentBinding)bind(component, view, cn.com.wellevia.R.layout.item_comment);
  }
}
