/*
 * Defines what callers can use for R.layout.activity_question: public final references to the
 * score, date and question rows, their texts and angle images, a divider, the list and its refresh
 * layout, plus a bindable QuestionViewModel slot. Instances come only from the static inflate and
 * bind factories. The non-deprecated factories supply DataBindingUtil's default component and
 * forward to the deprecated overloads, which call ViewDataBinding directly. The concrete subclass
 * provides setViewModel and the code that updates the views.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.module.learnspace.viewmodel.QuestionViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imDateAngle;

  @NonNull
  public final ImageView imQuestionAngle;

  @NonNull
  public final ImageView imScoreAngle;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final LinearLayout lnQuestion;

  @NonNull
  public final LinearLayout lnScore;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvScore;

  /**
   * Holds the view model last passed to setViewModel. The subclass writes it and getViewModel
   * reads it, so it stays null until a view model is set.
   */
  @Bindable
  protected QuestionViewModel mViewModel;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. _localFieldCount
   * is the number of observable slots the subclass tracks, and it is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imDateAngle, ImageView imQuestionAngle, ImageView imScoreAngle, View line,
      RecyclerView listView, LinearLayout lnDate, LinearLayout lnQuestion, LinearLayout lnScore,
      SmartRefreshLayout load, TextView tvDate, TextView tvQuestion, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imDateAngle = imDateAngle;
    this.imQuestionAngle = imQuestionAngle;
    this.imScoreAngle = imScoreAngle;
    this.line = line;
    this.listView = listView;
    this.lnDate = lnDate;
    this.lnQuestion = lnQuestion;
    this.lnScore = lnScore;
    this.load = load;
    this.tvDate = tvDate;
    this.tvQuestion = tvQuestion;
    this.tvScore = tvScore;
  }

  public abstract void setViewModel(@Nullable QuestionViewModel viewModel);

  @Nullable
  public QuestionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates R.layout.activity_question under root with the default binding component. When
   * attachToRoot is false, root only supplies layout parameters, as with LayoutInflater, and the
   * caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container.
   */
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from R.layout.activity_question. The cast assumes that
   * the binding ViewDataBinding returns for that layout id is this type.
   */
  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
  }
}
