/*
 * Declares typed references to seven views of the activity_talent_test layout, along with static
 * inflate and bind entry points for it. Every entry point ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id, and the protected constructor then keeps the views
 * it is handed.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTalentTestBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is assigned once in the constructor and never reassigned. The
   * constructor's parameter order is the order in which the subclass passes its mapped slots.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final RelativeLayout rlRegister;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks. The seven views follow in slot order 1 to 7.
   */
  protected ActivityTalentTestBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ScrollView scroll, EditText edtPhone, TextView tvAreaCode, EditText edtCode, TextView tvCode, RelativeLayout rlRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.scroll = scroll;
    this.edtPhone = edtPhone;
    this.tvAreaCode = tvAreaCode;
    this.edtCode = edtCode;
    this.tvCode = tvCode;
    this.rlRegister = rlRegister;
  }

  /**
   * Uses the default component from DataBindingUtil, so callers never pass one themselves.
   */
  @NonNull
  public static ActivityTalentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTalentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout against root. With attachToRoot false, root only supplies layout params
    // and the view is not added to it.
    return ViewDataBinding.<ActivityTalentTestBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_talent_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTalentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTalentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTalentTestBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_talent_test, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ActivityTalentTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTalentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_talent_test, the layout id passed
    // alongside it.
    return (ActivityTalentTestBinding)bind(component, view, cn.com.wellevia.R.layout.activity_talent_test);
  }
}
