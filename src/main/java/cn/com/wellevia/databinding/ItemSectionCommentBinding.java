/*
 * Gives typed access to the eleven id-bearing views of the item_section_comment layout: one nested
 * RecyclerView, five ImageViews and five TextViews, with no layout variables. A caller gets an
 * instance by inflating the layout through an inflate overload, or by wrapping a view that was
 * already inflated through bind. Every overload resolves to the same layout id, and uses the
 * default binding component unless the deprecated overloads pass one in. The view fields are final
 * and are set once in the constructor, so whatever creates the binding must supply every view at
 * that point.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSectionCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final ImageView imComment;

  @NonNull
  public final ImageView imHead;

  @NonNull
  public final ImageView imMore;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLike;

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
   * The view arguments are positional and are stored as they arrive. Swapping two arguments of the
   * same type still compiles but wires the wrong view to the field, so callers must keep exactly
   * this order. _localFieldCount goes to the base class unchanged.
   */
  protected ItemSectionCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView childList, ImageView imComment, ImageView imHead, ImageView imMore, ImageView ivContent, ImageView ivLike, TextView tvContent, TextView tvFlag, TextView tvLikeCount, TextView tvName, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childList = childList;
    this.imComment = imComment;
    this.imHead = imHead;
    this.imMore = imMore;
    this.ivContent = ivContent;
    this.ivLike = ivLike;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvSecond = tvSecond;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated view is added to root; with
   * false, root only supplies the layout parameters for the inflated view.
   */
  @NonNull
  public static ItemSectionCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate overloads that take a parent end in inflateInternal with the item_section_comment
   * layout id. That id is what picks this binding type.
   */
  @NonNull
  @Deprecated
  public static ItemSectionCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSectionCommentBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_section_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root view are not applied until
   * the view is added to a container.
   */
  @NonNull
  public static ItemSectionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false, matching the parentless overload above.
    return ViewDataBinding.<ItemSectionCommentBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_section_comment, null, false, component);
  }

  /**
   * The view must be the root of an item_section_comment inflation, because the layout id passed
   * below is what selects this binding type.
   */
  public static ItemSectionCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSectionCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the cast succeeds only when the view's layout
    // maps to this class.
    return (ItemSectionCommentBinding)bind(component, view, cn.com.wellevia.R.layout.item_section_comment);
  }
}
