/*
 * Binds the item_answer_questions layout, exposing an ImageView, a LinearLayout named parent and
 * two TextViews as final fields. The inflate overloads create that layout's tree, and bind wraps a
 * tree inflated elsewhere. Either way ViewDataBinding selects the concrete subclass, whose
 * constructor passes the views in. The overloads that take no component fill in DataBindingUtil's
 * default component.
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

public abstract class ItemAnswerQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReplyCount;

  /**
   * Each view is stored once, in the order the parameters list them, and the fields stay fixed for
   * the life of the binding.
   */
  protected ItemAnswerQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, LinearLayout parent, TextView tvContent, TextView tvReplyCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.parent = parent;
    this.tvContent = tvContent;
    this.tvReplyCount = tvReplyCount;
  }

  /**
   * When attachToRoot is false, root contributes layout parameters only and the item view is
   * returned detached.
   */
  @NonNull
  public static ItemAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerQuestionsBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_answer_questions, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the item view is detached and has no parent-based layout
   * parameters.
   */
  @NonNull
  public static ItemAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerQuestionsBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_answer_questions, null, false, component);
  }

  /**
   * The view must be the root of an item_answer_questions tree, as the library's result is cast to
   * this type.
   */
  public static ItemAnswerQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAnswerQuestionsBinding)bind(component, view, cn.com.wellevia.R.layout.item_answer_questions);
  }
}
