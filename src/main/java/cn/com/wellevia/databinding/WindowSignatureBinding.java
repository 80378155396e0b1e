/*
 * An abstract base for the window_signature layout. It exposes nineteen views as public final
 * fields and holds a SignatureWindow variable. The variable has an abstract setter and a plain
 * getter. The static inflate and bind overloads without a component argument forward to their
 * deprecated twins, using DataBindingUtil.getDefaultComponent(). Those twins pass
 * R.layout.window_signature to ViewDataBinding.inflateInternal or bind, so the concrete subclass
 * is chosen by layout id.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.window.SignatureWindow;

public abstract class WindowSignatureBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ConstraintLayout conShare;

  @NonNull
  public final View holder;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCacel;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivQqZone;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivWb;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareSetting;

  @NonNull
  public final TextView tvUserDetail;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected SignatureWindow mWindow;

  /**
   * The views arrive already cast by the subclass, in parameter order. _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected WindowSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, ConstraintLayout conShare, View holder, ImageView ivAvatar,
      ImageView ivCacel, ImageView ivFace, ImageView ivFriend, ImageView ivQq, ImageView ivQqZone,
      ImageView ivQr, ImageView ivWb, ImageView ivWechat, View line, TextView tvDesc,
      TextView tvName, TextView tvShare, TextView tvShareSetting, TextView tvUserDetail,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.conShare = conShare;
    this.holder = holder;
    this.ivAvatar = ivAvatar;
    this.ivCacel = ivCacel;
    this.ivFace = ivFace;
    this.ivFriend = ivFriend;
    this.ivQq = ivQq;
    this.ivQqZone = ivQqZone;
    this.ivQr = ivQr;
    this.ivWb = ivWb;
    this.ivWechat = ivWechat;
    this.line = line;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvShareSetting = tvShareSetting;
    this.tvUserDetail = tvUserDetail;
    this.tvUserName = tvUserName;
  }

  /**
   * The implementation stores the window, marks it dirty and requests a rebind, so the click
   * commands are rebuilt on the next pass.
   */
  public abstract void setWindow(@Nullable SignatureWindow Window);

  @Nullable
  public SignatureWindow getWindow() {
    // Returns the last value set, or null before any setWindow call.
    return mWindow;
  }

  @NonNull
  public static WindowSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then takes the same path as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates window_signature under root and returns the binding created for it.
    return ViewDataBinding.<WindowSignatureBinding>inflateInternal(inflater, R.layout.window_signature, root, attachToRoot, component);
  }

  @NonNull
  public static WindowSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view, and the XML root's layout
    // parameters are ignored.
    return ViewDataBinding.<WindowSignatureBinding>inflateInternal(inflater, R.layout.window_signature, null, false, component);
  }

  public static WindowSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a window_signature layout.
    return (WindowSignatureBinding)bind(component, view, R.layout.window_signature);
  }
}
