/*
 * Exposes the two TextViews of item_today_agenda, tvDate and tvStatus, with no layout variables. A
 * caller obtains an instance by inflating the layout through an inflate overload or by wrapping an
 * existing view with bind. Every path resolves to the item_today_agenda layout id and uses the
 * default component unless a deprecated overload supplies one.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTodayAgendaBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * The two views are positional and share a type, so swapping them still compiles but shows date
   * and status in each other's field.
   */
  protected ItemTodayAgendaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemTodayAgendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayAgendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the layout id that selects this binding.
    return ViewDataBinding.<ItemTodayAgendaBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_today_agenda, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodayAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayAgendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, and the view is not attached.
    return ViewDataBinding.<ItemTodayAgendaBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_today_agenda, null, false, component);
  }

  /**
   * The view has to be the root of an item_today_agenda inflation.
   */
  public static ItemTodayAgendaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodayAgendaBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general base result; the cast fails for another layout's root.
    return (ItemTodayAgendaBinding)bind(component, view, cn.com.wellevia.R.layout.item_today_agenda);
  }
}
