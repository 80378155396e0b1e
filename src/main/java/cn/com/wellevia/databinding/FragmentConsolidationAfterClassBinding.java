/*
 * Holds direct references to eight views of the fragment_consolidation_after_class layout,
 * including an app bar, a refresh layout, a list, a tab layout and a ViewPager. It also holds a
 * ClassViewModel that the layout can bind. Static inflate and bind methods create instances; the
 * overloads without a component use DataBindingUtil's default one and pass the layout id to
 * ViewDataBinding through the deprecated versions. A subclass fills the view fields and must
 * implement setViewModel to store the model and refresh the views.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel;
import cn.com.wellevia.widget.GradientTabLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract: a subclass supplies the views and the setViewModel logic, and callers get instances
 * through the static methods.
 */
public abstract class FragmentConsolidationAfterClassBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final GradientTabLayout tabLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExplainAll;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected ClassViewModel mViewModel;

  /**
   * tv, tvEmpty and tvExplainAll share the TextView type, so a subclass must pass them in exactly
   * this order or the wrong views would be bound without an error.
   */
  protected FragmentConsolidationAfterClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, SmartRefreshLayout load, RecyclerView rv,
      GradientTabLayout tabLayout, TextView tv, TextView tvEmpty, TextView tvExplainAll,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.load = load;
    this.rv = rv;
    this.tabLayout = tabLayout;
    this.tv = tv;
    this.tvEmpty = tvEmpty;
    this.tvExplainAll = tvExplainAll;
    this.vp = vp;
  }

  /**
   * Each subclass decides how the model is stored and when the views that depend on it are
   * refreshed; passing null is allowed.
   */
  public abstract void setViewModel(@Nullable ClassViewModel viewModel);

  @Nullable
  public ClassViewModel getViewModel() {
    // Returns the last model given to setViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentConsolidationAfterClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for the top view's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsolidationAfterClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsolidationAfterClassBinding>inflateInternal(inflater, R.layout.fragment_consolidation_after_class, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsolidationAfterClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsolidationAfterClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentConsolidationAfterClassBinding>inflateInternal(inflater, R.layout.fragment_consolidation_after_class, null, false, component);
  }

  public static FragmentConsolidationAfterClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsolidationAfterClassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Picks the binding by the fragment_consolidation_after_class id; view should be the top of a
    // tree inflated from that layout.
    return (FragmentConsolidationAfterClassBinding)bind(component, view, R.layout.fragment_consolidation_after_class);
  }
}
