/*
 * Exposes the banner and two text views of the newer-guide layout as public final fields and
 * provides the ways to obtain a binding for that layout. The inflate overloads all reach
 * inflateInternal with the guide layout id, and the bind overloads resolve a binding for a view
 * already inflated from it. Overloads without a component use DataBindingUtil's default. A
 * subclass supplies the three views through the protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stx.xhb.androidx.XBanner;

public abstract class ActivityNewerGuideBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final TextView tvRegister;

  /**
   * Parameters run banner, tvLearn, tvRegister, so a subclass must pass its located views in that
   * order. The count argument is the number of observable fields the parent will track.
   */
  protected ActivityNewerGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner banner, TextView tvLearn, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tvLearn = tvLearn;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityNewerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewerGuideBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_newer_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree.
    return ViewDataBinding.<ActivityNewerGuideBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_newer_guide, null, false, component);
  }

  public static ActivityNewerGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewerGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewerGuideBinding)bind(component, view, cn.com.wellevia.R.layout.activity_newer_guide);
  }
}
