/*
 * An abstract base that holds the five views of the window_share layout as public final fields,
 * together with static factories that inflate or bind that layout. Each overload without a
 * component argument forwards to its deprecated twin, using DataBindingUtil.getDefaultComponent().
 * Those twins call ViewDataBinding.inflateInternal or bind with R.layout.window_share. The class
 * declares no binding variable.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;

public abstract class WindowShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnShare;

  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final TextView tvCacel;

  /**
   * The subclass passes in the views it has already located. _localFieldCount is the number of
   * observed fields.
   */
  protected WindowShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView functionList, View line, LinearLayout lnShare, RecyclerView shareList,
      TextView tvCacel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionList = functionList;
    this.line = line;
    this.lnShare = lnShare;
    this.shareList = shareList;
    this.tvCacel = tvCacel;
  }

  @NonNull
  public static WindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete binding registered for this layout id. Whether the new
    // view is attached depends on attachToRoot.
    return ViewDataBinding.<WindowShareBinding>inflateInternal(inflater, R.layout.window_share, root, attachToRoot, component);
  }

  @NonNull
  public static WindowShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and no attaching returns a detached view. LayoutInflater then
    // ignores the layout parameters declared on the XML root.
    return ViewDataBinding.<WindowShareBinding>inflateInternal(inflater, R.layout.window_share, null, false, component);
  }

  public static WindowShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a window_share layout.
    return (WindowShareBinding)bind(component, view, R.layout.window_share);
  }
}
