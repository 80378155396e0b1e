/*
 * Holds direct references to the nine views of the fragment_class_note layout: a search field with
 * its card and clear icon, three radio buttons and their group, a filter label and a frame. Static
 * inflate and bind methods create instances. The overloads without a component use
 * DataBindingUtil's default one and forward to the deprecated versions, which give ViewDataBinding
 * the layout id. A subclass supplies the views through the protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Abstract: a subclass must find the nine views in the inflated tree; callers obtain instances
 * through the static methods only.
 */
public abstract class FragmentClassNoteBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbCollect;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvFilter;

  /**
   * The three RadioButton parameters share a type, so their order here must line up with the
   * subclass's casts or rbAll, rbCollect and rbMy would silently swap views.
   */
  protected FragmentClassNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSearch, EditText etSearch, FrameLayout frameLayout, ImageView ivClear,
      RadioButton rbAll, RadioButton rbCollect, RadioButton rbMy, RadioGroup rg, TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.frameLayout = frameLayout;
    this.ivClear = ivClear;
    this.rbAll = rbAll;
    this.rbCollect = rbCollect;
    this.rbMy = rbMy;
    this.rg = rg;
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static FragmentClassNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the new tree is added to root; otherwise root only provides layout
    // parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassNoteBinding>inflateInternal(inflater, R.layout.fragment_class_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentClassNoteBinding>inflateInternal(inflater, R.layout.fragment_class_note, null, false, component);
  }

  public static FragmentClassNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the fixed fragment_class_note id to choose the binding, so view should be the top of a
    // tree inflated from that layout.
    return (FragmentClassNoteBinding)bind(component, view, R.layout.fragment_class_note);
  }
}
