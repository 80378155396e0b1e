/*
 * Typed handle on the views of the activity_class_inform layout: the lnDaily LinearLayout with
 * tvDaily, listDaily and tvDailyEmpty, and the lnInform LinearLayout with tvInformTitle,
 * tvInformContent and tvMessageEmpty. Callers get an instance by inflating the layout or by
 * binding a view already inflated from it. They then reach the views through the final fields
 * instead of looking them up. ActivityClassInformBindingImpl fills those fields from the view
 * array that mapBindings returns.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClassInformBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnDaily;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final RecyclerView listDaily;

  @NonNull
  public final TextView tvDailyEmpty;

  @NonNull
  public final LinearLayout lnInform;

  @NonNull
  public final TextView tvInformTitle;

  @NonNull
  public final TextView tvInformContent;

  @NonNull
  public final TextView tvMessageEmpty;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ActivityClassInformBindingImpl passes 0
   * because it observes no fields.
   */
  protected ActivityClassInformBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lnDaily, TextView tvDaily, RecyclerView listDaily, TextView tvDailyEmpty, LinearLayout lnInform, TextView tvInformTitle, TextView tvInformContent, TextView tvMessageEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnDaily = lnDaily;
    this.tvDaily = tvDaily;
    this.listDaily = listDaily;
    this.tvDailyEmpty = tvDailyEmpty;
    this.lnInform = lnInform;
    this.tvInformTitle = tvInformTitle;
    this.tvInformContent = tvInformContent;
    this.tvMessageEmpty = tvMessageEmpty;
  }

  @NonNull
  public static ActivityClassInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false and a non-null root, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassInformBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_class_inform, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Gives no parent and no attach, so the returned root view is detached and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<ActivityClassInformBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_class_inform, null, false, component);
  }

  public static ActivityClassInformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassInformBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_class_inform, because the result is cast to this binding
    // type.
    return (ActivityClassInformBinding)bind(component, view, cn.com.wellevia.R.layout.activity_class_inform);
  }
}
