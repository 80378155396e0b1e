/*
 * Gives typed access to the nine views of item_video_section: three plain Views (bottomLine,
 * ivTopCircle, topLine), the LinearLayout container, two ImageViews and three TextViews, with no
 * layout variables. Instances come from the inflate overloads or from bind on an existing view.
 * Every path resolves to the item_video_section layout id and uses the default component unless a
 * deprecated overload passes one. All the fields are final and are set once by the constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoSectionBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods such as visibility and background are available
   * through this field.
   */
  @NonNull
  public final View bottomLine;

  /**
   * container is slot 0 in the implementation, which is the root of the layout, so it is the same
   * view that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imMores;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as View rather than ImageView, so image methods need a cast by the caller.
   */
  @NonNull
  public final View ivTopCircle;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments are positional. bottomLine, ivTopCircle and topLine share the View type, so a
   * swap among them compiles but binds the wrong view.
   */
  protected ItemVideoSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomLine, LinearLayout container, ImageView imMores, ImageView ivHead, View ivTopCircle, View topLine, TextView tvName, TextView tvSection, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.container = container;
    this.imMores = imMores;
    this.ivHead = ivHead;
    this.ivTopCircle = ivTopCircle;
    this.topLine = topLine;
    this.tvName = tvName;
    this.tvSection = tvSection;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemVideoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the layout id that selects this binding.
    return ViewDataBinding.<ItemVideoSectionBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_video_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, and the view is not attached.
    return ViewDataBinding.<ItemVideoSectionBinding>inflateInternal(inflater, cn.com.wellevia.R.layout.item_video_section, null, false, component);
  }

  /**
   * The view must be the root of an item_video_section inflation, or the cast below fails.
   */
  public static ItemVideoSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoSectionBinding)bind(component, view, cn.com.wellevia.R.layout.item_video_section);
  }
}
