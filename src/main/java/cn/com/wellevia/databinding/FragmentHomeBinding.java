/*
 * Gives typed access to the nineteen id-bearing views of the fragment_home layout as final fields
 * set once in the constructor. They are one NestedScrollView, one LinearLayout, three TextViews,
 * four ImageViews, an XBanner, five RecyclerViews, and two pairs of GradientTabLayout and
 * ViewPager. Inflation passes the layout id to ViewDataBinding.inflateInternal, and bind wraps a
 * tree already inflated. Either way the object returned is a concrete subclass that locates each
 * view and passes it to this constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cn.com.wellevia.widget.GradientTabLayout;
import com.stx.xhb.androidx.XBanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nsvHome;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ImageView ivTopAd;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final RecyclerView rvNav;

  @NonNull
  public final RecyclerView rvRec;

  @NonNull
  public final ImageView ivVipBox;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvDevilMore;

  @NonNull
  public final RecyclerView rvDevil;

  @NonNull
  public final RecyclerView rvExcellent;

  @NonNull
  public final RecyclerView rvProfessional;

  @NonNull
  public final GradientTabLayout tabSelf;

  @NonNull
  public final ViewPager vpSelf;

  @NonNull
  public final GradientTabLayout tabArticle;

  @NonNull
  public final ViewPager vpArticle;

  @NonNull
  public final ImageView ivHomeUp;

  @NonNull
  public final ImageView ivHomeUpGone;

  /**
   * All nineteen views arrive by position and several share a type, such as the five RecyclerViews
   * rvNav, rvRec, rvDevil, rvExcellent and rvProfessional. A change in argument order therefore
   * still compiles yet puts views in the wrong fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView nsvHome, LinearLayout llTop, TextView tvSearch, ImageView ivTopAd, XBanner banner, RecyclerView rvNav, RecyclerView rvRec, ImageView ivVipBox, TextView tvQuestionCount, TextView tvDevilMore, RecyclerView rvDevil, RecyclerView rvExcellent, RecyclerView rvProfessional, GradientTabLayout tabSelf, ViewPager vpSelf, GradientTabLayout tabArticle, ViewPager vpArticle, ImageView ivHomeUp, ImageView ivHomeUpGone) {
    // _localFieldCount tells the base class how many observable fields to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.nsvHome = nsvHome;
    this.llTop = llTop;
    this.tvSearch = tvSearch;
    this.ivTopAd = ivTopAd;
    this.banner = banner;
    this.rvNav = rvNav;
    this.rvRec = rvRec;
    this.ivVipBox = ivVipBox;
    this.tvQuestionCount = tvQuestionCount;
    this.tvDevilMore = tvDevilMore;
    this.rvDevil = rvDevil;
    this.rvExcellent = rvExcellent;
    this.rvProfessional = rvProfessional;
    this.tabSelf = tabSelf;
    this.vpSelf = vpSelf;
    this.tabArticle = tabArticle;
    this.vpArticle = vpArticle;
    this.ivHomeUp = ivHomeUp;
    this.ivHomeUpGone = ivHomeUpGone;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated root and does not
    // receive it as a child.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup for this layout id returns the general ViewDataBinding type, so the result
    // is cast.
    return (FragmentHomeBinding)bind(component, view, cn.com.wellevia.R.layout.fragment_home);
  }
}
