/*
 * Holds typed references to the views of the activity_player layout, plus two bound variables, a
 * PlayerViewModel and a PlayerActivity, that drive their visibility and click handling. Instances
 * come from the static inflate overloads, which inflate R.layout.activity_player, or from bind,
 * which wraps a view that is already inflated. Both paths use the default binding component unless
 * one is passed in. The concrete subclass fills the final view fields in its constructor and
 * implements the two abstract setters, which store the variable and schedule a rebind. Callers
 * read views through the public fields and pass data in through setViewModel and setPresent.
 */
package cn.com.wellevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.player.ui.PlayerActivity;
import cn.com.wellevia.player.viewmodel.PlayerViewModel;
import cn.com.wellevia.player.widget.PlayerFunctionView;
import cn.com.wellevia.widget.GradientTabLayout;

import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Declares the public view fields and the variable accessors; setViewModel and setPresent have no
 * body here, so the subclass decides how a change is recorded and applied to the views.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding {
  /**
   * Read by the subclass during a binding pass; null is allowed, and then every observable it
   * would supply reads as false.
   */
  @Bindable
  protected PlayerViewModel mViewModel;

  /**
   * Source of the replay, consult, login and buy click commands; getPresent returns whatever was
   * last passed to setPresent, including null.
   */
  @Bindable
  protected PlayerActivity mPresent;

  /**
   * Each final view field is assigned once in the constructor from the subclass's view lookup and
   * never reassigned, so a reference read from it stays the same for the binding's lifetime.
   */
  public final ConstraintLayout clPlayer;

  public final View consultAdv;

  public final DanmakuView danmaku;

  public final View divider;

  public final ConstraintLayout errorContainer;

  public final FrameLayout frAskTeacherTip;

  public final FrameLayout frContainer;

  public final PlayerFunctionView functionView;

  public final ImageView ivAskTeacher;

  public final ImageView ivBack;

  public final ImageView ivDamu;

  public final ImageView ivNote;

  public final ImageView ivPipPortrait;

  public final ImageView ivPipPortrait2;

  public final ImageView ivStart;

  public final ImageView ivTipClose;

  public final LinearLayout lnBottom;

  public final LinearLayout lnDamuku;

  public final PolyvMarqueeView marqueeView;

  public final TextView msgCount;

  public final ConstraintLayout setContainer;

  public final GradientTabLayout tabLayout;

  public final TextView tvAskTeacher;

  public final TextView tvBuy;

  public final TextView tvConsult;

  public final TextView tvDanmaku;

  public final TextView tvError;

  public final TextView tvNote;

  public final TextView tvReplay;

  public final TextView tvSetting;

  public final TextView tvTipNotMind;

  public final ConstraintLayout videoContainer;

  public final PolyvVideoView videoView;

  public final View viewAskDivider;

  public final View viewPipDivider;

  public final View viewSetDivider;

  public final ViewPager vp;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register
   * listeners for; the view arguments are stored as given, in the same order as the fields.
   */
  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPlayer, View consultAdv, DanmakuView danmaku, View divider,
      ConstraintLayout errorContainer, FrameLayout frAskTeacherTip, FrameLayout frContainer,
      PlayerFunctionView functionView, ImageView ivAskTeacher, ImageView ivBack, ImageView ivDamu,
      ImageView ivNote, ImageView ivPipPortrait, ImageView ivPipPortrait2, ImageView ivStart,
      ImageView ivTipClose, LinearLayout lnBottom, LinearLayout lnDamuku,
      PolyvMarqueeView marqueeView, TextView msgCount, ConstraintLayout setContainer,
      GradientTabLayout tabLayout, TextView tvAskTeacher, TextView tvBuy, TextView tvConsult,
      TextView tvDanmaku, TextView tvError, TextView tvNote, TextView tvReplay, TextView tvSetting,
      TextView tvTipNotMind, ConstraintLayout videoContainer, PolyvVideoView videoView,
      View viewAskDivider, View viewPipDivider, View viewSetDivider, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPlayer = clPlayer;
    this.consultAdv = consultAdv;
    this.danmaku = danmaku;
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.frAskTeacherTip = frAskTeacherTip;
    this.frContainer = frContainer;
    this.functionView = functionView;
    this.ivAskTeacher = ivAskTeacher;
    this.ivBack = ivBack;
    this.ivDamu = ivDamu;
    this.ivNote = ivNote;
    this.ivPipPortrait = ivPipPortrait;
    this.ivPipPortrait2 = ivPipPortrait2;
    this.ivStart = ivStart;
    this.ivTipClose = ivTipClose;
    this.lnBottom = lnBottom;
    this.lnDamuku = lnDamuku;
    this.marqueeView = marqueeView;
    this.msgCount = msgCount;
    this.setContainer = setContainer;
    this.tabLayout = tabLayout;
    this.tvAskTeacher = tvAskTeacher;
    this.tvBuy = tvBuy;
    this.tvConsult = tvConsult;
    this.tvDanmaku = tvDanmaku;
    this.tvError = tvError;
    this.tvNote = tvNote;
    this.tvReplay = tvReplay;
    this.tvSetting = tvSetting;
    this.tvTipNotMind = tvTipNotMind;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.viewAskDivider = viewAskDivider;
    this.viewPipDivider = viewPipDivider;
    this.viewSetDivider = viewSetDivider;
    this.vp = vp;
  }

  public PlayerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model and request a rebind, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  public PlayerActivity getPresent() {
    return mPresent;
  }

  /**
   * Same contract as setViewModel, for the object whose commands are attached as click handlers.
   */
  public abstract void setPresent(@Nullable PlayerActivity present);

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit component to the base inflation helper, which inflates
   * R.layout.activity_player and returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_player instead of inflating a new one.
   */
  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_player; the base bind call looks up the
   * binding by that layout id.
   */
  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
