/*
 * Wraps the personal-detail layout, whose only exposed view is a frame layout named container, and
 * supplies the inflate and bind entry points for it. The three-argument and single-argument
 * inflate overloads forward to the deprecated ones with DataBindingUtil's default component, and
 * those pass the personal-detail layout id to inflateInternal. bind does the same for a view
 * already inflated from that layout.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPersonalDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * The count argument tells the parent how many observable fields it tracks; container is stored
   * as given.
   */
  protected ActivityPersonalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityPersonalDetailBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_personal_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalDetailBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_personal_detail, null, false, component);
  }

  public static ActivityPersonalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding created for this layout id.
    return (ActivityPersonalDetailBinding)bind(component, view, cn.com.wellevia.R.layout.activity_personal_detail);
  }
}
