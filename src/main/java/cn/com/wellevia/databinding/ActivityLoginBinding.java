/*
 * Typed handle for the activity_login layout: it exposes sixteen views of the login form as final
 * fields and holds two bindable variables, a LoginViewModel and the LoginActivity as present.
 * Writes go through the abstract setters, and the getters return whatever the implementing
 * subclass stored. Static factories inflate or bind R.layout.activity_login, with the
 * component-free overloads supplying DataBindingUtil's default component.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.module.login.LoginActivity;
import cn.com.wellevia.module.login.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final CheckBox cbAgreement;

  public final EditText etCode;

  public final EditText etOne;

  public final EditText etPhone;

  public final EditText etTwo;

  public final ImageView imEye;

  public final ImageView imEyeTwo;

  public final ImageView ivBack;

  public final LinearLayout lnVoice;

  public final TextView tvAccomplish;

  public final TextView tvAccountLogin;

  public final TextView tvLogin;

  public final TextView tvPhone;

  public final TextView tvPrivacy;

  public final TextView tvTitle;

  public final TextView tvVoiceCode;

  /**
   * Read back unchanged by getViewModel; the abstract setViewModel is the public way to change it.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Read back unchanged by getPresent and changed through the abstract setPresent.
   */
  @Bindable
  protected LoginActivity mPresent;

  /**
   * Views arrive already cast, in this argument order; _localFieldCount tells the base class how
   * many observable slots to allocate.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreement, EditText etCode, EditText etOne, EditText etPhone, EditText etTwo,
      ImageView imEye, ImageView imEyeTwo, ImageView ivBack, LinearLayout lnVoice,
      TextView tvAccomplish, TextView tvAccountLogin, TextView tvLogin, TextView tvPhone,
      TextView tvPrivacy, TextView tvTitle, TextView tvVoiceCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.etOne = etOne;
    this.etPhone = etPhone;
    this.etTwo = etTwo;
    this.imEye = imEye;
    this.imEyeTwo = imEyeTwo;
    this.ivBack = ivBack;
    this.lnVoice = lnVoice;
    this.tvAccomplish = tvAccomplish;
    this.tvAccountLogin = tvAccountLogin;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
    this.tvVoiceCode = tvVoiceCode;
  }

  public abstract void setViewModel(@Nullable LoginViewModel ViewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresent(@Nullable LoginActivity Present);

  @Nullable
  public LoginActivity getPresent() {
    return mPresent;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the inflater-only overload, this one can use root for layout parameters or attach the
    // new views to it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a standalone tree, so the caller must add getRoot() to
    // a parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_login layout, or the cast to this type does
    // not hold.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
