/*
 * Exposes the four id-bearing views of the fragment_dynamics layout as final fields set once in
 * the constructor: a GradientTabLayout, an ImageView, a LottieAnimationView and a ViewPager.
 * Inflation goes through ViewDataBinding.inflateInternal with that layout id. Binding an existing
 * tree goes through the base bind lookup. Both paths return a concrete subclass such as
 * FragmentDynamicsBindingImpl, which locates the views.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import cn.com.wellevia.widget.GradientTabLayout;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDynamicsBinding extends ViewDataBinding {
  @NonNull
  public final GradientTabLayout tabLayout;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LottieAnimationView lottieAdd;

  @NonNull
  public final ViewPager vp;

  /**
   * The order tabLayout, ivGuide, lottieAdd, vp must match the slots the subclass reads,
   * bindings[1] to bindings[4]; _localFieldCount is zero there because nothing is observed.
   */
  protected FragmentDynamicsBinding(Object _bindingComponent, View _root, int _localFieldCount, GradientTabLayout tabLayout, ImageView ivGuide, LottieAnimationView lottieAdd, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.ivGuide = ivGuide;
    this.lottieAdd = lottieAdd;
    this.vp = vp;
  }

  @NonNull
  public static FragmentDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent stored one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated root and does not
    // gain it as a child.
    return ViewDataBinding.<FragmentDynamicsBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_dynamics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root receives no parent layout params.
    return ViewDataBinding.<FragmentDynamicsBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_dynamics, null, false, component);
  }

  public static FragmentDynamicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup keyed by this layout id returns the general binding type, so the result is
    // cast.
    return (FragmentDynamicsBinding)bind(component, view, cn.com.wellevia.R.layout.fragment_dynamics);
  }
}
