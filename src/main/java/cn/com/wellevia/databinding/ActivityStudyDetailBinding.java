/*
 * Exposes the twenty-five id-bearing views of the activity_study_detail layout as public final
 * fields. They are a SmartRefreshLayout named load, many TextView fields for class, state, times,
 * progress, group and contact text, a teacher avatar ImageView, two RecyclerView lists, and an
 * empty-state LinearLayout with its TextView. The inflate overloads create the tree from
 * R.layout.activity_study_detail, and the bind overloads wrap an already inflated tree. Both hand
 * the views to a subclass constructor in parameter order. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStudyDetailBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvStudyState;

  @NonNull
  public final TextView tvStudyFlag;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvEnterTime;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvSurplusTime;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvGoScore;

  @NonNull
  public final TextView tvCompanion;

  @NonNull
  public final TextView tvCompanionTime;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvQqGroup;

  @NonNull
  public final TextView tvGoGroup;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final RecyclerView listTeacher;

  @NonNull
  public final LinearLayout lnEmpty;

  @NonNull
  public final TextView tvEmptyName;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final RecyclerView rvClassmates;

  /**
   * Receives all twenty-five views positionally. Twenty of them are TextView, so two swapped
   * arguments would still compile but would bind the wrong text views; the order must match the
   * subclass's slot order exactly. Each value is stored once in a final field.
   */
  protected ActivityStudyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout load, TextView tvClassName, TextView tvStudyState, TextView tvStudyFlag, TextView tvFlag, TextView tvNumber, TextView tvEnterTime, TextView tvOpenTime, TextView tvExpireTime, TextView tvSurplusTime, TextView tvProgress, TextView tvGoScore, TextView tvCompanion, TextView tvCompanionTime, TextView tvGroup, TextView tvQqGroup, TextView tvGoGroup, ImageView ivTeacherAvatar, TextView tvTeacherName, TextView tvContact, RecyclerView listTeacher, LinearLayout lnEmpty, TextView tvEmptyName, TextView tvViewAll, RecyclerView rvClassmates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.load = load;
    this.tvClassName = tvClassName;
    this.tvStudyState = tvStudyState;
    this.tvStudyFlag = tvStudyFlag;
    this.tvFlag = tvFlag;
    this.tvNumber = tvNumber;
    this.tvEnterTime = tvEnterTime;
    this.tvOpenTime = tvOpenTime;
    this.tvExpireTime = tvExpireTime;
    this.tvSurplusTime = tvSurplusTime;
    this.tvProgress = tvProgress;
    this.tvGoScore = tvGoScore;
    this.tvCompanion = tvCompanion;
    this.tvCompanionTime = tvCompanionTime;
    this.tvGroup = tvGroup;
    this.tvQqGroup = tvQqGroup;
    this.tvGoGroup = tvGoGroup;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvTeacherName = tvTeacherName;
    this.tvContact = tvContact;
    this.listTeacher = listTeacher;
    this.lnEmpty = lnEmpty;
    this.tvEmptyName = tvEmptyName;
    this.tvViewAll = tvViewAll;
    this.rvClassmates = rvClassmates;
  }

  @NonNull
  public static ActivityStudyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both calls return the
    // same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_study_detail and attaches it to root only when attachToRoot is true; a
    // non-null root still supplies layout params when not attaching.
    return ViewDataBinding.<ActivityStudyDetailBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_study_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false give a detached tree, which the caller must add to a parent or set as
    // content itself.
    return ViewDataBinding.<ActivityStudyDetailBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.activity_study_detail, null, false, component);
  }

  public static ActivityStudyDetailBinding bind(@NonNull View view) {
    // Wraps an existing view, which must be the root of an inflated activity_study_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the binder builds, and the cast narrows the returned
    // ViewDataBinding to this class.
    return (ActivityStudyDetailBinding)bind(component, view, cn.com.wellevia.R.layout.activity_study_detail);
  }
}
