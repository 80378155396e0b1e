/*
 * Drives the on-screen controls of a Polyv video view: play and pause, a portrait and a landscape
 * seek bar kept in step, a speed and bitrate picker list, a landscape lock, orientation switching
 * and picture-in-picture. A timer ticks into action(), which refreshes the time labels and
 * progress while the controls are visible. A delayed HIDE message on the handler hides the
 * controls five seconds after the last show or interaction. changeControl() turns the shared
 * isShowing, isLand and isLock flags into bar visibility, so callers update those flags before
 * calling it. setMediaPlayer() and initConfig() must run before the methods that read videoView,
 * adapter or parentView.
 */
package cn.com.wellevia.player.activity.poly;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.wellevia.R;
import cn.com.wellevia.player.activity.util.PolyvScreenUtils;
import cn.com.wellevia.player.activity.util.PolyvSensorHelper;
import cn.com.wellevia.player.activity.util.PolyvTimeUtils;
import cn.com.wellevia.player.adapter.ConfigChoiceAdapter;
import cn.com.wellevia.player.ppt.PolyvViceScreenLayout;
import com.norrivio.baselib.util.LogUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.IPolyvVideoView;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.listener.OnItemClickListener;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.RxTimer;
import com.norrivio.baselib.util.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Implements the picker adapter's choice listener (changeSpeed and changeBitrate by position) and
 * RxTimer.RxAction (action), so both the list and the timer call straight back into this
 * controller.
 */
@SuppressLint("SetTextI18n")
public class PolyvPlayerMediaController extends PolyvBaseMediaController implements View.OnClickListener, ConfigChoiceAdapter.OnParamChoiceListener, RxTimer.RxAction {

    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_curtime)
    TextView tvCurtime;
    @BindView(R.id.sb_play)
    SeekBar sbPlay;
    @BindView(R.id.tv_tottime)
    TextView tvTottime;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_port)
    RelativeLayout rlPort;
    @BindView(R.id.rl_land)
    RelativeLayout rlLand;
    @BindView(R.id.iv_play_land)
    ImageView ivPlayLand;
    @BindView(R.id.tv_curtime_land)
    TextView tvCurtimeLand;
    @BindView(R.id.sb_play_land)
    SeekBar sbPlayLand;
    @BindView(R.id.tv_tottime_land)
    TextView tvTottimeLand;
    @BindView(R.id.land_tv_speed)
    TextView landTvSpeed;
    @BindView(R.id.land_tv_bitrate)
    TextView landTvBitrate;
    @BindView(R.id.iv_video_lock)
    ImageView ivVideoLock;
    @BindView(R.id.ln_setting)
    ImageView lnSetting;
    @BindView(R.id.rl_params)
    RelativeLayout rlParams;
    @BindView(R.id.paramList)
    RecyclerView paramList;
    //画中画
    @BindView(R.id.iv_pip_portrait_land)
    ImageView ivPipPortraitLand;
    @BindView(R.id.iv_pip_portrait)
    ImageView ivPipPortrait;

    //画中画是否隐藏了副屏
    private boolean isViceHideInPipMode;
    /**
     * Whether the controls should be visible; show() and hide() set it before calling
     * changeControl(), which reads it.
     */
    private boolean isShowing;
    private boolean isLand;
    private boolean isLock;
    private boolean isQN;
    /**
     * HIDE is the only message code the handler acts on; longTime is the auto-hide delay in
     * milliseconds that every reschedule uses.
     */
    private static final int HIDE = 12;
    private static final int longTime = 5000;

    /**
     * mContext and videoActivity both hold the constructing context, which the constructor casts
     * to Activity.
     */
    private Activity mContext = null;         //上下文
    private PolyvVideoView videoView = null;
    private PolyvVideoVO videoVO;
    private OnBirnateChangeListener switchBirnateListener;
    private OnTouchScreenListener screenTouchListener;
    private OnOrientationChangeListener orientationChangeListener;
    private PolyvViceScreenLayout viceLayout;   //副屏布局

    private RxTimer rxTimer;
    private Activity videoActivity;
    private ConfigChoiceAdapter adapter;
    /**
     * A chosen list position indexes these arrays directly, so speeds and speedsValue must stay
     * parallel. qn_birnates has three entries and birnates four, which lets changeBitrate() tell
     * the lists apart by size.
     */
    private String[] birnates = {"自动", "流畅", "高清", "超清"};
    private String[] speeds = {"0.75X", "1.0X", "1.25X", "1.5X", "2.0X"};
    private String[] qn_birnates = {"流畅", "高清", "超清"};
    private Float[] speedsValue = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    private String speedName;
    /**
     * Stays true until the user picks a speed from the list. Until then changeSpeed() leaves the
     * landscape speed label unwritten, and showParams() matches against speedName instead.
     */
    private boolean isFirstSpeed = true;
    private boolean isLandSpeedLayoutShow = false;
    private boolean isLandBitRateShow = false;
    private boolean isOpenFunction = true;
    private List<String> mParams = new ArrayList<>();
    /**
     * Maps a qn_birnates index to the value passed to videoView.selectTrack(); currentPos holds
     * the value selected last, so the same track is not selected twice.
     */
    private TreeMap<Integer, Integer> trackMap = new TreeMap<>();
    private int currentPos;
    private PolyvSensorHelper sensorHelper;
    private PictureInPictureParams.Builder pipBuilder;

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }


    /**
     * Runs hide() when a delayed HIDE message arrives. An exception thrown while hiding is printed
     * and dropped. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler((Handler.Callback) message -> {
        try {
            if (message.what == HIDE) {
                hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    });
    /**
     * True while the user drags a seek bar, so showProgress() does not overwrite the thumb or the
     * time labels.
     */
    private boolean status_showalways;
    private boolean status_dragging;
    private DanmakuView mDamuView;
    private OnItemClickListener mListener;


    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerMediaController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A context that is not an Activity makes this cast throw ClassCastException.
        videoActivity = mContext = (Activity) context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.polyv_controller_media, this);
        ButterKnife.bind(view, this);
        // The picture-in-picture params only exist on Android O and later; pipBuilder stays null
        // otherwise, and startPIP() checks the same SDK level before using it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipBuilder = new PictureInPictureParams.Builder();
            final Rational ratio
                    = new Rational(16, 9);
            pipBuilder.setAspectRatio(ratio);
        }
        // Runs after ButterKnife.bind because it attaches listeners to the bound seek bars and PiP
        // buttons.
        initEvent();
    }

    private View parentView;

    /**
     * Must run before any orientation change: initPortraitWH() and initLandScapeWH() resize
     * parentView, and showParams() fills the adapter built here.
     */
    public void initConfig(ViewGroup parentView) {
        this.parentView = parentView;
        adapter = new ConfigChoiceAdapter(videoActivity, mParams, this);
        // The third argument reverses the layout, so the first picker entry sits at the bottom of
        // the list.
        paramList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
        paramList.setAdapter(adapter);
    }

    private void initEvent() {
        rxTimer = new RxTimer();
        // Registers this controller as the timer's action, so each tick lands in action() and then
        // in showProgress().
        rxTimer.interval(1000, this);
        sbPlay.setOnSeekBarChangeListener(seekBarChangeListener);
        sbPlayLand.setOnSeekBarChangeListener(seekBarChangeListener);
        // The sensor helper gets a reference back to this controller.
        sensorHelper = new PolyvSensorHelper(videoActivity);
        sensorHelper.setPolyvPlayerMediaController(this);
        ivPipPortrait.setOnClickListener(v -> {
            startPIP();
        });
        ivPipPortraitLand.setOnClickListener(v -> {
            startPIP();
        });
    }

    private void startPIP() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ToastUtils.showLong("安卓8以下不支持该功能");
            return;
        }
        // Switches to portrait first, so the window uses the 16:9 layout before it shrinks into
        // the picture-in-picture window.
        changeToPortrait();
        try {
            // A false result means the system refused picture-in-picture. The user is then sent to
            // the PiP settings screen for this package, with request code 3.
            if (!mContext.enterPictureInPictureMode(pipBuilder.build())) {
                Toast.makeText(mContext, "请允许画中画权限后重试！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                mContext.startActivityForResult(intent, 3);
            } else {
                if (viceLayout != null) {
                    //画中画模式隐藏副屏
                    isViceHideInPipMode = viceLayout.isVisibible();
                    viceLayout.hide();
                    if (viceLayout != null) {
                        viceLayout.setFitsSystemWindows(true);
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.showLong("打开小窗口失败");
            e.printStackTrace();
        }
    }

    /**
     * Fills the title and both total-time labels from the prepared video. It then toggles the
     * sensor helper, with a second flag that depends on the current orientation.
     */
    public void preparedView() {
        if (videoView != null) {
            videoVO = videoView.getVideo();
            if (videoVO != null) {
                tvTitle.setText(videoVO.getTitle());
            }
            int duration = videoView.getDuration();
            tvTottime.setText(PolyvTimeUtils.generateTime(duration));
            tvTottimeLand.setText(PolyvTimeUtils.generateTime(duration));
        }
        if (PolyvScreenUtils.isLandscape(mContext)) {
            sensorHelper.toggle(true, false);
        } else {
            sensorHelper.toggle(true, true);
        }
    }

    /**
     * Only PolyvVideoView is accepted; any other IPolyvVideoView implementation throws
     * ClassCastException here.
     */
    @Override
    public void setMediaPlayer(IPolyvVideoView videoView) {
        this.videoView = (PolyvVideoView) videoView;
    }

    @Override
    public void release() {

    }

    @Override
    public void destroy() {
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
    }

    @Override
    public void setAnchorView(View view) {

    }

    /**
     * The timeout argument is only logged; visibility comes from show(), hide() and the HIDE
     * message.
     */
    @SuppressLint("TimberArgCount")
    @Override
    public void show(int i) {
        Log.i("show:", "" + i);
    }

    @SuppressLint("TimberArgCount")
    @Override
    public void show() {
        isShowing = true;
        changeControl(isLand, isLock);
        if (screenTouchListener != null) {
            screenTouchListener.show();
        }
    }

    @Override
    public void hide() {
        isShowing = false;
        changeControl(isLand, isLock);
        if (screenTouchListener != null) {
            screenTouchListener.hide();
        }
    }

    /**
     * While showing, it cancels any pending hide, picks the landscape or portrait bar and
     * schedules a new hide after longTime. While hidden, it hides both bars and the lock but
     * leaves this view and the params list as they are.
     */
    public void changeControl(boolean land, boolean lock) {
        if (isShowing) {
            setVisibility(VISIBLE);
            handler.removeMessages(HIDE);
            if (land) {
                rlLand.setVisibility(VISIBLE);
                rlPort.setVisibility(GONE);
                ivVideoLock.setVisibility(VISIBLE);
                if (lock) {
                    // When locked in landscape, both bars are hidden, so only the lock button
                    // stays and can be tapped to unlock.
                    rlLand.setVisibility(View.GONE);
                    rlPort.setVisibility(GONE);
                    ivVideoLock.setImageResource(R.mipmap.icon_lock);
                } else {
                    ivVideoLock.setImageResource(R.mipmap.icon_unlock);
                }
            } else {
                rlLand.setVisibility(GONE);
                // Portrait has no picker, so the params list is closed as well.
                rlParams.setVisibility(GONE);
                ivVideoLock.setVisibility(GONE);
                rlPort.setVisibility(VISIBLE);
            }
            handler.sendMessageDelayed(handler.obtainMessage(HIDE), longTime);
        } else {
            rlLand.setVisibility(GONE);
            ivVideoLock.setVisibility(GONE);
            rlPort.setVisibility(GONE);
        }
    }

    public void changeToPortrait() {
        // Set before initPortraitWH(), whose changeControl() call picks the bar from isLand.
        isLand = false;
        ImmersionBar.with(videoActivity)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();
        // Undoes the fullscreen flag that changeToLandscape() adds.
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PolyvScreenUtils.setPortrait(videoActivity);
        initPortraitWH();
        if (orientationChangeListener != null) {
            orientationChangeListener.changeVertical();
        }
    }

    /**
     * Lets the player container fill the screen, then redraws the controls for landscape.
     */
    private void initLandScapeWH() {
        ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        changeControl(isLand, isLock);
    }

    /**
     * reverse picks reverse landscape instead of normal landscape; the immersion bar is set
     * without fitsSystemWindows, so the video can cover the status bar area.
     */
    public void changeToLandscape(boolean reverse) {
        isLand = true;

        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = ((Activity) context);
        ImmersionBar.with(activity)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.black)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!reverse) {//正向横向
            PolyvScreenUtils.setLandscape(videoActivity);
        } else {//反向横向
            PolyvScreenUtils.setReverseLandscape(videoActivity);
        }
        initLandScapeWH();
        if (orientationChangeListener != null) {
            orientationChangeListener.changeLandspace();
        }
    }

    /**
     * Gives the container a 16:9 height from PolyvScreenUtils; parentView must already be set by
     * initConfig().
     */
    private void initPortraitWH() {
        ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = PolyvScreenUtils.getHeight16_9();
        changeControl(isLand, isLock);
    }

    @Override
    public boolean isShowing() {
        return isShowing;
    }

    /**
     * pause() and resume() stop and restart orientation sensing, for the host's lifecycle
     * callbacks.
     */
    public void pause() {
        sensorHelper.disable();
    }

    public void resume() {
        sensorHelper.enable();
    }

    /**
     * Hides the controls and stops orientation sensing.
     */
    public void disable() {
        hide();
        sensorHelper.disable();
    }

    @Override
    public void changeSpeed(int position) {
        // Clearing isFirstSpeed before changeSpeed() makes it write the label. Example: position 2
        // gives 1.25f, then SPEED_1_25 and the label "1.25X".
        isFirstSpeed = false;
        changeSpeed(PolyvPlaySpeed.getSpeed(speedsValue[position]));
        changeControl(isLand, isLock);
        rlParams.setVisibility(GONE);
    }

    @Override
    public void changeBitrate(int position) {
        // A list of size 3 means the QN list is shown, so the toast names the QN quality. The
        // position is passed on as the bitrate or track index.
        if (mParams.size() == 3) {
            ToastUtils.showShort("清晰度已切换为" + qn_birnates[position] + "!");
        }
        changeOrdinalAlert(position);
        changeControl(isLand, isLock);
        rlParams.setVisibility(GONE);
    }

    /**
     * Only runs while the controls are visible, so a hidden controller does no work on each timer
     * tick.
     */
    public void showProgress() {
        if (isShowing()) {
            if (videoView != null) {
                int currentPosition = videoView.getCurrentPosition();
                int duration = videoView.getDuration();
                // Pins the position to the duration once playback has completed or has gone past
                // the end.
                currentPosition = (videoView.isCompletedState() || currentPosition > duration) ? duration : currentPosition;
                int bufferPercentage = videoView.getBufferPercentage();
                if (!status_dragging) {
                    tvCurtime.setText(PolyvTimeUtils.generateTime(currentPosition));
                    tvCurtimeLand.setText(PolyvTimeUtils.generateTime(currentPosition));
                    if (duration > 0) {
                        // The seek bars use a 0..1000 scale. Example: 30000 ms of 120000 ms gives
                        // 250. The 1000L keeps long videos from overflowing int.
                        sbPlay.setProgress((int) (currentPosition * 1000L / duration));
                        sbPlayLand.setProgress((int) (currentPosition * 1000L / duration));
                    } else {
                        sbPlay.setProgress(0);
                        sbPlayLand.setProgress(0);
                    }
                }
                // Converts the buffer percentage to the same 0..1000 scale, so 40% gives 400.
                sbPlay.setSecondaryProgress(bufferPercentage * 1000 / 100);
                sbPlayLand.setSecondaryProgress(bufferPercentage * 1000 / 100);
                // The selected state of the play buttons marks the paused state.
                if (videoView.isPlaying()) {
                    ivPlay.setSelected(false);
                    ivPlayLand.setSelected(false);
                } else {
                    ivPlay.setSelected(true);
                    ivPlayLand.setSelected(true);
                }
            }
        }
    }

    @Override
    public void action(long number) {
        showProgress();
    }

    public void setBirnateChangeListener(OnBirnateChangeListener listener) {
        this.switchBirnateListener = listener;
    }

    public void setTouchScreenListener(OnTouchScreenListener listener) {
        this.screenTouchListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        this.orientationChangeListener = listener;
    }

    public void isQN(boolean isQN) {
        this.isQN = isQN;
    }

    /**
     * Shared by both seek bars; the switch on the view id limits it to those two.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Ignores the progress updates showProgress() makes itself, so only drags move the
            // labels.
            if (!fromUser) {
                return;
            }
            switch (seekBar.getId()) {
                case R.id.sb_play:
                case R.id.sb_play_land:
                    // Keeps the controls up during a drag and marks dragging, so the timer leaves
                    // the thumb alone.
                    resetHideTime(longTime);
                    status_dragging = true;
                    if (videoView != null) {
                        // Previews the drag target on both labels. Example: a duration of 120000
                        // ms at progress 500 shows 60000 ms.
                        int newPosition = (int) (videoView.getDuration() * (long) progress / 1000L);
                        tvCurtime.setText(PolyvTimeUtils.generateTime(newPosition));
                        tvCurtimeLand.setText(PolyvTimeUtils.generateTime(newPosition));
                    }
                default:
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
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar.isSelected()) {
                seekBar.setSelected(false);
            }
            switch (seekBar.getId()) {
                case R.id.sb_play:
                case R.id.sb_play_land:
                    if (videoView != null) {
                        // Scales by the seek bar's own max to get the target position in
                        // milliseconds.
                        int newPosition = (int) (videoView.getDuration() * (long) seekBar.getProgress() / (long) seekBar.getMax());
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(newPosition);
                            flushDamu();
                        } else if (videoView.isCompletedState() && newPosition / 1000 * 1000 < videoView.getDuration() / 1000 * 1000) {
                            videoView.seekTo(newPosition);
                            videoView.start();
                            flushDamu();
                        }
                    }
                    // Cleared after the seek, so the next timer tick shows the real position
                    // again.
                    status_dragging = false;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetControllerLayout();
    }

    /**
     * Hides the controls, then resizes the container and re-toggles the sensor helper to match the
     * orientation the configuration now reports.
     */
    private void resetControllerLayout() {
        hide();
        if (PolyvScreenUtils.isLandscape(mContext)) {
            sensorHelper.toggle(true, true);
            initLandScapeWH();
        } else {
            sensorHelper.toggle(true, false);
            initPortraitWH();
        }
    }

    public void playOrPause() {
        if (videoView != null) {
            // Pausing cancels the pending hide, so the controls stay up while paused; resuming
            // starts a fresh 5 s countdown.
            if (videoView.isPlaying()) {
                handler.removeMessages(HIDE);
                videoView.pause();

                ivPlay.setSelected(true);
                ivPlayLand.setSelected(true);
            } else {
                resetHideTime(longTime);
                videoView.start();

                ivPlay.setSelected(false);
                ivPlayLand.setSelected(false);
            }
        }
    }

    /**
     * Moves the danmaku view to the player's new position so comments stay in sync after a seek.
     */
    private void flushDamu() {
        if (mDamuView == null) return;
        mDamuView.seekTo((long) videoView.getCurrentPosition());
    }

    /**
     * Always cancels the pending hide; a negative delay just cancels without scheduling a new one.
     */
    private void resetHideTime(int delayTime) {
        handler.removeMessages(HIDE);
        if (delayTime >= 0) {
            handler.sendMessageDelayed(handler.obtainMessage(HIDE), delayTime);
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_play, R.id.iv_play_land, R.id.iv_video_back_land, R.id.iv_land,
            R.id.iv_video_lock, R.id.ln_setting, R.id.land_tv_speed, R.id.land_tv_bitrate, R.id.rl_params})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
            case R.id.iv_play_land:
                playOrPause();
                break;
            case R.id.iv_land:
                changeToLandscape(false);
                break;
            case R.id.iv_video_lock:
                // Flips the lock, then redraws, so locking hides the bars and unlocking brings
                // them back.
                if (isLock) {
                    isLock = false;
                    changeControl(isLand, isLock);
                } else {
                    isLock = true;
                    changeControl(isLand, isLock);
                }
                break;
            case R.id.ln_setting:
                // mListener must have been set through setListener() first; index 0 is the only
                // value sent.
                mListener.onItemClick(0);
                break;
            case R.id.iv_video_back_land:
                changeToPortrait();
                break;
            case R.id.land_tv_speed:
                // The speed and bitrate buttons toggle their flags, then open the shared list in
                // the matching mode.
                hidePopupMenu();
                isLandSpeedLayoutShow = !isLandSpeedLayoutShow;
                showParams(true);
                break;
            case R.id.land_tv_bitrate:
                hidePopupMenu();
                isLandBitRateShow = !isLandBitRateShow;
                showParams(false);
                break;
            case R.id.rl_params:
                // A tap on the list backdrop closes the list and brings the controls back.
                rlParams.setVisibility(GONE);
                show();
                break;
        }
        // Every click restarts the auto-hide countdown unless status_showalways is set.
        if (!status_showalways)
            resetHideTime(longTime);
    }

    /**
     * Opens the picker in speed or bitrate mode and hides the control bars under it.
     */
    private void showParams(boolean isSpeed) {
        rlParams.setVisibility(VISIBLE);
        hide();
        // Empty labels get defaults first: "高清" for bitrate and speedName for speed.
        if (StringUtils.isNullOrEmpty(landTvBitrate.getText().toString()))
            landTvBitrate.setText("高清");
        if (StringUtils.isNullOrEmpty(landTvSpeed.getText().toString()))
            landTvSpeed.setText(speedName);
        // Clears the list and notifies before switching mode, so the adapter never draws old
        // entries in the new mode.
        mParams.clear();
        adapter.notifyDataSetChanged();
        adapter.isSpeed(isSpeed);
        if (isSpeed) {
            mParams.addAll(Arrays.asList(speeds));
            for (int i = 0; i < speeds.length; i++) {
                String spe = landTvSpeed.getText().toString();
                // Before the first user pick the label may still be empty, so speedName decides
                // the highlight. Example: "1.0X" highlights position 1.
                if (isFirstSpeed)
                    spe = speedName;
                if (Objects.equals(spe, speeds[i])) {
                    adapter.setPosition(i);
                    break;
                }
            }
        } else {
            // In QN mode only three qualities are offered, with no automatic option.
            if (isQN) {
                mParams.addAll(Arrays.asList(qn_birnates));
                for (int i = 0; i < qn_birnates.length; i++) {
                    if (Objects.equals(landTvBitrate.getText().toString(), qn_birnates[i])) {
                        adapter.setPosition(i);
                        break;
                    }
                }
            } else {
                mParams.addAll(Arrays.asList(birnates));
                for (int i = 0; i < birnates.length; i++) {
                    if (Objects.equals(landTvBitrate.getText().toString(), birnates[i])) {
                        adapter.setPosition(i);
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setDamuView(DanmakuView damuView) {
        this.mDamuView = damuView;
    }

    public interface OnBirnateChangeListener {
        void switchBirnate(int bitrate);
    }

    public interface OnTouchScreenListener {
        void show();

        void hide();
    }

    public interface OnOrientationChangeListener {
        void changeVertical();

        void changeLandspace();
    }

    /**
     * Applies the speed to the player and stores it under KEEP_SPEED. The label is only written
     * after a user pick, so a first restore leaves it to showParams().
     */
    public void changeSpeed(PolyvPlaySpeed speed) {
        hidePopupMenu();
        if (videoView != null) {
            videoView.setSpeed(speed.value);
            SPUtils.put("KEEP_SPEED", speed.value);
        }
        speedName = speed.name;
        if (!isFirstSpeed)
            landTvSpeed.setText(speed.name);
    }

    /**
     * Without a network it shows a toast and stops before any change.
     */
    public void changeOrdinalAlert(int bitrate) {
        if (videoView == null) return;
        if (!AppUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showShort("当前网络不可用,无法切换清晰度！");
            return;
        }
        hidePopupMenu();
        // Choosing the bitrate already playing, outside QN mode, only refreshes the label.
        if (bitrate == videoView.getBitRate() && !isQN)
            setBitrate(bitrate);
        else changeOrdinal(bitrate);
    }

    /**
     * QN videos switch by track instead; otherwise the choice is stored under KEEP_BITRATE, the
     * label and listener are updated, and changeBitRate() runs only when the player's bitrate
     * differs.
     */
    public void changeOrdinal(int bitrate) {
        LogUtil.i(">>>>>>>>>>>>>>>>>> " + videoView.getBitRate() + "   " + bitrate);
        if (isQN) {
            changeQNOrdinal(bitrate);
            return;
        }
        SPUtils.put("KEEP_BITRATE", bitrate);
        setBitrate(bitrate);
        if (switchBirnateListener != null) {
            switchBirnateListener.switchBirnate(bitrate);
        }
        if (videoView != null && videoView.getBitRate() != bitrate) {
            LogUtil.i("切换清晰度");
            videoView.changeBitRate(bitrate);
        }
    }

    /**
     * Updates the label and stores the index under qn_birnate, then switches track only when
     * trackMap has an entry for the index.
     */
    public void changeQNOrdinal(int bitrate) {
        LogUtil.i(">>>>>>>>>>>>>>>>>> " + videoView.getBitRate() + "   " + bitrate);
        landTvBitrate.setText(qn_birnates[bitrate]);
        SPUtils.put("qn_birnate", bitrate);
        if (videoView != null && !trackMap.isEmpty() && bitrate < trackMap.size()) {
            Integer integer = trackMap.get(bitrate);
            // Skips selectTrack() when the mapped track is already current. Example: with a map of
            // {0→3, 1→4} and currentPos 3, choosing 1 selects 4.
            if (integer != null && integer != currentPos) {
                videoView.selectTrack(integer);
                currentPos = integer;
            }
        }
    }

    /**
     * Adds to trackMap without removing anything; an existing key takes the new value.
     */
    public void flushQnBirnate(TreeMap map) {
        trackMap.putAll(map);
    }

    private void hidePopupMenu() {
        isLandSpeedLayoutShow = false;
        isLandBitRateShow = false;
    }

    /**
     * Hides only the settings button; showFunction() shows it plus the speed label, and the
     * bitrate label only when isOpenFunction is set.
     */
    public void hideFunction() {
        lnSetting.setVisibility(View.GONE);
    }

    public void showFunction() {
        lnSetting.setVisibility(View.VISIBLE);
        landTvSpeed.setVisibility(View.VISIBLE);
        if (isOpenFunction)
            landTvBitrate.setVisibility(View.VISIBLE);
    }

    public void isOpenFunction(boolean isOpenFunction) {
        this.isOpenFunction = isOpenFunction;
    }

    public boolean isLand() {
        return isLand;
    }

    /**
     * Shows the name PolyvBitRate gives for this bitrate value.
     */
    public void setBitrate(int bitrate) {
        landTvBitrate.setText(PolyvBitRate.getBitRateName(bitrate));
    }

    /**
     * Returns to portrait and a 16:9 container without touching the immersion bar, the controls or
     * the orientation listener.
     */
    public void changeToSmallScreen() {
        PolyvScreenUtils.setPortrait(mContext);
        initSmallScreenWH();
    }

    /**
     * Unlike initPortraitWH(), skips resizing when initConfig() has not yet set parentView.
     */
    private void initSmallScreenWH() {
        if (parentView != null) {
            ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = PolyvScreenUtils.getHeight16_9();
        }
    }

    /**
     * Set by startPIP() just before it hides the vice screen, so the caller knows whether to show
     * it again after PiP.
     */
    public boolean isViceHideInPipMode() {
        return isViceHideInPipMode;
    }

    public void setViceLayout(PolyvViceScreenLayout viceLayout) {
        this.viceLayout = viceLayout;
    }
}
