/*
 * Typed handle for activity_local_play: it exposes twelve views of the player screen as final
 * fields and holds one bindable variable, present, of type LocalPlayActivity. A subclass resolves
 * the views and passes them in through the constructor. The variable is written only through the
 * abstract setPresent, so the implementing subclass can mark its bindings dirty when it changes.
 * Overloads without a component substitute DataBindingUtil's default and delegate to the
 * deprecated ones, which pass R.layout.activity_local_play to the runtime.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.wellevia.R;
import cn.com.wellevia.player.ui.LocalPlayActivity;
import cn.com.wellevia.player.widget.PlayerFunctionView;

import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;

public abstract class ActivityLocalPlayBinding extends ViewDataBinding {
  public final ConstraintLayout clPlayer;

  public final View divider;

  public final ConstraintLayout errorContainer;

  public final PlayerFunctionView functionView;

  public final ImageView ivBack;

  public final ImageView ivPipPortrait;

  public final ImageView ivStart;

  public final PolyvMarqueeView marqueeView;

  public final TextView tvError;

  public final TextView tvReplay;

  public final TextView tvSetting;

  public final PolyvVideoView videoView;

  /**
   * Read back by getPresent; the subclass refers to this variable by id 5 in setVariable and
   * notifyPropertyChanged.
   */
  @Bindable
  protected LocalPlayActivity mPresent;

  /**
   * _localFieldCount is how many observable slots the subclass will register; the view arguments
   * arrive already cast from the array mapBindings builds.
   */
  protected ActivityLocalPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPlayer, View divider, ConstraintLayout errorContainer,
      PlayerFunctionView functionView, ImageView ivBack, ImageView ivPipPortrait, ImageView ivStart,
      PolyvMarqueeView marqueeView, TextView tvError, TextView tvReplay, TextView tvSetting,
      PolyvVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPlayer = clPlayer;
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.functionView = functionView;
    this.ivBack = ivBack;
    this.ivPipPortrait = ivPipPortrait;
    this.ivStart = ivStart;
    this.marqueeView = marqueeView;
    this.tvError = tvError;
    this.tvReplay = tvReplay;
    this.tvSetting = tvSetting;
    this.videoView = videoView;
  }

  /**
   * The implementation in this document stores the value in mPresent, sets its dirty bit and
   * requests a rebind; a null argument makes getPresent return null and hides the bound views.
   */
  public abstract void setPresent(@Nullable LocalPlayActivity present);

  @Nullable
  public LocalPlayActivity getPresent() {
    return mPresent;
  }

  @NonNull
  public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters for
    // the new tree.
    return ViewDataBinding.<ActivityLocalPlayBinding>inflateInternal(inflater, R.layout.activity_local_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach: the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityLocalPlayBinding>inflateInternal(inflater, R.layout.activity_local_play, null, false, component);
  }

  public static ActivityLocalPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_local_play layout, or the cast to this type
    // does not hold.
    return (ActivityLocalPlayBinding)bind(component, view, R.layout.activity_local_play);
  }
}
