/*
 * Holds the two id-bearing views of the item_question_answer layout, an image and an answer text,
 * and provides static ways to create the binding. The inflate overloads load the layout through
 * ViewDataBinding.inflateInternal. bind attaches to a view already built from that layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemQuestionAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TextView tvAnswer;

  /**
   * Both views must be supplied. The root view is not kept as a field here; it only goes to the
   * base class, and callers reach it through getRoot().
   */
  protected ItemQuestionAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivQuestion, TextView tvAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQuestion = ivQuestion;
    this.tvAnswer = tvAnswer;
  }

  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is not null, its layout params are applied to the inflated view; attachToRoot
    // decides whether the view is also added to root.
    return ViewDataBinding.<ItemQuestionAnswerBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_question_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached; the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemQuestionAnswerBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_question_answer, null, false, component);
  }

  public static ItemQuestionAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id, so the runtime builds the binding registered for
    // item_question_answer; that binding is then cast to this type.
    return (ItemQuestionAnswerBinding)bind(component, view, cn.com.wellevia.R.layout.item_question_answer);
  }
}
