/*
 * Gives typed access to the views of the fragment_work_web layout: an EditText, three
 * RadioButtons, several TextViews, an ImageView, a CardView and a CommonWebView. It declares no
 * layout variables. Its inflate and bind factories follow one pattern: the overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() before delegating.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.module.common.widget.CommonWebView;

public abstract class FragmentWorkWebBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  /**
   * Each of the three RadioButtons is its own field, so a caller can check or read one directly
   * without looking it up.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbSubmitted;

  @NonNull
  public final RadioButton rbUnsubmitted;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAWorkCount;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvWorkCount;

  /**
   * Typed as plain View, so only base View methods are reachable on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final CommonWebView webView;

  /**
   * Arguments follow the field order; because several TextViews share a type, a swapped pair
   * compiles yet binds the wrong view.
   */
  protected FragmentWorkWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSearch, EditText etSearch, ImageView ivClear, RadioButton rbAll,
      RadioButton rbSubmitted, RadioButton rbUnsubmitted, RadioGroup rg, TextView tv1, TextView tv2,
      TextView tvAWorkCount, TextView tvFilter, TextView tvWorkCount, View view,
      CommonWebView webView) {
    // Runs first, as Java requires, passing the component, root and local field count to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rbAll = rbAll;
    this.rbSubmitted = rbSubmitted;
    this.rbUnsubmitted = rbUnsubmitted;
    this.rg = rg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAWorkCount = tvAWorkCount;
    this.tvFilter = tvFilter;
    this.tvWorkCount = tvWorkCount;
    this.view = view;
    this.webView = webView;
  }

  /**
   * With attachToRoot true the inflater adds the root to the parent; with false it only borrows
   * the parent's layout params.
   */
  @NonNull
  public static FragmentWorkWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.fragment_work_web is fixed, tying this class to that one layout.
    return ViewDataBinding.<FragmentWorkWebBinding>inflateInternal(inflater, R.layout.fragment_work_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the overload below inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkWebBinding>inflateInternal(inflater, R.layout.fragment_work_web, null, false, component);
  }

  public static FragmentWorkWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Downcast because the base bind returns ViewDataBinding; the view should be the root of
    // fragment_work_web.
    return (FragmentWorkWebBinding)bind(component, view, R.layout.fragment_work_web);
  }
}
