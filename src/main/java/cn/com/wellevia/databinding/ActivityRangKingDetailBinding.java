/*
 * Exposes the tab strip and the pager of the activity_rang_king_detail layout as typed fields, and
 * provides factories that inflate that layout or bind an existing view of it. Each factory routes
 * to ViewDataBinding's inflateInternal or bind with the one layout resource. The overloads without
 * a component pass DataBindingUtil's default one. The layout declares no variables, so the binding
 * carries only view references.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import cn.com.wellevia.widget.GradientTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRangKingDetailBinding extends ViewDataBinding {
  @NonNull
  public final GradientTabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * The concrete binding calls this with 0 for _localFieldCount because it watches no observable
   * fields.
   */
  protected ActivityRangKingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, GradientTabLayout tabLayout, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @NonNull
  public static ActivityRangKingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRangKingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRangKingDetailBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_rang_king_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRangKingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRangKingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no attachment, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityRangKingDetailBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_rang_king_detail, null, false, component);
  }

  public static ActivityRangKingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRangKingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_rang_king_detail tree.
    return (ActivityRangKingDetailBinding)bind(component, view, cn.com.wellevia.R.layout.activity_rang_king_detail);
  }
}
