/*
 * Declares typed view fields for the item_my_work layout: two ImageViews, a LinearLayout and three
 * TextViews. It also provides static inflate and bind entry points. Calls without a component fall
 * through to deprecated overloads with DataBindingUtil's default component. Those overloads pass
 * the layout id to ViewDataBinding.inflateInternal or bind. All six fields are final and are
 * assigned once in the constructor.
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

public abstract class ItemMyWorkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imWork;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvWorkName;

  /**
   * The views must arrive in this parameter order; a subclass passes them cast from its bindings
   * array.
   */
  protected ItemMyWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkBox, LinearLayout container, ImageView imWork, TextView tvCommentCount, TextView tvLikeCount, TextView tvWorkName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.imWork = imWork;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvWorkName = tvWorkName;
  }

  @NonNull
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned binding is typed as ItemMyWorkBinding; whether the view joins root depends on
    // attachToRoot.
    return ViewDataBinding.<ItemMyWorkBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_my_work, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as root means no parent layout params are applied to the inflated view.
    return ViewDataBinding.<ItemMyWorkBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_my_work, null, false, component);
  }

  public static ItemMyWorkBinding bind(@NonNull View view) {
    // Uses the default component, so the two-argument bind below does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for item_my_work and casts it to this type.
    return (ItemMyWorkBinding)bind(component, view, cn.com.wellevia.R.layout.item_my_work);
  }
}
