/*
 * Gives typed access to the views of the fragemnt_my_note layout and static ways to create that
 * binding. The views are a search row with its edit text, clear icon and search and filter texts,
 * a FrameLayout named exception, a SmartRefreshLayout wrapping a RecyclerView, and the list
 * itself. inflate builds the layout through ViewDataBinding.inflateInternal, into a parent or
 * detached, and bind wraps an existing view of that layout. Overloads without a component use
 * DataBindingUtil's default component. All eight view fields are final and set once by the
 * protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragemntMyNoteBinding extends ViewDataBinding {
  /**
   * Declared as a LinearLayout, so callers get LinearLayout methods without a cast.
   */
  @NonNull
  public final LinearLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvFilter;

  /**
   * A plain FrameLayout; the binding puts nothing into it.
   */
  @NonNull
  public final FrameLayout exception;

  /**
   * The SmartRefreshLayout from the com.scwang.smartrefresh library.
   */
  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final RecyclerView listView;

  /**
   * The eight views must arrive in declaration order, from clSearch through listView, because the
   * parameters are assigned by position to fields of mixed types.
   */
  protected FragemntMyNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clSearch, EditText etSearch, ImageView ivClear, TextView tvSearch, TextView tvFilter, FrameLayout exception, SmartRefreshLayout load, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.tvSearch = tvSearch;
    this.tvFilter = tvFilter;
    this.exception = exception;
    this.load = load;
    this.listView = listView;
  }

  @NonNull
  public static FragemntMyNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragemntMyNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This is the only inflate path that can attach to a parent. The shorter overloads either
    // forward here or pass a null parent.
    return ViewDataBinding.<FragemntMyNoteBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragemnt_my_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragemntMyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragemntMyNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: null parent, attachToRoot false.
    return ViewDataBinding.<FragemntMyNoteBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragemnt_my_note, null, false, component);
  }

  public static FragemntMyNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragemntMyNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragemnt_my_note. The layout id passed here ties the
    // lookup to that layout.
    return (FragemntMyNoteBinding)bind(component, view, cn.com.wellevia.R.layout.fragemnt_my_note);
  }
}
