/*
 * Gives typed access to the close image, the QR-code image and the text button of the
 * dialog_manager_qr_code layout. It also offers static ways to inflate that layout or wrap an
 * existing view of it. Inflation goes through ViewDataBinding.inflateInternal, either into a
 * parent or detached, and bind goes through the base bind with the same layout id. Overloads
 * without a component use DataBindingUtil's default component. The three views are passed once
 * through the protected constructor and stay fixed.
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

public abstract class DialogManagerQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView btnGoClass;

  /**
   * The argument order is ivClose, ivQrCode, btnGoClass, and a subclass must pass its views in
   * exactly this order or the fields receive the wrong views.
   */
  protected DialogManagerQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivQrCode, TextView btnGoClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.btnGoClass = btnGoClass;
  }

  @NonNull
  public static DialogManagerQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogManagerQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root, which then must not be null.
    return ViewDataBinding.<DialogManagerQrCodeBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.dialog_manager_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogManagerQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogManagerQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attachToRoot, so the caller attaches the returned root.
    return ViewDataBinding.<DialogManagerQrCodeBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.dialog_manager_qr_code, null, false, component);
  }

  public static DialogManagerQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogManagerQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_manager_qr_code.
    return (DialogManagerQrCodeBinding)bind(component, view, cn.com.wellevia.R.layout.dialog_manager_qr_code);
  }
}
