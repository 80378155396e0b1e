/*
 * Gives typed access to the activity_im layout, whose only exposed view is a ChatLayout, and
 * supplies static factories that either inflate that layout or attach to a view that is already
 * inflated. Each overload without a component argument fills in DataBindingUtil's default
 * component and delegates to its deprecated counterpart. That counterpart hands
 * R.layout.activity_im to the data-binding runtime, which picks the concrete subclass for that
 * layout id, and the result is cast back to this type.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;

import com.tencent.qcloud.modules.chat.ChatLayout;

public abstract class ActivityImBinding extends ViewDataBinding {
  public final ChatLayout chatLayout;

  protected ActivityImBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatLayout chatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
  }

  @NonNull
  public static ActivityImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the returned binding's root view stays unattached.
    return ViewDataBinding.<ActivityImBinding>inflateInternal(inflater, R.layout.activity_im, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a standalone tree, so the caller must add getRoot() to
    // a parent itself.
    return ViewDataBinding.<ActivityImBinding>inflateInternal(inflater, R.layout.activity_im, null, false, component);
  }

  public static ActivityImBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImBinding)bind(component, view, R.layout.activity_im);
  }
}
