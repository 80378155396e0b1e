/*
 * Exposes the views of the activity_explain_preview layout as typed final fields, and offers
 * static factories that either inflate that layout or wrap a view that is already inflated. Every
 * factory ends in the base ViewDataBinding helpers with R.layout.activity_explain_preview.
 * ActivityExplainPreviewBindingImpl, below, finds the views and passes them through the protected
 * constructor. Screen code calls inflate(inflater) or bind(view) and then reads fields such as
 * edtSearch or explainPreviewList directly.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Being abstract, it cannot be created directly, so instances come only from the static factories.
 * Each field is final and is set exactly once in the constructor.
 */
public abstract class ActivityExplainPreviewBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout exception;

  @NonNull
  public final RecyclerView explainPreviewList;

  @NonNull
  public final ImageView imDateTriangle;

  @NonNull
  public final ImageView imTriangle;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final LinearLayout lnType;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvType;

  /**
   * _localFieldCount goes to the base class unchanged, and the subclass passes 0. The views arrive
   * in field order. Several pairs share a type, such as imDateTriangle and imTriangle or lnDate
   * and lnType, so swapped arguments still compile but bind the wrong view.
   */
  protected ActivityExplainPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, FrameLayout exception, RecyclerView explainPreviewList,
      ImageView imDateTriangle, ImageView imTriangle, LinearLayout lnDate, LinearLayout lnType,
      SmartRefreshLayout load, TextView tvDate, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.exception = exception;
    this.explainPreviewList = explainPreviewList;
    this.imDateTriangle = imDateTriangle;
    this.imTriangle = imTriangle;
    this.lnDate = lnDate;
    this.lnType = lnType;
    this.load = load;
    this.tvDate = tvDate;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityExplainPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload, so
    // both overloads inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExplainPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated view is not added to root, and root only supplies
    // layout params for it.
    return ViewDataBinding.<ActivityExplainPreviewBinding>inflateInternal(inflater, R.layout.activity_explain_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExplainPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExplainPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated detached, and the layout_ attributes on
    // its root are not resolved against any parent. The caller places the returned root itself.
    return ViewDataBinding.<ActivityExplainPreviewBinding>inflateInternal(inflater, R.layout.activity_explain_preview, null, false, component);
  }

  public static ActivityExplainPreviewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, expected to be the root of activity_explain_preview,
    // instead of inflating a new one. The two-argument form casts the base helper's
    // ViewDataBinding result to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExplainPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExplainPreviewBinding)bind(component, view, R.layout.activity_explain_preview);
  }
}
