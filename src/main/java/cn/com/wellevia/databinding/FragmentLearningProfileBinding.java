/*
 * Exposes the learning-profile layout's views and its one binding variable, a ClassViewModel, and
 * provides static factories to inflate that layout or bind a view already inflated from it.
 * Callers obtain an instance through inflate or bind, then hand the view model to setViewModel.
 * The concrete subclass stores the model in mViewModel and reacts to it, while getViewModel just
 * returns that field. Overloads without a component argument fill in DataBindingUtil's default and
 * forward to the deprecated ones that take it.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.module.myclass.ui.viewmodel.ClassViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentLearningProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCourseState;

  @NonNull
  public final ConstraintLayout clSignature;

  @NonNull
  public final ImageView ivCourseState;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final RecyclerView rvIconList;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCourseState;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvSignCount;

  @NonNull
  public final TextView tvViewLeaderboard;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected ClassViewModel mViewModel;

  /**
   * The subclass calls this with sixteen views cast from its bindings array, plus a local field
   * count for the observables it registers.
   */
  protected FragmentLearningProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCourseState, ConstraintLayout clSignature,
      ImageView ivCourseState, ImageView ivSignature, LinearLayout ll1, LinearLayout ll2,
      SmartRefreshLayout load, RecyclerView rvIconList, TextView tv1, TextView tvCoin,
      TextView tvCourseState, TextView tvExchange, TextView tvSignCount, TextView tvViewLeaderboard,
      View view, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCourseState = clCourseState;
    this.clSignature = clSignature;
    this.ivCourseState = ivCourseState;
    this.ivSignature = ivSignature;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.load = load;
    this.rvIconList = rvIconList;
    this.tv1 = tv1;
    this.tvCoin = tvCoin;
    this.tvCourseState = tvCourseState;
    this.tvExchange = tvExchange;
    this.tvSignCount = tvSignCount;
    this.tvViewLeaderboard = tvViewLeaderboard;
    this.view = view;
    this.vp = vp;
  }

  /**
   * Implementations must store the model and schedule a rebind, since the views read from it only
   * during executeBindings.
   */
  public abstract void setViewModel(@Nullable ClassViewModel viewModel);

  @Nullable
  public ClassViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentLearningProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_learning_profile through ViewDataBinding; when attachToRoot is
    // true, the root view is also added to the parent.
    return ViewDataBinding.<FragmentLearningProfileBinding>inflateInternal(inflater, R.layout.fragment_learning_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearningProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentLearningProfileBinding>inflateInternal(inflater, R.layout.fragment_learning_profile, null, false, component);
  }

  @NonNull
  public static FragmentLearningProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_learning_profile layout.
    return (FragmentLearningProfileBinding)bind(component, view, R.layout.fragment_learning_profile);
  }
}
