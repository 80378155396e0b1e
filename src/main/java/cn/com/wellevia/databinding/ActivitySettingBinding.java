/*
 * Exposes the thirteen id-bearing views of the activity_setting layout as public final fields: six
 * FrameLayout rows, a VIP TextView, a CheckBox, two Switch controls, a LinearLayout with its
 * TextView, and a bottom TextView. The static inflate methods create the view tree from
 * R.layout.activity_setting, and the bind methods attach to a tree that is already inflated. Both
 * routes finish in the concrete subclass constructor, which supplies the views in parameter order.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frAccountManager;

  @NonNull
  public final FrameLayout frPersonalInfoList;

  @NonNull
  public final FrameLayout frThirdPartyShareList;

  @NonNull
  public final FrameLayout frMaterial;

  @NonNull
  public final FrameLayout frModifyPassword;

  @NonNull
  public final FrameLayout frVip;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final CheckBox ivDisturb;

  @NonNull
  public final Switch swPersonalizedService;

  @NonNull
  public final Switch swRecommendContent;

  @NonNull
  public final LinearLayout environment;

  @NonNull
  public final TextView tvEnviroment;

  @NonNull
  public final TextView tvLoginPut;

  /**
   * Parameters arrive in the order the subclass reads its bindings array, slots 1 to 13. Six of
   * them are FrameLayout, so swapping two of those would still compile but would attach handlers
   * to the wrong rows. The names tvEnviroment and ivDisturb are kept exactly as declared;
   * ivDisturb holds a CheckBox.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frAccountManager, FrameLayout frPersonalInfoList, FrameLayout frThirdPartyShareList, FrameLayout frMaterial, FrameLayout frModifyPassword, FrameLayout frVip, TextView tvVip, CheckBox ivDisturb, Switch swPersonalizedService, Switch swRecommendContent, LinearLayout environment, TextView tvEnviroment, TextView tvLoginPut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAccountManager = frAccountManager;
    this.frPersonalInfoList = frPersonalInfoList;
    this.frThirdPartyShareList = frThirdPartyShareList;
    this.frMaterial = frMaterial;
    this.frModifyPassword = frModifyPassword;
    this.frVip = frVip;
    this.tvVip = tvVip;
    this.ivDisturb = ivDisturb;
    this.swPersonalizedService = swPersonalizedService;
    this.swRecommendContent = swRecommendContent;
    this.environment = environment;
    this.tvEnviroment = tvEnviroment;
    this.tvLoginPut = tvLoginPut;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers that never
    // install a component get the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting under root and returns the matching binding. When attachToRoot is
    // false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view's layout params from the XML are not resolved
    // against any container.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component; view must be the root of an
    // activity_setting tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder picks the binding type from the layout id, and the cast narrows the returned
    // ViewDataBinding to this class.
    return (ActivitySettingBinding)bind(component, view, cn.com.wellevia.R.layout.activity_setting);
  }
}
