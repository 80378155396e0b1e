/*
 * Exposes the twenty-nine views of the activity_explain_video layout as typed final fields, with
 * static factories that inflate that layout or bind to an existing root. The fields mix platform
 * widgets, three RecyclerViews, an ExceptionView, a PolyvVideoView and the app's preview, light,
 * volume, progress and media-controller player views. This lets screen code reach the video
 * surface and its overlays without looking views up by id. Every factory ends in the base
 * ViewDataBinding helpers with R.layout.activity_explain_video. ActivityExplainVideoBindingImpl
 * passes the views in through the protected constructor.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.player.activity.poly.PolyvPlayerLightView;
import cn.com.wellevia.player.activity.poly.PolyvPlayerMediaController;
import cn.com.wellevia.player.activity.poly.PolyvPlayerPreviewView;
import cn.com.wellevia.player.activity.poly.PolyvPlayerProgressView;
import cn.com.wellevia.player.activity.poly.PolyvPlayerVolumeView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.norrivio.baselib.widget.ExceptionView;

/**
 * Cannot be created directly, so instances come from the static factories. Each public field is
 * final and set once, so no view can be swapped after binding.
 */
public abstract class ActivityExplainVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commonList;

  @NonNull
  public final ConstraintLayout commonQuestion;

  @NonNull
  public final TextView consult;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final ImageView dislike;

  /**
   * Typed as ExceptionView, unlike the FrameLayout named exception in
   * ActivityExplainPreviewBinding, so code shared between the two screens has to handle the
   * different type.
   */
  @NonNull
  public final ExceptionView exception;

  /**
   * The player overlays (firstStartView, lightView, mediaController, progressView, volumeView)
   * come from the app's own player.activity.poly package, while videoView comes from the external
   * polyvsdk package.
   */
  @NonNull
  public final PolyvPlayerPreviewView firstStartView;

  @NonNull
  public final TextView homeWorksTitle;

  @NonNull
  public final RecyclerView homeworkList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final PolyvPlayerLightView lightView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMobilePlay;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final PolyvPlayerMediaController mediaController;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final ImageView onOff;

  @NonNull
  public final PolyvPlayerProgressView progressView;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvH5Play;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNetInfo;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final PolyvVideoView videoView;

  @NonNull
  public final FrameLayout viewLayout;

  @NonNull
  public final PolyvPlayerVolumeView volumeView;

  /**
   * Takes the 29 views in field order after the three base arguments. Many share a type, such as
   * six TextViews in a row from tvCommonTitle to tvTitleName, five ImageViews and three
   * RecyclerViews, so a swapped argument still compiles and binds the wrong view.
   */
  protected ActivityExplainVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commonList, ConstraintLayout commonQuestion, TextView consult,
      RecyclerView dateList, ImageView dislike, ExceptionView exception,
      PolyvPlayerPreviewView firstStartView, TextView homeWorksTitle, RecyclerView homeworkList,
      ImageView ivBack, ImageView ivClose, ImageView ivMobile, PolyvPlayerLightView lightView,
      View line, LinearLayout llMobilePlay, ProgressBar loadingProgress,
      PolyvPlayerMediaController mediaController, RelativeLayout messageContainer, ImageView onOff,
      PolyvPlayerProgressView progressView, TextView tvCommonTitle, TextView tvDate,
      TextView tvH5Play, TextView tvMobile, TextView tvNetInfo, TextView tvTitleName,
      PolyvVideoView videoView, FrameLayout viewLayout, PolyvPlayerVolumeView volumeView) {
    // _localFieldCount is forwarded unchanged, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonList = commonList;
    this.commonQuestion = commonQuestion;
    this.consult = consult;
    this.dateList = dateList;
    this.dislike = dislike;
    this.exception = exception;
    this.firstStartView = firstStartView;
    this.homeWorksTitle = homeWorksTitle;
    this.homeworkList = homeworkList;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivMobile = ivMobile;
    this.lightView = lightView;
    this.line = line;
    this.llMobilePlay = llMobilePlay;
    this.loadingProgress = loadingProgress;
    this.mediaController = mediaController;
    this.messageContainer = messageContainer;
    this.onOff = onOff;
    this.progressView = progressView;
    this.tvCommonTitle = tvCommonTitle;
    this.tvDate = tvDate;
    this.tvH5Play = tvH5Play;
    this.tvMobile = tvMobile;
    this.tvNetInfo = tvNetInfo;
    this.tvTitleName = tvTitleName;
    this.videoView = videoView;
    this.viewLayout = viewLayout;
    this.volumeView = volumeView;
  }

  @NonNull
  public static ActivityExplainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and delegates, so both overloads inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExplainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the caller adds the
    // returned root where it is needed.
    return ViewDataBinding.<ActivityExplainVideoBinding>inflateInternal(inflater, R.layout.activity_explain_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExplainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExplainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view detached, so the layout_ attributes on its root
    // are not resolved against any parent.
    return ViewDataBinding.<ActivityExplainVideoBinding>inflateInternal(inflater, R.layout.activity_explain_video, null, false, component);
  }

  public static ActivityExplainVideoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, expected to be the root of activity_explain_video,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExplainVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a ViewDataBinding, so its result is cast to this class.
    return (ActivityExplainVideoBinding)bind(component, view, R.layout.activity_explain_video);
  }
}
