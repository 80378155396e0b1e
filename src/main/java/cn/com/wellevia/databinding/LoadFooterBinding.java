/*
 * Exposes the footer image, its LinearLayout and its TextView from the load_footer layout, plus
 * static ways to get the binding. inflate builds the tree from R.layout.load_footer and binds it.
 * bind wraps a tree that already exists. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones that take it. The three view references are final
 * and set once through the protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoadFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView footer;

  @NonNull
  public final LinearLayout lnFooter;

  @NonNull
  public final TextView tvFooter;

  /**
   * The root view is not among these arguments; a subclass keeps it itself.
   */
  protected LoadFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView footer, LinearLayout lnFooter, TextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.lnFooter = lnFooter;
    this.tvFooter = tvFooter;
  }

  @NonNull
  public static LoadFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadFooterBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.load_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LoadFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and must be added to a hierarchy
    // by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoadFooterBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.load_footer, null, false, component);
  }

  public static LoadFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the load_footer layout id and narrows it to this type.
    return (LoadFooterBinding)bind(component, view, cn.com.wellevia.R.layout.load_footer);
  }
}
