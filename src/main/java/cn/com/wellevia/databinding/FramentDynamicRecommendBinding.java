/*
 * Holds the views of the frament_dynamic_recommend layout: a FrameLayout, an XBanner, a
 * RecyclerView and a TextView, each in a final field. The inflate overloads create the tree from
 * that layout, while bind wraps one that already exists. In both cases ViewDataBinding chooses the
 * concrete subclass, whose constructor supplies the views. Overloads without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated forms.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.stx.xhb.androidx.XBanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FramentDynamicRecommendBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final RecyclerView listRecommend;

  @NonNull
  public final TextView tvMore;

  /**
   * Takes the views in field order and stores each one once; _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected FramentDynamicRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frContainer, XBanner banner, RecyclerView listRecommend, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
    this.banner = banner;
    this.listRecommend = listRecommend;
    this.tvMore = tvMore;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the view comes back detached.
   */
  @NonNull
  public static FramentDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramentDynamicRecommendBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.frament_dynamic_recommend, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated root stays detached from any view group.
   */
  @NonNull
  public static FramentDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FramentDynamicRecommendBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.frament_dynamic_recommend, null, false, component);
  }

  /**
   * The view must come from frament_dynamic_recommend, because the library's result is cast to
   * this binding type.
   */
  public static FramentDynamicRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentDynamicRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FramentDynamicRecommendBinding)bind(component, view, cn.com.wellevia.R.layout.frament_dynamic_recommend);
  }
}
