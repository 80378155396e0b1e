/*
 * Exposes the six id'd views of the activity_register_success layout, and a bindable present slot
 * typed as RegisterSuccessActivity. The views are two EditTexts, two RecyclerViews and two
 * TextViews. It offers factories that inflate the layout or bind an existing view of it. A caller
 * gets a binding from inflate or bind, may then store the activity through setPresent, and can
 * read it back with getPresent. The overloads without a component pass DataBindingUtil's default
 * component to inflateInternal or bind.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterSuccessBinding extends ViewDataBinding {
  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final RecyclerView listChannel;

  @NonNull
  public final RecyclerView listEducation;

  @NonNull
  public final TextView tvAccomplish;

  @Bindable
  protected cn.com.wellevia.module.mine.ui.activity.RegisterSuccessActivity mPresent;

  /**
   * The concrete binding passes 0 for _localFieldCount, so the present object is stored but not
   * observed for field changes.
   */
  protected ActivityRegisterSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etQq, EditText etCode, TextView tvInvite, RecyclerView listChannel, RecyclerView listEducation, TextView tvAccomplish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQq = etQq;
    this.etCode = etCode;
    this.tvInvite = tvInvite;
    this.listChannel = listChannel;
    this.listEducation = listEducation;
    this.tvAccomplish = tvAccomplish;
  }

  /**
   * Abstract, so the concrete binding can record the change in its dirty flags as well as in
   * mPresent.
   */
  public abstract void setPresent(@Nullable cn.com.wellevia.module.mine.ui.activity.RegisterSuccessActivity present);

  @Nullable
  public cn.com.wellevia.module.mine.ui.activity.RegisterSuccessActivity getPresent() {
    return mPresent;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterSuccessBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_register_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterSuccessBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_register_success, null, false, component);
  }

  public static ActivityRegisterSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterSuccessBinding)bind(component, view, cn.com.wellevia.R.layout.activity_register_success);
  }
}
