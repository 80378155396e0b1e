/*
 * Abstract binding for the master rang fragment layout. It exposes nine views as final fields:
 * five TextViews, a SmartRefreshLayout and three RecyclerViews. It also has one bindable variable,
 * present, which holds a MasterRangFragment. The subclass supplies setPresent, and getPresent
 * reads the field directly. The static inflate and bind overloads resolve the layout by
 * fragment_master_rang and fall back to DataBindingUtil's default component when none is passed.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMasterRangBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvAccumulation;

  @NonNull
  public final TextView best;

  @NonNull
  public final TextView hard;

  @NonNull
  public final TextView group;

  @NonNull
  public final SmartRefreshLayout fresh;

  @NonNull
  public final RecyclerView bestList;

  @NonNull
  public final RecyclerView hardList;

  @NonNull
  public final RecyclerView groupList;

  /**
   * Holds the last value given to setPresent, or to setVariable with BR.present. It stays null
   * until one of them is called.
   */
  @Bindable
  protected cn.com.wellevia.module.dynamics.ui.fragment.MasterRangFragment mPresent;

  /**
   * The parameter order must match the order in which the subclass reads views from its bindings
   * array, because each argument is taken positionally.
   */
  protected FragmentMasterRangBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvWeek, TextView tvAccumulation, TextView best, TextView hard, TextView group, SmartRefreshLayout fresh, RecyclerView bestList, RecyclerView hardList, RecyclerView groupList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWeek = tvWeek;
    this.tvAccumulation = tvAccumulation;
    this.best = best;
    this.hard = hard;
    this.group = group;
    this.fresh = fresh;
    this.bestList = bestList;
    this.hardList = hardList;
    this.groupList = groupList;
  }

  /**
   * The implementation stores the value and marks its dirty bit. Passing null clears the stored
   * reference.
   */
  public abstract void setPresent(@Nullable cn.com.wellevia.module.dynamics.ui.fragment.MasterRangFragment present);

  @Nullable
  public cn.com.wellevia.module.dynamics.ui.fragment.MasterRangFragment getPresent() {
    // Returns the stored reference as is, which may be null.
    return mPresent;
  }

  @NonNull
  public static FragmentMasterRangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMasterRangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentMasterRangBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_master_rang, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMasterRangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMasterRangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller is responsible for adding the returned root view to a
    // container.
    return ViewDataBinding.<FragmentMasterRangBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_master_rang, null, false, component);
  }

  public static FragmentMasterRangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMasterRangBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_master_rang.
    return (FragmentMasterRangBinding)bind(component, view, cn.com.wellevia.R.layout.fragment_master_rang);
  }
}
