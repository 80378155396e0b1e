/*
 * A video controller overlay for a Polyv video view, with a portrait bar and a landscape bar that
 * offer play and pause, seeking, speed, bitrate, lock, back and download buttons. Every button
 * click lands in onClick, which acts, then restarts a five-second auto-hide timer unless the
 * controller was shown with a negative timeout. A Handler drives two messages: HIDE hides the
 * bars, and SHOW_PROGRESS redraws time, seek and buffer state once per second for as long as the
 * controller is showing. The host must call initConfig with the player's parent container and
 * setMediaPlayer with the video view before orientation changes or bitrate switches run, and it
 * must pair pause and resume with its own lifecycle so the SensorHelper stops and starts with it.
 */
package cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.wellevia.AppApplication;
import cn.com.wellevia.R;
import cn.com.wellevia.bean.PeriodsVo;
import cn.com.wellevia.bean.event.DownloadEvent;
import cn.com.wellevia.common.AppLogger;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.util.OrientationUtils;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.util.SensorHelper;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.util.DateFormatter;

import com.doris.sample.greendao.PeriodsVoDao;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.IPolyvVideoView;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 实现播放器包含媒体控制器常用功能，例如播放，暂停等等
 *
 */
public class PolyvPlayerMediaController extends PolyvBaseMediaController implements View.OnClickListener {

    private static final String TAG = PolyvPlayerMediaController.class.getSimpleName();
    /**
     * What the Handler's messages ask for. HIDE is always sent delayed through resetHideTime, and
     * SHOW_PROGRESS is sent again by showProgress to keep redrawing.
     */
    private static final int HIDE = 12;
    private static final int SHOW_PROGRESS = 13;
    /**
     * How long the controller stays visible after the last interaction, in milliseconds. It feeds
     * both show() and resetHideTime.
     */
    private static final int longTime = 5000;
    private View view;
    private Activity videoActivity;
    private Context mContext = null;

    private SeekBar sb_play, sb_play_land;
    private TextView tv_curtime, tv_tottime, tv_speed, player_speed_0_75, player_speed1, player_speed_1_25,
            player_speed_1_5, player_speed2, tv_bitrate,
            bitrate_auto,
            bitrate1,
            bitrate2,
            bitrate3;
    private TextView land_tv_speed,
            land_player_speed_0_75,
            land_player_speed1,
            land_player_speed_1_25,
            land_player_speed_1_5,
            land_player_speed2,
            land_tv_bitrate,
            land_bitrate_auto,
            land_bitrate1,
            land_bitrate2,
            land_bitrate3,
            tv_curtime_land, tv_tottime_land;
    private ImageView iv_play, pause, iv_land, lock,videoDownload, iv_port, iv_play_land;
    private RelativeLayout rl_port, rl_land,
            rl_top, rl_bot;
    private LinearLayout player_speed_layout, player_bitrate_layout, land_player_speed_layout, land_player_bitrate_layout;
    private PolyvVideoView videoView = null;
    private View parentView;
    /**
     * Open state of each of the four popups. hidePopupMenu resets all four, so at most one is open
     * after any tap on a popup button.
     */
    private boolean isSpeedLayoutShow = false;
    private boolean isBitRateShow = false;
    private boolean isLandSpeedLayoutShow = false;
    private boolean isLandBitRateShow = false;
    /**
     * True after changeToLandscape and false after changeToPortrait. It picks which bar show and
     * hide act on, and whether the system UI flags are changed.
     */
    private boolean isLand;
    /**
     * While locked, show() only marks the controller as showing and reveals the lock button, so a
     * tap cannot bring back the bars.
     */
    private boolean isLock;
    /**
     * Mirrors whether the bars are visible. show(int) only acts when this is false and hide() only
     * when it is true, which keeps repeated calls from restarting the progress loop or flipping
     * the flag twice.
     */
    private boolean isShowing;
    /**
     * Set by show(int) when the timeout is negative. Clicks then leave the HIDE timer unscheduled,
     * so the controller stays up.
     */
    private boolean status_showalways;
    private boolean status_isPlaying;
    /**
     * True while the user drags a seek bar. showProgress leaves the time label and progress alone
     * then, so the dragged position is not overwritten.
     */
    private boolean status_dragging;
    private PolyvVideoVO videoVO;
    private SensorHelper sensorHelper;
    private TextView tv_title;
    private ImageView  backLand,back;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Failures in hide or showProgress are printed and swallowed here, so one bad tick
            // cannot crash the UI thread. A tick that throws does not reschedule SHOW_PROGRESS.
            try {
                switch (msg.what) {
                    case HIDE:
                        hide();
                        break;
                    case SHOW_PROGRESS:
                        showProgress();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // The context must be an Activity, otherwise this cast throws. The Activity is later used
        // to finish the screen, change orientation and set system UI flags.
        videoActivity = (Activity) mContext;
        // The layout is inflated into this view itself. That is why both view.findViewById and
        // plain findViewById reach the same children below.
        view = LayoutInflater.from(getContext()).inflate(R.layout.polyv_controller_media, this);
        // Views must be looked up before initView wires their listeners, so the order of these two
        // calls matters.
        findIdAndNew();
        initView();
    }

    private void findIdAndNew() {
        rl_port = view.findViewById(R.id.rl_port);
        iv_land = view.findViewById(R.id.iv_land);
        iv_play = view.findViewById(R.id.iv_play);
        tv_curtime = view.findViewById(R.id.tv_curtime);
        tv_tottime = view.findViewById(R.id.tv_tottime);
        sb_play = view.findViewById(R.id.sb_play);
        tv_speed = view.findViewById(R.id.tv_speed);

        player_speed_layout = view.findViewById(R.id.player_speed_layout);
        player_speed_0_75 = view.findViewById(R.id.player_speed_0_75);
        player_speed1 = view.findViewById(R.id.player_speed1);
        player_speed_1_25 = view.findViewById(R.id.player_speed_1_25);
        player_speed_1_5 = view.findViewById(R.id.player_speed_1_5);
        player_speed2 = view.findViewById(R.id.player_speed2);

        tv_bitrate = view.findViewById(R.id.tv_bitrate);
        player_bitrate_layout = findViewById(R.id.player_bitrate_layout);
        bitrate_auto = findViewById(R.id.bitrate_auto);
        bitrate1 = findViewById(R.id.bitrate1);
        bitrate2 = findViewById(R.id.bitrate2);
        bitrate3 = findViewById(R.id.bitrate3);

        back = findViewById(R.id.iv_video_back);
        lock = findViewById(R.id.iv_video_lock);
        videoDownload = findViewById(R.id.iv_video_download);
        backLand = findViewById(R.id.iv_video_back_land);

        rl_land = view.findViewById(R.id.rl_land);
        rl_top = view.findViewById(R.id.rl_top);
        rl_bot = view.findViewById(R.id.rl_bot);
        iv_port = view.findViewById(R.id.iv_port);
        iv_play_land = view.findViewById(R.id.iv_play_land);
        tv_curtime_land = view.findViewById(R.id.tv_curtime_land);
        tv_tottime_land = view.findViewById(R.id.tv_tottime_land);
        sb_play_land = view.findViewById(R.id.sb_play_land);
        tv_title = view.findViewById(R.id.tv_title);
        land_tv_speed = view.findViewById(R.id.land_tv_speed);
        land_player_speed_layout = view.findViewById(R.id.land_player_speed_layout);
        land_player_speed_0_75 = view.findViewById(R.id.land_player_speed_0_75);
        land_player_speed1 = view.findViewById(R.id.land_player_speed1);
        land_player_speed_1_25 = view.findViewById(R.id.land_player_speed_1_25);
        land_player_speed_1_5 = view.findViewById(R.id.land_player_speed_1_5);
        land_player_speed2 = view.findViewById(R.id.land_player_speed2);

        land_tv_bitrate = view.findViewById(R.id.land_tv_bitrate);
        land_player_bitrate_layout = findViewById(R.id.land_player_bitrate_layout);
        land_bitrate_auto = findViewById(R.id.land_bitrate_auto);
        land_bitrate1 = findViewById(R.id.land_bitrate1);
        land_bitrate2 = findViewById(R.id.land_bitrate2);
        land_bitrate3 = findViewById(R.id.land_bitrate3);

        pause = findViewById(R.id.iv_pause_play);

        // The SensorHelper is bound to this controller here. After that, pause, resume, disable
        // and the toggle calls in resetControllerLayout and preparedView switch it on or off.
        sensorHelper = new SensorHelper(videoActivity);
        sensorHelper.bindController(this);
    }

    /**
     * Closes every speed and bitrate popup in both orientations and restores the white outline on
     * their buttons.
     */
    private void hidePopupMenu() {
        tv_speed.setBackgroundResource(R.drawable.app_round_stoke_white);
        land_tv_speed.setBackgroundResource(R.drawable.app_round_stoke_white);
        player_speed_layout.setVisibility(GONE);
        land_player_speed_layout.setVisibility(GONE);
        isSpeedLayoutShow = false;
        isLandSpeedLayoutShow = false;

        tv_bitrate.setBackgroundResource(R.drawable.app_round_stoke_white);
        land_tv_bitrate.setBackgroundResource(R.drawable.app_round_stoke_white);
        player_bitrate_layout.setVisibility(GONE);
        land_player_bitrate_layout.setVisibility(GONE);
        isBitRateShow = false;
        isLandBitRateShow = false;
    }

    private void initLandScapeWH() {
        // parentView comes from initConfig. Without that call, this line and initPortraitWH throw,
        // so any orientation change before it fails. The parent's existing layout params are
        // changed in place.
        ViewGroup.LayoutParams parentParams = parentView.getLayoutParams();
        parentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        parentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_land.setVisibility(VISIBLE);
        rl_port.setVisibility(GONE);
    }

    private void initPortraitWH() {
        ViewGroup.LayoutParams parentParams = parentView.getLayoutParams();
        parentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // In portrait the parent keeps the height given by OrientationUtils.getPortraitHeight
        // instead of filling the screen.
        parentParams.height = OrientationUtils.getPortraitHeight();
        rl_port.setVisibility(VISIBLE);
        rl_land.setVisibility(GONE);
    }

    private void initView() {
        lock.setOnClickListener(this);
        back.setOnClickListener(this);
        pause.setOnClickListener(this);
        videoDownload.setOnClickListener(this);
        backLand.setOnClickListener(this);
        iv_land.setOnClickListener(this);
        iv_port.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        tv_speed.setOnClickListener(this);

        player_speed_0_75.setOnClickListener(this);
        player_speed1.setOnClickListener(this);
        player_speed_1_25.setOnClickListener(this);
        player_speed_1_5.setOnClickListener(this);
        player_speed2.setOnClickListener(this);

        tv_bitrate.setOnClickListener(this);
        bitrate_auto.setOnClickListener(this);
        bitrate1.setOnClickListener(this);
        bitrate2.setOnClickListener(this);
        bitrate3.setOnClickListener(this);

        land_tv_speed.setOnClickListener(this);
        land_player_speed_0_75.setOnClickListener(this);
        land_player_speed1.setOnClickListener(this);
        land_player_speed_1_25.setOnClickListener(this);
        land_player_speed_1_5.setOnClickListener(this);
        land_player_speed2.setOnClickListener(this);

        land_tv_bitrate.setOnClickListener(this);
        land_bitrate_auto.setOnClickListener(this);
        land_bitrate1.setOnClickListener(this);
        land_bitrate2.setOnClickListener(this);
        land_bitrate3.setOnClickListener(this);

        iv_play_land.setOnClickListener(this);

        // Both seek bars share one listener, which tells them apart by id.
        sb_play.setOnSeekBarChangeListener(seekBarChangeListener);
        sb_play_land.setOnSeekBarChangeListener(seekBarChangeListener);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_video_lock:
                if (isLock) {
                    // Unlocking brings back the full controller and restarts progress updates.
                    // Locking hides the bars but keeps the lock button so the user can unlock
                    // again.
                    isLock = false;
                    lock.setImageResource(R.mipmap.icon_unlock);
                    showByUnlock();
                } else {
                    isLock = true;
                    hideByLock();
                    lock.setImageResource(R.mipmap.icon_lock);
                }
                break;
            case R.id.iv_video_back:
                videoActivity.finish();
                break;
            case R.id.iv_play:
            case R.id.iv_play_land:
            case R.id.iv_pause_play:
                // 开启、暂停播放
                playOrPause();
                break;
            case R.id.iv_video_download:
                //缓存
                EventBus.getDefault().d(new DownloadEvent(""));
                break;
            case R.id.iv_video_back_land:
                changeToPortrait();
                break;
            case R.id.iv_land:
                changeToLandscape();
                break;
            case R.id.iv_port:
                changeToPortrait();
                break;

            case R.id.player_speed_0_75:
            // The portrait and landscape buttons for a speed share a case, so both bars always
            // apply the same PlaySpeed.
            case R.id.land_player_speed_0_75:
                changeSpeed(PlaySpeed.SPEED_0_75);
                break;
            case R.id.land_player_speed1:
            case R.id.player_speed1:
                changeSpeed(PlaySpeed.SPEED_1);
                break;
            case R.id.land_player_speed_1_25:
            case R.id.player_speed_1_25:
                changeSpeed(PlaySpeed.SPEED_1_25);
                break;
            case R.id.land_player_speed_1_5:
            case R.id.player_speed_1_5:
                changeSpeed(PlaySpeed.SPEED_1_5);
                break;
            case R.id.land_player_speed2:
            case R.id.player_speed2:
                changeSpeed(PlaySpeed.SPEED_2);
                break;

            case R.id.tv_speed:
                // The old state is saved before hidePopupMenu clears every flag, so the tap can
                // toggle. If the menu was open, speedShown is true, so it stays closed and the
                // flag becomes false. If it was closed, only this menu opens and any other popup
                // closes.
                boolean speedShown = isSpeedLayoutShow;
                hidePopupMenu();
                if (!speedShown) {
                    tv_speed.setBackgroundResource(R.drawable.app_round_video_top);
                    player_speed_layout.setVisibility(VISIBLE);
                }
                isSpeedLayoutShow = !speedShown;
                break;
            case R.id.land_tv_speed:
                boolean landSpeedShown = isLandSpeedLayoutShow;
                hidePopupMenu();
                if (!landSpeedShown) {
                    land_tv_speed.setBackgroundResource(R.drawable.app_round_video_top);
                    land_player_speed_layout.setVisibility(VISIBLE);
                }
                isLandSpeedLayoutShow = !landSpeedShown;
                break;
            case R.id.tv_bitrate:
                boolean bitRateShown = isBitRateShow;
                hidePopupMenu();
                if (!bitRateShown) {
                    tv_bitrate.setBackgroundResource(R.drawable.app_round_video_top);
                    player_bitrate_layout.setVisibility(VISIBLE);
                }
                isBitRateShow = !bitRateShown;
                break;
            case R.id.land_tv_bitrate:
                boolean landBitRateShown = isLandBitRateShow;
                hidePopupMenu();
                if (!landBitRateShown) {
                    land_tv_bitrate.setBackgroundResource(R.drawable.app_round_video_top);
                    land_player_bitrate_layout.setVisibility(VISIBLE);
                }
                isLandBitRateShow = !landBitRateShown;
                break;
            case R.id.bitrate_auto:
            case R.id.land_bitrate_auto:
                // Each bitrate button passes the matching PolyvBitRate number. changeOrdinalAlert
                // then decides whether a confirmation is needed before switching.
                changeOrdinalAlert(PolyvBitRate.ziDong.getNum());
                break;
            case R.id.bitrate1:
            case R.id.land_bitrate1:
                changeOrdinalAlert(PolyvBitRate.liuChang.getNum());
                break;
            case R.id.bitrate2:
            case R.id.land_bitrate2:
                changeOrdinalAlert(PolyvBitRate.gaoQing.getNum());
                break;
            case R.id.bitrate3:
            case R.id.land_bitrate3:
                changeOrdinalAlert(PolyvBitRate.chaoQing.getNum());
                break;

        }
        // Any click counts as interaction and pushes the auto-hide back to five seconds. When the
        // controller is pinned with a negative timeout, no HIDE is scheduled.
        if (!status_showalways) {
            resetHideTime(longTime);
        }
    }

    /**
     * Runs on every configuration change. It hides the bars first, then resets the status bar and
     * sensor and lays out the bar that matches the orientation the system now reports.
     */
    private void resetControllerLayout() {
        hide();
        OrientationUtils.resetStatusBar(videoActivity);
        if (OrientationUtils.isLandscape(mContext)) {
            sensorHelper.toggle(true, true);
            initLandScapeWH();
        } else {
            sensorHelper.toggle(true, false);
            initPortraitWH();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetControllerLayout();
    }

    /**
     * Cancels any pending HIDE before scheduling, so only the latest timer counts. A negative time
     * leaves nothing scheduled, and the controller then stays visible until hide() is called.
     */
    private void resetHideTime(int time) {
        handler.removeMessages(HIDE);
        if (time >= 0) {
            handler.sendMessageDelayed(handler.obtainMessage(HIDE), time);
        }
    }

    /**
     * 播放或暂停视频的方法
     */
    public void playOrPause() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                // When pausing, the pending HIDE is cancelled so the controls and the centre pause
                // icon stay on screen while paused. Selected play icons mark the paused state.
                handler.removeMessages(HIDE);
                pause.setVisibility(View.VISIBLE);
                videoView.pause();
                status_isPlaying = false;
                iv_play.setSelected(true);
                iv_play_land.setSelected(true);
            } else {
                // When resuming, the auto-hide timer restarts and the centre pause icon
                // disappears.
                resetHideTime(longTime);
                pause.setVisibility(View.GONE);
                videoView.start();
                status_isPlaying = true;
                iv_play.setSelected(false);
                iv_play_land.setSelected(false);
            }
        }
    }

    /**
     * 切换至横屏(全屏)
     */
    public void changeToLandscape() {
        // Only the portrait popups are closed here, because the portrait bar is about to be
        // hidden. changeToPortrait does the same for the landscape popups.
        isLand = true;
        player_bitrate_layout.setVisibility(GONE);
        player_speed_layout.setVisibility(GONE);

        tv_bitrate.setBackgroundResource(R.drawable.app_round_stoke_white);
        tv_speed.setBackgroundResource(R.drawable.app_round_stoke_white);
        OrientationUtils.setLandscape(videoActivity);
        OrientationUtils.hideStatusBar(videoActivity);
        initLandScapeWH();
    }

    /**
     * 切换回竖频(小屏)
     */
    public void changeToPortrait() {
        land_player_bitrate_layout.setVisibility(GONE);
        land_player_speed_layout.setVisibility(GONE);

        land_tv_bitrate.setBackgroundResource(R.drawable.app_round_stoke_white);
        land_tv_speed.setBackgroundResource(R.drawable.app_round_stoke_white);
        // Leaving landscape always clears the lock, so the portrait bar never starts in a locked
        // state.
        isLock = false;
        isLand = false;
        OrientationUtils.setPortrait(videoActivity);
        initPortraitWH();
    }

    /**
     * Seek bars work in thousandths, the scale that showProgress writes. Positions are converted
     * to milliseconds of the video's duration.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar.isSelected()) {
                seekBar.setSelected(false);
            }
            switch (seekBar.getId()) {
                case R.id.sb_play:
                case R.id.sb_play_land:
                    if (videoView != null) {
                        int duration = videoView.getDuration();
                        // The product is computed in long because duration times progress
                        // overflows int for long videos. For example, a 3,600,000 ms video at 1000
                        // gives 3.6e9. A bar at 250 of 1000 on a 120,000 ms video gives 30,000 ms.
                        int progress = (int) ((long) duration * seekBar.getProgress() / seekBar.getMax());

                        // Before completion, a drag only seeks. After completion, the view seeks
                        // and restarts only when the target's whole second is earlier than the
                        // duration's whole second. With a duration of 60,500 and a target of
                        // 60,500, both round to 60,000, so nothing happens and the video stays
                        // finished.
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(progress);
                        } else if (videoView.isCompletedState() && progress / 1000 * 1000 < duration / 1000 * 1000) {
                            videoView.seekTo(progress);
                            videoView.start();
                        }
                    }
                    // Dragging ends here, so the next showProgress tick takes over the label and
                    // the bar again.
                    status_dragging = false;
                    break;
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (!seekBar.isSelected()) {
                seekBar.setSelected(true);
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean formUser) {
            // Only user drags are handled. The setProgress calls in showProgress report formUser
            // as false and are ignored here.
            if (formUser) {
                switch (seekBar.getId()) {
                    case R.id.sb_play:
                    case R.id.sb_play_land:
                        resetHideTime(longTime);
                        status_dragging = true;
                        if (videoView != null) {
                            int duration = videoView.getDuration();
                            // Progress is read in thousandths of the duration. For example, 250 on
                            // a 120,000 ms video previews 30,000 ms in both time labels, while the
                            // seek itself waits for onStopTrackingTouch.
                            int time = (int) ((long) duration * progress / 1000);
                            tv_curtime.setText(DateFormatter.formatTime(time));
                            tv_curtime_land.setText(DateFormatter.formatTime(time));
                        }
                        break;
                }
            }
        }
    };

    private void resetTopBottomLayout(int visibility) {
        resetTopBottomLayout(visibility, false);
    }

    /**
     * When top is true only the top bar changes. Otherwise the bottom bar and the landscape seek
     * bar change with it.
     */
    private void resetTopBottomLayout(int visibility, boolean top) {
        rl_top.setVisibility(visibility);
        if (!top) {
            rl_bot.setVisibility(visibility);
            sb_play_land.setVisibility(visibility);
        }
    }

    private void toastMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The lock button is made visible on every call, even when locked. In that case only isShowing
     * is set, so a later hideByLock or hide still sees the controller as showing.
     */
    public void show() {
        lock.setVisibility(View.VISIBLE);
        if (!isLock) {
            if (isLand) {
                // In landscape, the layout-fullscreen flag replaces the immersive flags that
                // hide() set, which lets the system bars show again with the controls.
                videoActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            show(longTime);
            hidePopupMenu();
        } else {
            isShowing = true;
        }
    }

    /**
     * 解锁后显示全部控制器
     */
    public void showByUnlock() {
        // Like show(int), but without the isShowing guard, so it always shows the bars after an
        // unlock. It also starts the progress loop again and schedules a fresh five-second hide.
        if (isLand) {
            videoActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        resetTopBottomLayout(View.VISIBLE, false);
        requestFocus();
        handler.removeMessages(SHOW_PROGRESS);
        handler.sendEmptyMessage(SHOW_PROGRESS);
        if (isLand) {
            rl_top.setVisibility(VISIBLE);
            rl_bot.setVisibility(VISIBLE);
            videoDownload.setVisibility(View.VISIBLE);
            land_tv_speed.setVisibility(View.VISIBLE);
            land_tv_bitrate.setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.VISIBLE);
        }
        resetHideTime(longTime);
    }

    /**
     * 锁住屏幕后隐藏全部控制器
     */
    public void hideByLock() {
        // Hides the bars the way hide() does, but it leaves isShowing and the lock button as they
        // are, so only the lock stays on screen.
        if (isLand) {
            videoActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if (isShowing) {
            handler.removeMessages(HIDE);
            handler.removeMessages(SHOW_PROGRESS);
            if (isLand) {
                rl_top.setVisibility(View.GONE);
                rl_bot.setVisibility(View.GONE);
                videoDownload.setVisibility(View.GONE);
                land_tv_speed.setVisibility(View.GONE);
                land_tv_bitrate.setVisibility(View.GONE);
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void show(int timeout) {
        // The flag is updated even when the controller is already showing, so a later call with a
        // negative timeout pins it without showing it again.
        status_showalways = timeout < 0;
        if (!isShowing) {
            isShowing = !isShowing;

            resetTopBottomLayout(View.VISIBLE);

            requestFocus();
            // Any queued tick is removed before sending one right away, so only one SHOW_PROGRESS
            // loop runs at a time.
            handler.removeMessages(SHOW_PROGRESS);
            handler.sendEmptyMessage(SHOW_PROGRESS);
            if (isLand) {
                rl_top.setVisibility(View.VISIBLE);
                rl_bot.setVisibility(View.VISIBLE);
                videoDownload.setVisibility(View.VISIBLE);
                land_tv_speed.setVisibility(View.VISIBLE);
                land_tv_bitrate.setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.VISIBLE);
            }
            // Starts the hide countdown with the caller's timeout. A negative timeout schedules
            // nothing, as resetHideTime shows.
            resetHideTime(timeout);
        }
    }

    @Override
    public void hide() {

        // The immersive flags are set in landscape even when the controller is already hidden.
        if (isLand) {
            videoActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if (isShowing) {
            // Removing SHOW_PROGRESS stops the once-per-second loop. showProgress would also stop
            // once isShowing is false.
            handler.removeMessages(HIDE);
            handler.removeMessages(SHOW_PROGRESS);
            isShowing = !isShowing;

            if (isLand) {
                rl_top.setVisibility(View.GONE);
                rl_bot.setVisibility(View.GONE);
                videoDownload.setVisibility(View.GONE);
                land_tv_speed.setVisibility(View.GONE);
                land_tv_bitrate.setVisibility(View.GONE);
                // Only the landscape branch hides the lock button. In portrait, hiding this whole
                // view covers it.
                lock.setVisibility(View.GONE);
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isShowing() {
        return this.isShowing;
    }

    @Override
    public void destroy() {
    }

    /**
     * Hides the controller and turns off the sensor. resume() turns the sensor back on.
     */
    public void disable() {
        hide();
        sensorHelper.disable();
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean isLock) {
        this.isLock = isLock;
    }

    /**
     * 视频播放器开启加载进度
     */
    public void showProgress() {
        // The loop ends here once the controller is hidden or no player is set, because no further
        // tick is scheduled.
        if (!isShowing || videoView == null) {
            return;
        }
        int position = videoView.getCurrentPosition();
        AppLogger.log("位置--》" + position);
        // The duration is rounded down to whole seconds and the position is capped to it. For
        // example, a 60,500 ms video gives 60,000, and a position of 60,300 or any completed state
        // shows 60,000.
        int duration = videoView.getDuration() / 1000 * 1000;

        if (videoView.isCompletedState() || position > duration) {
            position = duration;
        }
        int percent = videoView.getBufferPercentage();
        if (!status_dragging) {
            tv_curtime.setText(DateFormatter.formatTime(position));
            tv_curtime_land.setText(DateFormatter.formatTime(position));
            if (duration > 0) {
                // The position becomes thousandths of the duration, the seek bars' scale. For
                // example, 30,000 of 60,000 gives 500. A zero duration is handled separately to
                // avoid dividing by zero.
                sb_play.setProgress((int) (position * 1000L / duration));
                sb_play_land.setProgress((int) (position * 1000L / duration));
            } else {
                sb_play.setProgress(0);
                sb_play_land.setProgress(0);
            }
        }
        // Buffer percentage 0 to 100 is scaled to the same thousandths. For example, 45 becomes
        // 450.
        sb_play.setSecondaryProgress(percent * 1000 / 100);
        sb_play_land.setSecondaryProgress(percent * 1000 / 100);

        if (videoView.isPlaying()) {
            iv_play.setSelected(false);
            iv_play_land.setSelected(false);
        } else {
            iv_play.setSelected(true);
            iv_play_land.setSelected(true);
        }

        // The next tick lands on the next whole second of playback. For example, a position of
        // 30,250 waits 750 ms, so the time label changes near each second boundary.
        handler.sendMessageDelayed(handler.obtainMessage(SHOW_PROGRESS), 1000 - position % 1000);
    }

    @Override
    public void release() {

    }

    /**
     * 控制器准备
     */
    public void preparedView() {
        // Fills in the title and the total time once the player is prepared. The total time is not
        // rounded, unlike the duration used in showProgress.
        if (videoView != null) {
            videoVO = videoView.getVideo();
            if (videoVO != null) {
                tv_title.setText(videoVO.getTitle());
            }
            int duration = videoView.getDuration();
            tv_tottime.setText(DateFormatter.formatTime(duration));
            tv_tottime_land.setText(DateFormatter.formatTime(duration));
        }
        if (OrientationUtils.isLandscape(mContext)) {
            sensorHelper.toggle(true, false);
        } else {
            sensorHelper.toggle(true, true);
        }
    }


    /**
     * Works without a player: the labels and highlight still update, but only a set videoView has
     * its speed changed.
     */
    public void changeSpeed(PlaySpeed playSpeed) {
        hidePopupMenu();
        if (videoView != null) {
            videoView.setSpeed(playSpeed.value);
        }
        setSpeed(playSpeed);
        tv_speed.setText(playSpeed.name);
        land_tv_speed.setText(playSpeed.name);
    }
    /**
     * Calls videoView.getBitRate() at once, so setMediaPlayer must have run before a bitrate
     * button is tapped. Choosing the current bitrate only refreshes the highlight.
     */
    public void changeOrdinalAlert(final int ordinal) {
        hidePopupMenu();
        if (ordinal == videoView.getBitRate()) {
            setBitrate(ordinal);
        } else {
            // vidVos is read through the PeriodsVo DAO's query builder with the current vid. Only
            // its first record's download progress is looked at below.
            List<PeriodsVo> vidVos = AppApplication.getInstance().getDaoSession().getPeriodsVoDao().queryBuilder().where(
                    PeriodsVoDao.Properties.Vid.a(videoView.getCurrentVid()), new WhereCondition[]{}).g();

            // 已缓存完成的视频切换到非高清清晰度前需确认
            boolean downloaded = vidVos.size() > 0 && vidVos.get(0).getDownloadProcess() >= 100;
            // Only a fully downloaded video moving to a bitrate other than gaoQing asks for
            // confirmation. Every other switch goes straight to changeOrdinal.
            if (ordinal != PolyvBitRate.gaoQing.getNum() && downloaded) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                alertDialog.setTitle("警告");
                alertDialog.setMessage("切换清晰度将无法使用缓存,是否确认切换?");
                alertDialog.setPositiveButton("确定", (dialog, which) -> {
                    changeOrdinal(ordinal);
                    dialog.dismiss();
                });
                alertDialog.setNegativeButton("取消", (dialog, which) -> dialog.dismiss() );
                // The dialog is only shown when the video view is attached to a window. Otherwise
                // the tap switches nothing and shows no dialog.
                if (videoView.getWindowToken() != null)
                    alertDialog.show();
            } else
                changeOrdinal(ordinal);
        }
    }

    public void changeOrdinal(int ordinal) {
        // The log line reads videoView before the null check below, so this method also needs a
        // player to be set.
        AppLogger.log(">>>>>>>>>>>>>>>>>> "+videoView.getBitRate()+"   "+ordinal);
        setBitrate(ordinal);
        // The highlight follows the requested bitrate at once, but the player is asked to change
        // only when its bitrate differs.
        if (videoView != null && videoView.getBitRate() != ordinal) {
            AppLogger.log("切换清晰度");
            videoView.changeBitRate(ordinal);
        }
        player_bitrate_layout.setVisibility(GONE);
        land_player_bitrate_layout.setVisibility(GONE);
    }

    /**
     * Every bitrate label in both bars goes back to white first, then the one matching bitrate
     * turns yellow. A number that matches none of the four leaves all of them white.
     */
    public void setBitrate(int bitrate) {
        tv_bitrate.setText(PolyvBitRate.getBitRateName(bitrate));
        land_tv_bitrate.setText(PolyvBitRate.getBitRateName(bitrate));
        bitrate_auto.setTextColor(Color.parseColor("#FFFFFF"));
        bitrate1.setTextColor(Color.parseColor("#FFFFFF"));
        bitrate2.setTextColor(Color.parseColor("#FFFFFF"));
        bitrate3.setTextColor(Color.parseColor("#FFFFFF"));
        land_bitrate_auto.setTextColor(Color.parseColor("#FFFFFF"));
        land_bitrate1.setTextColor(Color.parseColor("#FFFFFF"));
        land_bitrate2.setTextColor(Color.parseColor("#FFFFFF"));
        land_bitrate3.setTextColor(Color.parseColor("#FFFFFF"));
        if (bitrate == PolyvBitRate.ziDong.getNum()) {
            bitrate_auto.setTextColor(Color.parseColor("#FFD60F"));
            land_bitrate_auto.setTextColor(Color.parseColor("#FFD60F"));
        }
        if (bitrate == PolyvBitRate.liuChang.getNum()) {
            bitrate1.setTextColor(Color.parseColor("#FFD60F"));
            land_bitrate1.setTextColor(Color.parseColor("#FFD60F"));
        }
        if (bitrate == PolyvBitRate.gaoQing.getNum()) {
            bitrate2.setTextColor(Color.parseColor("#FFD60F"));
            land_bitrate2.setTextColor(Color.parseColor("#FFD60F"));
        }
        if (bitrate == PolyvBitRate.chaoQing.getNum()) {
            bitrate3.setTextColor(Color.parseColor("#FFD60F"));
            land_bitrate3.setTextColor(Color.parseColor("#FFD60F"));
        }
    }

    /**
     * Besides the highlight, this also restores the speed buttons' white outline. Every PlaySpeed
     * case highlights its entry in both bars.
     */
    public void setSpeed(PlaySpeed playSpeed) {
        tv_speed.setBackgroundResource(R.drawable.app_round_stoke_white);
        land_tv_speed.setBackgroundResource(R.drawable.app_round_stoke_white);
        player_speed_0_75.setTextColor(Color.parseColor("#FFFFFF"));
        player_speed1.setTextColor(Color.parseColor("#FFFFFF"));
        player_speed_1_25.setTextColor(Color.parseColor("#FFFFFF"));
        player_speed_1_5.setTextColor(Color.parseColor("#FFFFFF"));
        player_speed2.setTextColor(Color.parseColor("#FFFFFF"));

        land_player_speed_0_75.setTextColor(Color.parseColor("#FFFFFF"));
        land_player_speed1.setTextColor(Color.parseColor("#FFFFFF"));
        land_player_speed_1_25.setTextColor(Color.parseColor("#FFFFFF"));
        land_player_speed_1_5.setTextColor(Color.parseColor("#FFFFFF"));
        land_player_speed2.setTextColor(Color.parseColor("#FFFFFF"));
        switch (playSpeed){
            case SPEED_0_75:
                player_speed_0_75.setTextColor(Color.parseColor("#FFD60F"));
                land_player_speed_0_75.setTextColor(Color.parseColor("#FFD60F"));
                break;
            case SPEED_1:
                player_speed1.setTextColor(Color.parseColor("#FFD60F"));
                land_player_speed1.setTextColor(Color.parseColor("#FFD60F"));
                break;
            case SPEED_1_25:
                player_speed_1_25.setTextColor(Color.parseColor("#FFD60F"));
                land_player_speed_1_25.setTextColor(Color.parseColor("#FFD60F"));
                break;
            case SPEED_1_5:
                player_speed_1_5.setTextColor(Color.parseColor("#FFD60F"));
                land_player_speed_1_5.setTextColor(Color.parseColor("#FFD60F"));
                break;
            case SPEED_2:
                player_speed2.setTextColor(Color.parseColor("#FFD60F"));
                land_player_speed2.setTextColor(Color.parseColor("#FFD60F"));
                break;
        }
    }

    /**
     * 设置控制器所控制的播放器
     */
    @Override
    public void setMediaPlayer(IPolyvVideoView player) {
        // The player must be a PolyvVideoView, otherwise this cast throws. Bitrate, duration and
        // completion calls used throughout depend on that type.
        videoView = (PolyvVideoView) player;
    }

    @Override
    public void setAnchorView(View parent) {

    }

    /**
     * 控制器附着在播放器的父容器中
     *
     * @param parentView
     */
    public void initConfig(ViewGroup parentView) {
        // Stored for initLandScapeWH and initPortraitWH, which resize this container on each
        // orientation change.
        this.parentView = parentView;
    }

    /**
     * Meant to match the host's pause, so the sensor stops. resume() starts it again.
     */
    public void pause() {
        sensorHelper.disable();
    }

    public void resume() {
        sensorHelper.enable();
    }
}
