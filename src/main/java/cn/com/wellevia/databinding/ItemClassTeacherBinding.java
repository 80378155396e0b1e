/*
 * Abstract binding for a teacher list item that exposes seven view references and the static ways
 * to get an instance. Each inflate overload ends in the library's inflateInternal with the
 * item_class_teacher layout id, and each bind overload ends in the library's bind with the same
 * id. Both paths therefore return an object of the concrete subclass, cast to this type. The
 * overloads without a component argument fill in DataBindingUtil's default component, and the
 * deprecated ones accept it as a plain Object.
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

public abstract class ItemClassTeacherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final LinearLayout lnEmpty;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEmptyName;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoScore;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Subclasses pass in the views they have already found in the inflated tree. The fields are
   * assigned once here and are final afterwards.
   */
  protected ItemClassTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTeacherAvatar, LinearLayout lnEmpty, TextView tvContact, TextView tvEmptyName, TextView tvFlag, TextView tvGoScore, TextView tvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.lnEmpty = lnEmpty;
    this.tvContact = tvContact;
    this.tvEmptyName = tvEmptyName;
    this.tvFlag = tvFlag;
    this.tvGoScore = tvGoScore;
    this.tvTeacherName = tvTeacherName;
  }

  @NonNull
  public static ItemClassTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassTeacherBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_class_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root stays detached and its layout
    // params are not fitted to any parent, so the caller adds it later.
    return ViewDataBinding.<ItemClassTeacherBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_class_teacher, null, false, component);
  }

  public static ItemClassTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClassTeacherBinding)bind(component, view, cn.com.wellevia.R.layout.item_class_teacher);
  }
}
