/*
 * Abstract binding for the message fragment layout. It exposes a FrameLayout container, a
 * SmartRefreshLayout and a RecyclerView as final fields. It also declares one bindable variable,
 * viewModel, whose type is MessageFragment. The subclass implements setViewModel, and getViewModel
 * reads the field directly. All inflate overloads reach inflateInternal with the fragment_message
 * layout id, and the bind overloads wrap a view that has already been inflated.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SmartRefreshLayout load;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the MessageFragment passed to setViewModel, or to setVariable with BR.viewModel. It is
   * null until one of them is called.
   */
  @Bindable
  protected cn.com.wellevia.module.mine.ui.fragment.MessageFragment mViewModel;

  /**
   * The subclass supplies these views in the same order as its bindings-array slots 1 to 3.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, SmartRefreshLayout load, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.load = load;
    this.listView = listView;
  }

  /**
   * The implementation stores the value and marks dirty bit 0x1 so the next executeBindings sees
   * the change.
   */
  public abstract void setViewModel(@Nullable cn.com.wellevia.module.mine.ui.fragment.MessageFragment viewModel);

  @Nullable
  public cn.com.wellevia.module.mine.ui.fragment.MessageFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // attached.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the returned root has no container layout parameters.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_message.
    return (FragmentMessageBinding)bind(component, view, cn.com.wellevia.R.layout.fragment_message);
  }
}
