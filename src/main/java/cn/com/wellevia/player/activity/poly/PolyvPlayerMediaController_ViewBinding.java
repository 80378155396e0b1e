/*
 * Looks up the controller's child views by resource id, casts each to its declared widget type and
 * stores it in a field of the controller. Nine of these views also get a click listener that
 * forwards to the controller's onClick. The controller's fields are filled in by the constructor
 * and stay valid until unbind, which nulls them and detaches every listener. unbind works once; a
 * second call throws.
 */
package cn.com.wellevia.player.activity.poly;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.wellevia.R;

/**
 * Each view with a listener is also held in a private field of this class, so unbind can reach it
 * even when the controller has no field for it.
 */
public class PolyvPlayerMediaController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private PolyvPlayerMediaController target;

  private View viewIvPlay;

  private View viewLnSetting;

  private View viewIvVideoLock;

  private View viewIvPlayLand;

  private View viewLandTvSpeed;

  private View viewLandTvBitrate;

  private View viewRlParams;

  private View viewIvLand;

  private View viewIvVideoBackLand;

  /**
   * Uses the controller itself as the root to search, so every bound id must lie inside the
   * controller's own view hierarchy.
   */
  public PolyvPlayerMediaController_ViewBinding(PolyvPlayerMediaController target) {
    this(target, target);
  }

  public PolyvPlayerMediaController_ViewBinding(final PolyvPlayerMediaController target,
      View source) {
    this.target = target;

    View view;
    // Fails at construction when iv_play is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    // Checks that the found view really is an ImageView before assigning it, so a layout type
    // mismatch fails here rather than at first use.
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The time labels and seek bar are only stored; they get no listener here.
    target.tvCurtime = Utils.findRequiredViewAsType(source, R.id.tv_curtime, "field 'tvCurtime'", TextView.class);
    target.tvTottime = Utils.findRequiredViewAsType(source, R.id.tv_tottime, "field 'tvTottime'", TextView.class);
    target.sbPlay = Utils.findRequiredViewAsType(source, R.id.sb_play, "field 'sbPlay'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.ln_setting, "field 'lnSetting' and method 'onClick'");
    target.lnSetting = Utils.castView(view, R.id.ln_setting, "field 'lnSetting'", ImageView.class);
    viewLnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlPort = Utils.findRequiredViewAsType(source, R.id.rl_port, "field 'rlPort'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_lock, "field 'ivVideoLock' and method 'onClick'");
    target.ivVideoLock = Utils.castView(view, R.id.iv_video_lock, "field 'ivVideoLock'", ImageView.class);
    viewIvVideoLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_land, "field 'ivPlayLand' and method 'onClick'");
    target.ivPlayLand = Utils.castView(view, R.id.iv_play_land, "field 'ivPlayLand'", ImageView.class);
    viewIvPlayLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCurtimeLand = Utils.findRequiredViewAsType(source, R.id.tv_curtime_land, "field 'tvCurtimeLand'", TextView.class);
    target.tvTottimeLand = Utils.findRequiredViewAsType(source, R.id.tv_tottime_land, "field 'tvTottimeLand'", TextView.class);
    target.sbPlayLand = Utils.findRequiredViewAsType(source, R.id.sb_play_land, "field 'sbPlayLand'", SeekBar.class);
    // The speed and bitrate labels are TextViews yet share the same onClick as the image buttons,
    // so onClick must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.land_tv_speed, "field 'landTvSpeed' and method 'onClick'");
    target.landTvSpeed = Utils.castView(view, R.id.land_tv_speed, "field 'landTvSpeed'", TextView.class);
    viewLandTvSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.land_tv_bitrate, "field 'landTvBitrate' and method 'onClick'");
    target.landTvBitrate = Utils.castView(view, R.id.land_tv_bitrate, "field 'landTvBitrate'", TextView.class);
    viewLandTvBitrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlLand = Utils.findRequiredViewAsType(source, R.id.rl_land, "field 'rlLand'", RelativeLayout.class);
    target.paramList = Utils.findRequiredViewAsType(source, R.id.paramList, "field 'paramList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_params, "field 'rlParams' and method 'onClick'");
    target.rlParams = Utils.castView(view, R.id.rl_params, "field 'rlParams'", RelativeLayout.class);
    viewRlParams = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPipPortrait = Utils.findRequiredViewAsType(source, R.id.iv_pip_portrait, "field 'ivPipPortrait'", ImageView.class);
    target.ivPipPortraitLand = Utils.findRequiredViewAsType(source, R.id.iv_pip_portrait_land, "field 'ivPipPortraitLand'", ImageView.class);
    // Only a listener is attached and the view is not stored in the controller, so the controller
    // sees it only as the argument to onClick.
    view = Utils.findRequiredView(source, R.id.iv_land, "method 'onClick'");
    viewIvLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same as iv_land: a listener-only binding held just in this class.
    view = Utils.findRequiredView(source, R.id.iv_video_back_land, "method 'onClick'");
    viewIvVideoBackLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PolyvPlayerMediaController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind throws even if this one failed partway.
    this.target = null;

    // Every controller field bound above is nulled, so the controller stops referencing views
    // after teardown.
    target.ivPlay = null;
    target.tvCurtime = null;
    target.tvTottime = null;
    target.sbPlay = null;
    target.lnSetting = null;
    target.rlPort = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.ivVideoLock = null;
    target.ivPlayLand = null;
    target.tvCurtimeLand = null;
    target.tvTottimeLand = null;
    target.sbPlayLand = null;
    target.landTvSpeed = null;
    target.landTvBitrate = null;
    target.rlLand = null;
    target.paramList = null;
    target.rlParams = null;
    target.ivPipPortrait = null;
    target.ivPipPortraitLand = null;

    // Each listener captures the controller, so removing them breaks the path from the views back
    // to it; the order of these resets does not matter.
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewLnSetting.setOnClickListener(null);
    viewLnSetting = null;
    viewIvVideoLock.setOnClickListener(null);
    viewIvVideoLock = null;
    viewIvPlayLand.setOnClickListener(null);
    viewIvPlayLand = null;
    viewLandTvSpeed.setOnClickListener(null);
    viewLandTvSpeed = null;
    viewLandTvBitrate.setOnClickListener(null);
    viewLandTvBitrate = null;
    viewRlParams.setOnClickListener(null);
    viewRlParams = null;
    viewIvLand.setOnClickListener(null);
    viewIvLand = null;
    viewIvVideoBackLand.setOnClickListener(null);
    viewIvVideoBackLand = null;
  }
}
