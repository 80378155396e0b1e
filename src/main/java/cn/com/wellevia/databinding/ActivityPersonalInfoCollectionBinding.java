/*
 * Exposes three frame layouts of the personal-info-collection layout as public final fields and
 * provides inflate and bind entry points for that layout. Every inflate overload funnels into
 * inflateInternal with that layout's id, and the bind overloads resolve a binding for a view
 * already inflated from it. The overloads without a component argument pass DataBindingUtil's
 * default. Fields are set once by the protected constructor, which a subclass calls with the views
 * it found.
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

public abstract class ActivityPersonalInfoCollectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frDeviceInfo;

  @NonNull
  public final FrameLayout frDevicePermission;

  @NonNull
  public final FrameLayout frUserPersonalInfo;

  /**
   * All three parameters share the FrameLayout type, so passing them in the wrong order compiles
   * and runs but binds each field to the wrong frame. The order is frDeviceInfo,
   * frDevicePermission, frUserPersonalInfo.
   */
  protected ActivityPersonalInfoCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frDeviceInfo, FrameLayout frDevicePermission,
      FrameLayout frUserPersonalInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frDeviceInfo = frDeviceInfo;
    this.frDevicePermission = frDevicePermission;
    this.frUserPersonalInfo = frUserPersonalInfo;
  }

  @NonNull
  public static ActivityPersonalInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoCollectionBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_personal_info_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a tree not attached to any parent.
    return ViewDataBinding.<ActivityPersonalInfoCollectionBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_personal_info_collection, null, false, component);
  }

  public static ActivityPersonalInfoCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPersonalInfoCollectionBinding)bind(component, view, cn.com.wellevia.R.layout.activity_personal_info_collection);
  }
}
