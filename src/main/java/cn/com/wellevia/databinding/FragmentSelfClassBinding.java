/*
 * Exposes the nine named views of the fragment_self_class layout as final typed fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with the fragment_self_class layout
 * id. That id selects the concrete binding class, which looks up the views and fills these fields
 * through the protected constructor. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Each field is final and assigned once in the constructor, so a reference taken from it stays the
 * same for as long as the binding object lives.
 */
public abstract class FragmentSelfClassBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final TextView tvUnlogin;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final ShimmerRecyclerView selfClassList;

  @NonNull
  public final TextView tvDesc;

  /**
   * Parameters come in the same order as the slot indices FragmentSelfClassBindingImpl casts,
   * slots 1 to 9, so reordering them here alone would hand views to the wrong fields.
   */
  protected FragmentSelfClassBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, LinearLayout loginContainer, TextView tvUnlogin, TextView login, TextView register, TextView tvRecommend, SmartRefreshLayout load, ShimmerRecyclerView selfClassList, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loginContainer = loginContainer;
    this.tvUnlogin = tvUnlogin;
    this.login = login;
    this.register = register;
    this.tvRecommend = tvRecommend;
    this.load = load;
    this.selfClassList = selfClassList;
    this.tvDesc = tvDesc;
  }

  /**
   * With a null root LayoutInflater has no parent to attach to, so attachToRoot then has no effect
   * and the caller adds the root view itself.
   */
  @NonNull
  public static FragmentSelfClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfClassBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_self_class, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, the same as passing null and false to the
   * four-argument inflate.
   */
  @NonNull
  public static FragmentSelfClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfClassBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_self_class, null, false, component);
  }

  /**
   * Meant for a view inflated from fragment_self_class; the layout id passed below selects which
   * binding class is built for that view.
   */
  public static FragmentSelfClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelfClassBinding)bind(component, view, cn.com.wellevia.R.layout.fragment_self_class);
  }
}
