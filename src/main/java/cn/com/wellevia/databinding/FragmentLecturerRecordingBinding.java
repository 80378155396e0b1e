/*
 * Exposes the lecturer-recording layout's views as typed fields: a card view, an edit text, an
 * image view, a radio group with four radio buttons, a refresh layout, a frame layout and a
 * recycler view. It also provides static factories to inflate that layout or bind a view already
 * inflated from it. The layout declares no binding variable, so the class offers only view fields
 * and factories. Overloads without a component fill in DataBindingUtil's default and forward to
 * the deprecated ones that take it, which pass R.layout.fragment_lecturer_recording to
 * ViewDataBinding.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentLecturerRecordingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout exception;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbExplain;

  @NonNull
  public final RadioButton rbLearning;

  @NonNull
  public final RadioButton rbScreenRecording;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass supplies eleven views in this parameter order, which differs from their slot
   * order in its bindings array, so any change to the layout must keep types and names matched
   * here.
   */
  protected FragmentLecturerRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvSearch, EditText etSearch, FrameLayout exception,
      ImageView ivClear, SmartRefreshLayout load, RadioButton rbAll, RadioButton rbExplain,
      RadioButton rbLearning, RadioButton rbScreenRecording, RadioGroup rg, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.exception = exception;
    this.ivClear = ivClear;
    this.load = load;
    this.rbAll = rbAll;
    this.rbExplain = rbExplain;
    this.rbLearning = rbLearning;
    this.rbScreenRecording = rbScreenRecording;
    this.rg = rg;
    this.rv = rv;
  }

  @NonNull
  public static FragmentLecturerRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLecturerRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLecturerRecordingBinding>inflateInternal(inflater, R.layout.fragment_lecturer_recording, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLecturerRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLecturerRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller is responsible for placing the returned root view.
    return ViewDataBinding.<FragmentLecturerRecordingBinding>inflateInternal(inflater, R.layout.fragment_lecturer_recording, null, false, component);
  }

  @NonNull
  public static FragmentLecturerRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLecturerRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated fragment_lecturer_recording layout for the cast
    // to hold.
    return (FragmentLecturerRecordingBinding)bind(component, view, R.layout.fragment_lecturer_recording);
  }
}
