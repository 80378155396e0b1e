/*
 * Declares view handles for the item_leaderboard layout: three ImageViews, the root LinearLayout
 * named parent, and two TextViews. It also provides static factories that inflate the layout or
 * bind an already inflated view. The factories hand the layout id to ViewDataBinding with the
 * default or a given component. The constructor only stores the views it is given, and no binding
 * variables are declared.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Views are stored by parameter position, not slot. The subclass passes the root as the fourth
   * argument, so keeping this parameter list and the subclass call in step matters.
   */
  protected ItemLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, ImageView ivHeadBg, ImageView ivIcon, LinearLayout parent, TextView tvCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivIcon = ivIcon;
    this.parent = parent;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the view is also added
   * to root. Uses the default component.
   */
  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument picks the DataBindingComponent passed to inflateInternal together with
   * the item_leaderboard layout id.
   */
  @NonNull
  @Deprecated
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderboardBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_leaderboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied.
   */
  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderboardBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_leaderboard, null, false, component);
  }

  /**
   * Binds a view already inflated from item_leaderboard instead of inflating a new one.
   */
  public static ItemLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLeaderboardBinding)bind(component, view, cn.com.wellevia.R.layout.item_leaderboard);
  }
}
