/*
 * Gives typed access to the ten views of window_open_class (two ImageViews, seven TextViews and a
 * plain background View) and holds one bindable variable, an OpenClassWindow. Callers get an
 * instance through the static inflate or bind overloads, then supply the window object through
 * setWindow, which a subclass implements. getWindow reads back the stored reference. Overloads
 * without a component argument use DataBindingUtil's default component and forward to those that
 * take one.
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
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.window.OpenClassWindow;

public abstract class WindowOpenClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqZone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWb;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View viewBg;

  @Bindable
  protected OpenClassWindow mWindow;

  /**
   * _localFieldCount goes to ViewDataBinding as the subclass's observable slot count. The ten
   * views are stored in this parameter order.
   */
  protected WindowOpenClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivContent, TextView tvDesc, TextView tvFriend, TextView tvQq,
      TextView tvQqZone, TextView tvTitle, TextView tvWb, TextView tvWechat, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.tvDesc = tvDesc;
    this.tvFriend = tvFriend;
    this.tvQq = tvQq;
    this.tvQqZone = tvQqZone;
    this.tvTitle = tvTitle;
    this.tvWb = tvWb;
    this.tvWechat = tvWechat;
    this.viewBg = viewBg;
  }

  /**
   * Declared only; a subclass decides how storing a window leads to a rebind.
   */
  public abstract void setWindow(@Nullable OpenClassWindow window);

  @Nullable
  public OpenClassWindow getWindow() {
    // Returns the stored reference without reading any view or causing a rebind.
    return mWindow;
  }

  @NonNull
  public static WindowOpenClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static WindowOpenClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Calls ViewDataBinding with the window_open_class layout id; root and attachToRoot pass
    // straight through.
    return ViewDataBinding.<WindowOpenClassBinding>inflateInternal(inflater, R.layout.window_open_class, root, attachToRoot, component);
  }

  @NonNull
  public static WindowOpenClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static WindowOpenClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<WindowOpenClassBinding>inflateInternal(inflater, R.layout.window_open_class, null, false, component);
  }

  public static WindowOpenClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static WindowOpenClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding. The cast assumes the view was inflated from
    // window_open_class.
    return (WindowOpenClassBinding)bind(component, view, R.layout.window_open_class);
  }
}
