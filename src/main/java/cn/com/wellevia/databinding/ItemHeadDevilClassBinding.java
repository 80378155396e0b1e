/*
 * Holds typed references to the views of the item_head_devil_class layout, together with the
 * ClassModel variable whose data fills them. Callers get an instance through the static inflate or
 * bind factories, which pass the layout resource to ViewDataBinding and return whatever concrete
 * subclass it builds. The view fields are set once in the constructor and never reassigned.
 * setModel is abstract, so the subclass decides how a new model is recorded and when the views
 * refresh.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.module.head.bean.ClassModel;

public abstract class ItemHeadDevilClassBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View flagBg;

  @NonNull
  public final ImageView ivDevil;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  /**
   * The model last passed to setModel, read by the subclass when it writes the views and returned
   * by getModel; null until a model is set.
   */
  @Bindable
  protected ClassModel mModel;

  /**
   * Receives views the subclass has already located, so each argument must match its field's type;
   * _localFieldCount goes to the base class unchanged.
   */
  protected ItemHeadDevilClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View flagBg, ImageView ivDevil, ImageView ivIcon,
      TextView tvFlag, TextView tvTeacher, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flagBg = flagBg;
    this.ivDevil = ivDevil;
    this.ivIcon = ivIcon;
    this.tvFlag = tvFlag;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ClassModel model);

  @Nullable
  public ClassModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemHeadDevilClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeadDevilClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeadDevilClassBinding>inflateInternal(inflater, R.layout.item_head_devil_class, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static ItemHeadDevilClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeadDevilClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeadDevilClassBinding>inflateInternal(inflater, R.layout.item_head_devil_class, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_head_devil_class instead of inflating a new one; the
   * two-argument form casts the base result to this type.
   */
  @NonNull
  public static ItemHeadDevilClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeadDevilClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeadDevilClassBinding)bind(component, view, R.layout.item_head_devil_class);
  }
}
