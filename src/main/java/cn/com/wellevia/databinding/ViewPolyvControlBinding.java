/*
 * Holds the views of the view_polyv_control layout and the PolyvControlView bound to it as the
 * present variable. The inflate and bind overloads all pass R.layout.view_polyv_control to
 * ViewDataBinding, and a concrete subclass such as ViewPolyvControlBindingImpl hands the views it
 * finds to the protected constructor, which stores them in the final fields. setPresent is left
 * abstract so that the subclass can mark present as changed and ask for a rebind, which recomputes
 * view visibility from present's flags.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.player.widget.PolyvControlView;

public abstract class ViewPolyvControlBinding extends ViewDataBinding {
  @NonNull
  public final Switch autoPlay;

  @NonNull
  public final Switch autoPlayNext;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout frSetting;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivScreenSwitch;

  @NonNull
  public final TextView landTvBitrate;

  @NonNull
  public final TextView landTvSpeed;

  @NonNull
  public final LinearLayout lnRight;

  @NonNull
  public final ImageView lnSetting;

  @NonNull
  public final LinearLayout lnTop;

  @NonNull
  public final RecyclerView paramList;

  @NonNull
  public final RelativeLayout reAutoPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout settingView;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * The control view whose show, land, lock and other flags decide which of these views are
   * visible; it stays null until setPresent is called.
   */
  @Bindable
  protected PolyvControlView mPresent;

  /**
   * Only stores the views it is given. _localFieldCount is how many observables the subclass can
   * watch at once, which is six in ViewPolyvControlBindingImpl.
   */
  protected ViewPolyvControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch autoPlay, Switch autoPlayNext, RelativeLayout container, FrameLayout frSetting,
      ImageView ivLock, ImageView ivPlay, ImageView ivScreenSwitch, TextView landTvBitrate,
      TextView landTvSpeed, LinearLayout lnRight, ImageView lnSetting, LinearLayout lnTop,
      RecyclerView paramList, RelativeLayout reAutoPlay, SeekBar seekBar,
      LinearLayout settingView, TextView tvEnd, TextView tvStart, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPlay = autoPlay;
    this.autoPlayNext = autoPlayNext;
    this.container = container;
    this.frSetting = frSetting;
    this.ivLock = ivLock;
    this.ivPlay = ivPlay;
    this.ivScreenSwitch = ivScreenSwitch;
    this.landTvBitrate = landTvBitrate;
    this.landTvSpeed = landTvSpeed;
    this.lnRight = lnRight;
    this.lnSetting = lnSetting;
    this.lnTop = lnTop;
    this.paramList = paramList;
    this.reAutoPlay = reAutoPlay;
    this.seekBar = seekBar;
    this.settingView = settingView;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store present in mPresent, because getPresent reads that field back.
   */
  public abstract void setPresent(@Nullable PolyvControlView present);

  @Nullable
  public PolyvControlView getPresent() {
    return mPresent;
  }

  /**
   * Inflates view_polyv_control under root with the default component; when attachToRoot is false,
   * root only supplies layout params.
   */
  @NonNull
  public static ViewPolyvControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPolyvControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPolyvControlBinding>inflateInternal(inflater, R.layout.view_polyv_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ViewPolyvControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPolyvControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPolyvControlBinding>inflateInternal(inflater, R.layout.view_polyv_control, null, false, component);
  }

  /**
   * Binds a view_polyv_control view that was inflated some other way, using the default component.
   */
  public static ViewPolyvControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPolyvControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPolyvControlBinding)bind(component, view, R.layout.view_polyv_control);
  }
}
