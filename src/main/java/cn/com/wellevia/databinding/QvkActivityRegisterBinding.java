/*
 * Holds the registration screen's views, fourteen in all. These include two EditTexts for phone
 * and password, a register Button, agreement and consult rows, and verification and voice-code
 * views. It also declares five bindable values: a click handler, mobile number, password,
 * verification text and an Integer time. Callers obtain an instance through the static factories,
 * which inflate R.layout.qvk_activity_register or bind a view already inflated from it. Getters
 * read the protected fields that the subclass's abstract setters write.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class QvkActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout agreementContainer;

  @NonNull
  public final TextView agreementPlatform;

  @NonNull
  public final TextView agreementPrivacy;

  @NonNull
  public final LinearLayout checkBox;

  @NonNull
  public final LinearLayout consult;

  @NonNull
  public final TextView consulter;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout getVoiceVer;

  @NonNull
  public final ImageView imCheck;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final Button regBt;

  @NonNull
  public final TextView verifyTv;

  @NonNull
  public final TextView voiceNumber;

  /**
   * One handler object serves the layout's click targets. Which view was clicked reaches it
   * through the View argument of onClick.
   */
  @Bindable
  protected View.OnClickListener mMainClickHandler;

  @Bindable
  protected String mMobileNo;

  @Bindable
  protected String mPwd;

  @Bindable
  protected String mVerify;

  /**
   * Boxed Integer, so it can be null until a value is set; unboxing it without a check would
   * throw.
   */
  @Bindable
  protected Integer mTime;

  /**
   * Stores views found by the subclass from the inflated tree. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected QvkActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout agreementContainer, TextView agreementPlatform, TextView agreementPrivacy,
      LinearLayout checkBox, LinearLayout consult, TextView consulter, EditText etPassword,
      EditText etPhone, LinearLayout getVoiceVer, ImageView imCheck, TextView loginBt, Button regBt,
      TextView verifyTv, TextView voiceNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementContainer = agreementContainer;
    this.agreementPlatform = agreementPlatform;
    this.agreementPrivacy = agreementPrivacy;
    this.checkBox = checkBox;
    this.consult = consult;
    this.consulter = consulter;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.getVoiceVer = getVoiceVer;
    this.imCheck = imCheck;
    this.loginBt = loginBt;
    this.regBt = regBt;
    this.verifyTv = verifyTv;
    this.voiceNumber = voiceNumber;
  }

  /**
   * Each abstract setter is the only path by which its field changes; the matching getter only
   * reads it.
   */
  public abstract void setMainClickHandler(@Nullable View.OnClickListener mainClickHandler);

  @Nullable
  public View.OnClickListener getMainClickHandler() {
    return mMainClickHandler;
  }

  public abstract void setMobileNo(@Nullable String mobileNo);

  @Nullable
  public String getMobileNo() {
    return mMobileNo;
  }

  public abstract void setPwd(@Nullable String pwd);

  @Nullable
  public String getPwd() {
    return mPwd;
  }

  public abstract void setVerify(@Nullable String verify);

  @Nullable
  public String getVerify() {
    return mVerify;
  }

  /**
   * Accepts null, so code reading getTime must handle a missing value.
   */
  public abstract void setTime(@Nullable Integer time);

  @Nullable
  public Integer getTime() {
    return mTime;
  }

  @NonNull
  public static QvkActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QvkActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<QvkActivityRegisterBinding>inflateInternal(inflater, R.layout.qvk_activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static QvkActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QvkActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attaching means the top-level view gets no parent layout params.
    return ViewDataBinding.<QvkActivityRegisterBinding>inflateInternal(inflater, R.layout.qvk_activity_register, null, false, component);
  }

  public static QvkActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QvkActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for view, and the result is cast to this type.
    return (QvkActivityRegisterBinding)bind(component, view, R.layout.qvk_activity_register);
  }
}
