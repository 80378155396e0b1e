/*
 * Holds final references to the seven id-bearing views of the window_comment_input layout,
 * including an EditText, a RecyclerView and a ViewPager. Instances are built either by inflating
 * that layout or by binding an existing root view. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.window_comment_input. A subclass such as
 * WindowCommentInputBindingImpl supplies the views once through the protected constructor, and the
 * fields are never reassigned afterwards.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;

public abstract class WindowCommentInputBinding extends ViewDataBinding {
  /**
   * container is an inner ConstraintLayout, not the binding's root; the root FrameLayout is kept
   * only by the subclass.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout faceContainer;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewPager vpEmoj;

  /**
   * The parameters follow alphabetical field order rather than position in the layout, and
   * subclasses must pass the views in exactly this order.
   */
  protected WindowCommentInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, EditText etContent, LinearLayout faceContainer, ImageView ivFace,
      RecyclerView tabList, TextView tvSend, ViewPager vpEmoj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etContent = etContent;
    this.faceContainer = faceContainer;
    this.ivFace = ivFace;
    this.tabList = tabList;
    this.tvSend = tvSend;
    this.vpEmoj = vpEmoj;
  }

  @NonNull
  public static WindowCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only supplies layout params for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which hierarchy is inflated and which binding type is cast
    // back.
    return ViewDataBinding.<WindowCommentInputBinding>inflateInternal(inflater, R.layout.window_comment_input, root, attachToRoot, component);
  }

  @NonNull
  public static WindowCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated view has default layout params until the caller
    // attaches it.
    return ViewDataBinding.<WindowCommentInputBinding>inflateInternal(inflater, R.layout.window_comment_input, null, false, component);
  }

  public static WindowCommentInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowCommentInputBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a window_comment_input layout, because the result is looked up by
    // that layout id and cast to this type.
    return (WindowCommentInputBinding)bind(component, view, R.layout.window_comment_input);
  }
}
