/*
 * Gives typed access to the twelve views of the item_reply layout: images, texts, a divider and a
 * container LinearLayout. It also provides static ways to get the binding. Every inflate overload
 * loads R.layout.item_reply through ViewDataBinding.inflateInternal. bind wraps a view already
 * built from that layout. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReplyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecond;

  /**
   * Each final field is set once here. A subclass must pass the views in this exact order, after
   * the component, the root and the local field count go to the base class.
   */
  protected ItemReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, View divider, ImageView ivComment, ImageView ivContent, ImageView ivHead, ImageView ivLike, ImageView ivMore, TextView tvContent, TextView tvFlag, TextView tvLikeCount, TextView tvName, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.ivComment = ivComment;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is not null, its layout params are applied to the inflated view, whether or not
    // attachToRoot adds the view to root.
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the caller must add the returned root to a container.
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_reply, null, false, component);
  }

  public static ItemReplyBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The item_reply layout id makes the runtime build the matching binding class, which is then
    // cast to this type.
    return (ItemReplyBinding)bind(component, view, cn.com.wellevia.R.layout.item_reply);
  }
}
