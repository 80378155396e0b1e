/*
 * Gives typed access to the three id'd views of the activity_new_user_gift layout, and provides
 * factories that either inflate that layout or bind a view that already holds it. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with the same layout resource. The overloads
 * without a component argument pass DataBindingUtil's default component. The view fields are final
 * and are set once in the constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewUserGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final TextView tvGoApp;

  /**
   * Only subclasses can call this. _localFieldCount goes to ViewDataBinding unchanged as the
   * number of observed local fields.
   */
  protected ActivityNewUserGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivQrCode, RelativeLayout rlBtn, TextView tvGoApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.rlBtn = rlBtn;
    this.tvGoApp = tvGoApp;
  }

  @NonNull
  public static ActivityNewUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root and the binding is still
    // returned; its top view stays reachable through getRoot().
    return ViewDataBinding.<ActivityNewUserGiftBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_new_user_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the layout's root element gets no parent layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityNewUserGiftBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_new_user_gift, null, false, component);
  }

  public static ActivityNewUserGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewUserGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewUserGiftBinding)bind(component, view, cn.com.wellevia.R.layout.activity_new_user_gift);
  }
}
