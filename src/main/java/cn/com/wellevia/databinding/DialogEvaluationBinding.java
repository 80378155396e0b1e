/*
 * Binds the dialog_evaluation layout to typed references for a close icon, text views, an EditText
 * and a confirm text view. It also declares one layout variable, present, of type
 * EvaluationDialog. Callers either inflate the layout with an inflate overload or attach to an
 * existing view with bind, then set present. Each overload without a component forwards with
 * DataBindingUtil's default component to the deprecated overload, which passes the layout id to
 * ViewDataBinding. DialogEvaluationBindingImpl fills the view fields and implements setPresent.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvTen;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvOk;

  @Bindable
  protected cn.com.wellevia.ui.dialog.EvaluationDialog mPresent;

  /**
   * The Impl passes slots 1 through 15 in exactly this parameter order. Many parameters share the
   * TextView type, so a reordering would compile but bind the wrong views.
   */
  protected DialogEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvStepTitle, TextView tvName, TextView tvOne, TextView tvTwo, TextView tvThree, TextView tvFour, TextView tvFive, TextView tvSix, TextView tvSeven, TextView tvEight, TextView tvNight, TextView tvTen, EditText etContent, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvStepTitle = tvStepTitle;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.tvFive = tvFive;
    this.tvSix = tvSix;
    this.tvSeven = tvSeven;
    this.tvEight = tvEight;
    this.tvNight = tvNight;
    this.tvTen = tvTen;
    this.etContent = etContent;
    this.tvOk = tvOk;
  }

  /**
   * Left abstract so the Impl can record a dirty bit alongside storing the value.
   */
  public abstract void setPresent(@Nullable cn.com.wellevia.ui.dialog.EvaluationDialog present);

  @Nullable
  public cn.com.wellevia.ui.dialog.EvaluationDialog getPresent() {
    // Returns the value from the last setPresent call, or null before the first call.
    return mPresent;
  }

  @NonNull
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has effect only when root is non-null.
    return ViewDataBinding.<DialogEvaluationBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.dialog_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root gets no parent-derived layout
    // params.
    return ViewDataBinding.<DialogEvaluationBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.dialog_evaluation, null, false, component);
  }

  public static DialogEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_evaluation.
    return (DialogEvaluationBinding)bind(component, view, cn.com.wellevia.R.layout.dialog_evaluation);
  }
}
