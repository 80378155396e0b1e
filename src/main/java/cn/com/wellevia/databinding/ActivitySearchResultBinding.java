/*
 * Exposes the five id'd views of the activity_search_result layout (an ImageView, a LinearLayout,
 * a TextView, a GradientTabLayout and a ViewPager) and factories that inflate the layout or bind a
 * view already holding it. All paths reach ViewDataBinding's inflateInternal or bind with the same
 * resource id. Component-free overloads substitute DataBindingUtil's default component. No
 * variables are declared, so the binding only holds view references.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import cn.com.wellevia.widget.GradientTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final GradientTabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * searchBox is a LinearLayout inside the tree, separate from the root LinearLayout that the
   * concrete binding keeps in its own field.
   */
  protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, LinearLayout searchBox, TextView tvWord, GradientTabLayout tabLayout, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.searchBox = searchBox;
    this.tvWord = tvWord;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root and the binding is still the
    // return value.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_search_result, null, false, component);
  }

  public static ActivitySearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_search_result tree.
    return (ActivitySearchResultBinding)bind(component, view, cn.com.wellevia.R.layout.activity_search_result);
  }
}
