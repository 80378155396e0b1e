/*
 * Declares view handles for the item_lecturer_recording layout: the root LinearLayout named
 * parent, three TextViews and one ImageView. It provides static factories that inflate the layout
 * or bind a view already inflated from it. Each factory passes the layout id to ViewDataBinding
 * with the default or a given component. No binding variables are declared, so the views are
 * filled directly by callers.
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

public abstract class ItemLecturerRecordingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ImageView ivCover;

  /**
   * Stores views by parameter position. The three TextViews share a type, so swapping two of them
   * in the subclass call would compile but wire the wrong view.
   */
  protected ItemLecturerRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout parent, TextView tvTime, TextView tvTitle, TextView tvType, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.ivCover = ivCover;
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the view is also added
   * to root. Uses the default component.
   */
  @NonNull
  public static ItemLecturerRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument picks the DataBindingComponent handed to inflateInternal together with
   * the item_lecturer_recording layout id.
   */
  @NonNull
  @Deprecated
  public static ItemLecturerRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLecturerRecordingBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_lecturer_recording, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied.
   */
  @NonNull
  public static ItemLecturerRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLecturerRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLecturerRecordingBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_lecturer_recording, null, false, component);
  }

  /**
   * Binds a view already inflated from item_lecturer_recording instead of inflating a new one.
   */
  public static ItemLecturerRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLecturerRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLecturerRecordingBinding)bind(component, view, cn.com.wellevia.R.layout.item_lecturer_recording);
  }
}
