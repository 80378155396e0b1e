/*
 * Holds the login screen's views and three bindable values: a shared click handler, the account
 * text and the password text. Callers get an instance from the static factories, which either
 * inflate R.layout.qvk_activity_login or attach to a view already inflated from it. The getters
 * read protected fields that only the subclass's abstract setters write. Each setter is where a
 * value enters the binding and a refresh of the views is requested.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class QvkActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final ImageView ivLoginClearPhone;

  @NonNull
  public final ImageView ivLoginShowPassword;

  @NonNull
  public final Button loginBt;

  @NonNull
  public final TextView noLoginBt;

  @NonNull
  public final TextView quickBt;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Bindable values stay null until a setter runs, so each getter returns null before the first
   * set.
   */
  @Bindable
  protected View.OnClickListener mMainClickHandler;

  @Bindable
  protected String mAccount;

  @Bindable
  protected String mPwd;

  /**
   * The caller passes views it has already found in the inflated tree. _localFieldCount goes to
   * ViewDataBinding and counts the observable fields the binding tracks.
   */
  protected QvkActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, EditText etPhone, TextView forgetPwd, ImageView ivLoginClearPhone,
      ImageView ivLoginShowPassword, Button loginBt, TextView noLoginBt, TextView quickBt,
      RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.forgetPwd = forgetPwd;
    this.ivLoginClearPhone = ivLoginClearPhone;
    this.ivLoginShowPassword = ivLoginShowPassword;
    this.loginBt = loginBt;
    this.noLoginBt = noLoginBt;
    this.quickBt = quickBt;
    this.rlRoot = rlRoot;
  }

  public abstract void setMainClickHandler(@Nullable View.OnClickListener mainClickHandler);

  @Nullable
  public View.OnClickListener getMainClickHandler() {
    return mMainClickHandler;
  }

  public abstract void setAccount(@Nullable String account);

  @Nullable
  public String getAccount() {
    return mAccount;
  }

  public abstract void setPwd(@Nullable String pwd);

  @Nullable
  public String getPwd() {
    return mPwd;
  }

  @NonNull
  public static QvkActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QvkActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root still supplies layout params for the
    // inflated top-level view.
    return ViewDataBinding.<QvkActivityLoginBinding>inflateInternal(inflater, R.layout.qvk_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static QvkActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QvkActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with no attaching, so no parent layout params are applied to the layout's
    // top-level view.
    return ViewDataBinding.<QvkActivityLoginBinding>inflateInternal(inflater, R.layout.qvk_activity_login, null, false, component);
  }

  public static QvkActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QvkActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for view. The result is
    // cast to this type.
    return (QvkActivityLoginBinding)bind(component, view, R.layout.qvk_activity_login);
  }
}
