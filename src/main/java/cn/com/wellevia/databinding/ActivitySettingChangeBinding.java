/*
 * Gives typed access to the seven id-bearing views of the activity_setting_change layout: a back
 * ImageView, a title TextView, a right TextView, and two label-and-EditText pairs. The inflate
 * methods create the tree from R.layout.activity_setting_change, and the bind methods wrap an
 * inflated one. Either path reaches the concrete subclass constructor, which passes the views in
 * declared order. Overloads lacking a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingChangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppComBack;

  @NonNull
  public final TextView tvAppComTitle;

  @NonNull
  public final TextView ivAppComRight;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final EditText etChangeOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final EditText etChangeTwo;

  /**
   * Stores the views once in final fields. Five parameters are TextView or EditText in an
   * interleaved order, so the subclass must pass them exactly in this order. ivAppComRight holds a
   * TextView.
   */
  protected ActivitySettingChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAppComBack, TextView tvAppComTitle, TextView ivAppComRight, TextView tvOne, EditText etChangeOne, TextView tvTwo, EditText etChangeTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppComBack = ivAppComBack;
    this.tvAppComTitle = tvAppComTitle;
    this.ivAppComRight = ivAppComRight;
    this.tvOne = tvOne;
    this.etChangeOne = etChangeOne;
    this.tvTwo = tvTwo;
    this.etChangeTwo = etChangeTwo;
  }

  @NonNull
  public static ActivitySettingChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; the result is the same as calling the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting_change and adds it to root only if attachToRoot is true. Root is
    // still used for layout params when it is non-null.
    return ViewDataBinding.<ActivitySettingChangeBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_setting_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false: the returned tree has no parent until the caller adds it.
    return ViewDataBinding.<ActivitySettingChangeBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_setting_change, null, false, component);
  }

  public static ActivitySettingChangeBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view that must be the root of an
    // activity_setting_change tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the binder creates, and the cast returns it as this
    // type.
    return (ActivitySettingChangeBinding)bind(component, view, cn.com.wellevia.R.layout.activity_setting_change);
  }
}
