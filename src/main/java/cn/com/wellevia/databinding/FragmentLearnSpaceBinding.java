/*
 * Holds the container frame and icon image of the learn-space layout and offers static factories
 * to inflate that layout or bind a view already inflated from it. The overloads without a
 * component add DataBindingUtil's default component and forward to the deprecated overloads that
 * take one. Those overloads in turn call ViewDataBinding with R.layout.fragment_learn_space.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

public abstract class FragmentLearnSpaceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The subclass passes views it has already found and cast; the constructor only records them
   * after ViewDataBinding is set up.
   */
  protected FragmentLearnSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static FragmentLearnSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnSpaceBinding>inflateInternal(inflater, R.layout.fragment_learn_space, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearnSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view where it
    // needs it.
    return ViewDataBinding.<FragmentLearnSpaceBinding>inflateInternal(inflater, R.layout.fragment_learn_space, null, false, component);
  }

  @NonNull
  public static FragmentLearnSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_learn_space layout for the cast to this
    // type to hold.
    return (FragmentLearnSpaceBinding)bind(component, view, R.layout.fragment_learn_space);
  }
}
