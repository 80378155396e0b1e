/*
 * Gives typed access to the views of the item_work layout and static ways to get a binding for it.
 * The inflate methods build the view tree and bind it in one step. The bind methods attach to a
 * tree that was already inflated from that layout. Every path reaches ViewDataBinding with
 * R.layout.item_work, and each overload without a component argument passes DataBindingUtil's
 * default component. The ten view references are set once in the protected constructor and never
 * reassigned.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWorkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLongTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvWorkName;

  @NonNull
  public final View viewScore;

  /**
   * Subclasses pass the views in this order. Each reference is final, so a binding stays tied to
   * the one inflated view tree it was built from.
   */
  protected ItemWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView ivHead, ImageView ivWork, LottieAnimationView lottie, TextView tvLikeCount, TextView tvLongTag, TextView tvName, TextView tvScore, TextView tvWorkName, View viewScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivHead = ivHead;
    this.ivWork = ivWork;
    this.lottie = lottie;
    this.tvLikeCount = tvLikeCount;
    this.tvLongTag = tvLongTag;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvWorkName = tvWorkName;
    this.viewScore = viewScore;
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload. When root is null,
    // LayoutInflater has no parent to attach to, so attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_work, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which inflates with a null parent and attachToRoot false,
    // so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_work, null, false, component);
  }

  public static ItemWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the item_work layout id and narrows it to this type.
    return (ItemWorkBinding)bind(component, view, cn.com.wellevia.R.layout.item_work);
  }
}
