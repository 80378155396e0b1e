/*
 * Overlay controls for a PolyvVideoView: top and bottom bars, lock, play/pause, seek bar, speed
 * and bitrate pickers, auto-play settings, sensor and button orientation changes, and
 * picture-in-picture. Its state lives in ObservableBoolean fields handed to the layout through
 * binding.setPresent(this). setVideoView attaches the video, registers this view as its media
 * controller and installs the prepare, play and gesture callbacks. initConfig supplies the
 * container that is resized between a 16:9 strip and full screen. A one-second timer refreshes
 * progress, show schedules an auto-hide, and clear stops the timer and sensor and drops the
 * binding and video view.
 */
package cn.com.wellevia.player.widget;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Rational;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ViewPolyvControlBinding;
import cn.com.wellevia.player.activity.poly.PolyvPlaySpeed;
import cn.com.wellevia.player.activity.util.PolyvScreenUtils;
import cn.com.wellevia.player.activity.util.PolyvTimeUtils;
import cn.com.wellevia.player.adapter.ConfigChoiceAdapter;
import cn.com.wellevia.player.ppt.PolyvViceScreenLayout;
import cn.com.wellevia.player.ui.ControllerListener;
import cn.com.wellevia.player.ui.PolyvPlayerOrientationUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.IMediaController;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.norrivio.baselib.util.RxTimer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

public class PolyvControlView extends PolyvBaseMediaController implements RxTimer.RxAction {
    private final String TAG = PolyvControlView.class.getSimpleName();
    private final int longTime = 5000;// 默认播放器底部视图显示时间
    private ViewPolyvControlBinding binding;
    public ObservableBoolean land = new ObservableBoolean();//横屏
    public ObservableBoolean lock = new ObservableBoolean();//锁屏
    public ObservableBoolean play = new ObservableBoolean();//播放/暂停
    public ObservableBoolean show = new ObservableBoolean();//显示底部控制器
    public ObservableBoolean showTop = new ObservableBoolean();//显示顶部控制器
    /**
     * When set, the bitrate label reads "本地", the bitrate picker stays closed, the settings view
     * hides its auto-play row and changeToPortrait does nothing.
     */
    private ObservableBoolean localPlay = new ObservableBoolean();
    public ObservableBoolean showParams = new ObservableBoolean();//显示倍速弹窗
    public ObservableBoolean showSetting = new ObservableBoolean();//显示设置
    private Activity context;
    private OrientationEventListener orientationListener;
    /**
     * The landscape side the sensor last chose; setFullOrPortraitView reuses it when going full
     * screen.
     */
    private boolean isReserve;//是否反向横屏
    /**
     * Routes bitrate choices to track selection in setQnOrdinal instead of changeBitRate.
     */
    private boolean isQN;//是否切换清晰度到QN
    /**
     * True from the first user-driven seek-bar change until the finger lifts; meanwhile hide and
     * updateProgress leave the bars, label and thumb alone.
     */
    private boolean status_dragging;//是否正在拖动进度条
    private View parentView;//播放器容器
    /**
     * showParams replaces this with the speed or bitrate labels before the picker is shown.
     */
    private List<String> mParams = new ArrayList<>();
    private IPolyvOnPlayPauseListener playPauselistener;
    /**
     * Maps a quality ordinal to the track index passed to selectTrack; setQnOrdinal does nothing
     * while the map is empty.
     */
    private TreeMap<Integer, Integer> trackMap = new TreeMap<>();//清晰度
    private String[] qn_bitrate = new String[]{"流畅", "高清", "超清"};
    /**
     * Positions in this array are the bitrate values passed to changeBitRate and stored under
     * KEEP_BITRATE.
     */
    private String[] bitrate = new String[]{"自动", "流畅", "高清", "超清"};
    /**
     * Parallel to speeds: picker row i applies speedsValue[i], so row 3 is 1.5.
     */
    private Float[] speedsValue = new Float[]{0.75f, 1f, 1.25f, 1.5f, 2f};
    private String[] speeds = new String[]{"0.75X", "1.0X", "1.25X", "1.5X", "2.0X"};
    private ConfigChoiceAdapter adapter;
    private PolyvVideoView videoView;
    private PolyvViceScreenLayout viceLayout;
    private RxTimer rxTimer;    //启动定时器，刷新进度
    /**
     * 是否自动播放
     */
    public static final String COURSE_AUTO_PLAY_SP_KEY = "COURSE_AUTO_PLAY";
    /**
     * 是否自动播放下一节
     */
    public static final String COURSE_AUTO_PLAY_NEXT_PERIOD_SP_KEY = "COURSE_AUTO_PLAY_NEXT_PERIOD";
    /**
     * 播放器记住上一次播放码率
     */
    public static final String KEEP_BITRATE = "KEEP_BITRATE";

    public void setContainer(View view) {
        this.container = view;
    }

    private View container;//容器

    public PolyvControlView(@NonNull Context context) {
        this(context, null);
    }

    public PolyvControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Below API 26 only a toast is shown. Otherwise the layout goes back to portrait, then
     * picture-in-picture is requested with pipBuilder. initVideoView creates pipBuilder, so
     * setVideoView must have run first. A refused request opens the system picture-in-picture
     * settings for this package with request code 3, and an accepted one records and hides the
     * vice layout. Any exception ends in a toast.
     */
    public void setIvPipPortrait(ImageView iv_pip_portrait) {
        iv_pip_portrait.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ToastUtils.showLong("安卓8以下不支持该功能");
                return;
            }
            changeToPortrait();
            try {
                if (!context.enterPictureInPictureMode(pipBuilder.build())) {
                    Toast.makeText(context, "请允许画中画权限后重试！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivityForResult(intent, 3);
                } else {
                    if (viceLayout != null) {
                        // Records whether the slides were showing before they are hidden, for
                        // callers reading isViceHideInPipMode.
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
        });
    }

    /**
     * Stays null below API 26 and until initVideoView runs.
     */
    private PictureInPictureParams.Builder pipBuilder;

    /**
     * The container that the orientation methods resize; while it is null they change only
     * orientation and window flags.
     */
    public void initConfig(ViewGroup parentView) {
        this.parentView = parentView;
    }

    /**
     * The context is cast to Activity, so the view must be created from an activity. initView
     * starts the progress timer before any video view exists, and updateProgress skips its ticks
     * until setVideoView.
     */
    public PolyvControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = (Activity) context;
        View inflate = inflate(context, R.layout.view_polyv_control, null);
        binding = DataBindingUtil.bind(inflate);
        if (binding != null) binding.setPresent(this);
        addView(inflate);
        initView();
        initEvent();
    }

    private boolean isViceHideInPipMode;

    public boolean isViceHideInPipMode() {
        return isViceHideInPipMode;
    }

    public void setViceLayout(PolyvViceScreenLayout viceLayout) {
        this.viceLayout = viceLayout;
    }

    /**
     * Also switches to portrait and sets the bitrate label, so setLocalPlay must come first for
     * the label to show local play.
     */
    public void setVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
        videoView.setMediaController(this);
        initVideoView();
    }

    private void initVideoView() {
        changeToPortrait();
        // setBitrate stores this value when the user changes bitrate; it is 0 when nothing has
        // been stored.
        int keep_bitrate = SPUtils.getInstance().getInt(KEEP_BITRATE, 0);
        if (localPlay.get()) {
            binding.landTvBitrate.setText("本地");
        } else {
            binding.landTvBitrate.setText(bitrate[keep_bitrate]);
        }
        videoView.setOnPreparedListener(this::prepare);
        videoView.setOnVideoTimeoutListener((timeoutType, timeout) -> ToastUtils.showShort("视频加载速度缓慢，建议切换到低清晰度的视频或调整网络后继续观看"));

        videoView.setOnVideoStatusListener(what -> {
            if (what < 60) {
                ToastUtils.showShort("状态错误" + what);
            }
        });
        // A single tap toggles both bars; a double tap toggles play.
        videoView.setOnGestureClickListener((v, event) -> {
            if (isShowing()) {
                hide();
            } else {
                show();
            }
        });
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                play.set(false);
                if (playPauselistener != null) playPauselistener.onPause();
            }

            @Override
            public void onPlay() {
                play.set(true);
                if (playPauselistener != null) playPauselistener.onPlay();
            }

            // After playback ends, the top bar is shown and play goes false, and switchPlay then
            // restarts the video from 0.
            @Override
            public void onCompletion() {
                showTop.set(true);
                play.set(false);
                if (playPauselistener != null) playPauselistener.onCompletion();
            }
        });

        videoView.setOnGestureDoubleClickListener(() -> {
            switchPlay();
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipBuilder = new PictureInPictureParams.Builder();
            // Picture-in-picture windows open at a 16:9 aspect ratio.
            Rational rational = new Rational(16, 9);
            pipBuilder.setAspectRatio(rational);
        }
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /**
     * Runs when the video is prepared. The seek bar's maximum is the duration in milliseconds, so
     * its progress is a playback position: a 90,000 ms video gives max 90000 and end label
     * "01:30". A video taller than it is wide, such as 720×1280, also triggers onRatio.
     */
    public void prepare() {
        show();
        int duration = videoView.getDuration();
        binding.seekBar.setMax(duration);
        binding.tvEnd.setText(PolyvTimeUtils.generateTime(duration));
        if (listener != null && videoView.getVideoHeight() > videoView.getVideoWidth()) listener.onRatio();
    }

    private void initView() {
        showTop.set(true);
        rxTimer = new RxTimer();
        // Every 1000 ms the timer calls action, which calls updateProgress.
        rxTimer.interval(1000, this);
        if (binding != null) {
            binding.seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        }
        adapter = new ConfigChoiceAdapter(getContext(), mParams, new ConfigChoiceAdapter.OnParamChoiceListener() {
            @Override
            public void changeSpeed(int pos) {
                showParams.set(false);
                setSpeed(PolyvPlaySpeed.getSpeed(speedsValue[pos]));
            }

            @Override
            public void changeBitrate(int pos) {
                showParams.set(false);
                setBitrate(pos);
            }
        });
        // Reverse layout puts row 0 at the bottom of the list.
        binding.paramList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
        binding.paramList.setAdapter(adapter);
    }

    /**
     * The label always follows the choice; the video speed changes only when it differs from the
     * current one.
     */
    private void setSpeed(PolyvPlaySpeed speed) {
        if (binding == null) return;
        binding.landTvSpeed.setText(speed.name);
        if (videoView != null && videoView.getSpeed() != speed.value) {
            videoView.setSpeed(speed.value);
        }
    }

    /**
     * With isQN set, the position selects a track. Otherwise the choice is saved under
     * KEEP_BITRATE and applied only when it differs from the current bitrate: picking 2 while
     * playing 1 saves 2 and switches.
     */
    private void setBitrate(int pos) {
        if (binding == null) return;
        binding.landTvBitrate.setText(PolyvBitRate.getBitRateName(pos));
        if (isQN) {
            setQnOrdinal(pos);
        } else {
            if (videoView != null && videoView.getBitRate() != pos) {
                SPUtils.getInstance().put(KEEP_BITRATE, pos);
                videoView.changeBitRate(pos);
            }
        }
    }

    /**
     * 切换QN(视频清晰度)
     *
     * @param qnOrdinal
     */
    public void setQnOrdinal(int qnOrdinal) {
        // Picking the row the adapter already marks as current does nothing, and any other ordinal
        // needs an entry in trackMap and must be below the map's size.
        if (adapter.getCurrentPosition() == qnOrdinal) return;
        if (videoView != null && !trackMap.isEmpty() && qnOrdinal < trackMap.size()) {
            Integer i = trackMap.get(qnOrdinal);
            if (i != null) {
                videoView.selectTrack(i);
            }
        }
    }

    private void initEvent() {
        //锁屏按钮
        binding.ivLock.setOnClickListener(v -> {
            if (binding == null) return;
            // Besides the sensor listener, PolyvControlMediaController.show and
            // PolyvControlLockCallback read this lock and keep the model's control flag off while
            // it is set.
            lock.set(!lock.get());
            binding.ivLock.setImageResource(lock.get() ? R.mipmap.icon_lock : R.mipmap.icon_unlock);
        });
        //播放按钮
        play.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ObservableBoolean observableBoolean = (ObservableBoolean) observable;
                if (binding == null) return;
                binding.ivPlay.setSelected(observableBoolean.get());
            }
        });
        binding.ivPlay.setOnClickListener(v -> {
            switchPlay();
        });

        binding.landTvSpeed.setOnClickListener(v -> {
            showParams(true);
        });
        binding.landTvBitrate.setOnClickListener(v -> {
            if (!localPlay.get()) {
                showParams(false);
            }
        });

        //横竖屏切换按钮
        binding.ivScreenSwitch.setOnClickListener(v -> {
            // The button always picks the normal landscape side, never the reverse one.
            changeToLandscape(false);
        });

        binding.lnSetting.setOnClickListener(v -> {
            showSettingWindow();
        });
        //手机旋转处理
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Sensor rotation is ignored while the user lock or setRotateLock is on, and also
                // while system auto-rotate is off; a missing setting counts as off.
                if (lock.get() || rotateLock) return;
                // 是否开启旋转
                boolean isRotationScreen = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 0;
                if (isRotationScreen) {
                    if (!(context instanceof Activity)) return;
                    boolean isPortrait = PolyvScreenUtils.isPortrait(context);
                    if ((orientation > -1 && orientation <= 10) || orientation >= 350 || (orientation <= 190 && orientation >= 170)) {//竖屏
                        if (isPortrait) return;
                        changeToPortrait();
                    } else if (((orientation <= 120 && orientation >= 40) || (orientation <= 280 && orientation >= 260))) {//横屏
                        // 40–120 degrees maps to reverse landscape. A landscape call is made only
                        // from portrait or on a change of side: at 270 on the normal side nothing
                        // happens, while turning to 90 calls changeToLandscape(true).
                        boolean reserve = orientation <= 120;
                        if (isPortrait || isReserve != reserve) {
                            isReserve = reserve;
                            changeToLandscape(reserve);
                        }
                    }
                }
            }
        };
        // Sensor callbacks start with the view and stop only in clear.
        orientationListener.enable();

        // An empty listener makes settingView clickable, so it takes its own taps.
        binding.settingView.setOnClickListener(view -> {
        });
        binding.frSetting.setOnClickListener(view -> {
            showSetting.set(false);
        });

    }

    /**
     * 播放/暂停
     */
    private void switchPlay() {
        boolean b = play.get();
        play.set(b);
        // play is updated by the video's play and pause callbacks rather than here, and a finished
        // video is rewound to 0 before it starts.
        if (b) {
            videoView.pause();
        } else {
            if(videoView.isCompletedState()){
                videoView.seekTo(0);
            }
            videoView.start();

        }
    }

    /**
     * 横屏
     */
    public void changeToLandscape(boolean isReserve) {
        // land is set before the activity check, so it turns true even when no orientation change
        // follows. changeScreen.setValue is a LiveData setValue, so this must run on the main
        // thread.
        land.set(true);
        Context context = getContext();
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!isReserve) {
            PolyvScreenUtils.setLandscape(activity);
        } else {
            PolyvScreenUtils.setReverseLandscape(activity);
        }
        if (parentView != null) {
            ViewGroup.LayoutParams params = parentView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            parentView.setLayoutParams(params);
        }
        changeScreen.setValue(true);
    }

    /**
     * 竖屏
     */
    public void changeToPortrait() {
        // In local play nothing changes, not even land or the pickers.
        if (localPlay.get()) return;
        showParams.set(false);
        showSetting.set(false);
        land.set(false);
        Context context = getContext();
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PolyvScreenUtils.setPortrait(activity);
        if (parentView != null) {
            ViewGroup.LayoutParams params = parentView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The container goes back to the height that PolyvScreenUtils.getHeight16_9 returns.
            params.height = PolyvScreenUtils.getHeight16_9();
            parentView.setLayoutParams(params);
        }
        changeScreen.setValue(false);
        if (listener != null) listener.onPortrait();
    }

    public void setTitle(String title) {
        if (binding != null) binding.tvTitle.setText(title);
    }

    public ObservableBoolean getLock() {
        return lock;
    }

    public boolean isLock() {
        return lock.get();
    }


    @Override
    public void hide() {
        // Hiding is skipped while the seek bar is being dragged, so the bars stay up until the
        // drag ends; the IMediaController listener hears of every other hide.
        if (status_dragging) return;
        if (controllerListener != null) controllerListener.hide();
        show.set(false);
        showTop.set(false);
    }

    @Override
    public boolean isShowing() {
        return show.get();
    }

    @Override
    public void show(int timeout) {

    }

    /**
     * Closes the speed and bitrate picker, shows both bars and restarts the 5000 ms auto-hide.
     */
    @Override
    public void show() {
        if (controllerListener != null) controllerListener.show();
        showParams.set(false);
        show.set(true);
        showTop.set(true);
        resetHideTime(longTime);
    }

    /**
     * Nothing is scheduled before the view is attached, because getHandler then returns null.
     * Removing the pending runnable first makes each show restart the countdown instead of
     * stacking hides, and a negative timeout only cancels.
     */
    private void resetHideTime(int timeout) {
        Handler myHandler = getHandler();
        if (myHandler != null) {
            myHandler.removeCallbacks(hideRun);
            if (timeout >= 0) {
                myHandler.postDelayed(hideRun, timeout);
            }
        }
    }

    /**
     * One instance is kept so removeCallbacks can match the runnable posted earlier.
     */
    private Runnable hideRun = this::hide;

    @Override
    public void action(long number) {
        updateProgress();
    }

    /**
     * The local duration holds the current position; it is clamped to the total once the video has
     * completed or the position runs past the total.
     */
    public void updateProgress() {
        if (videoView != null) {
            int duration = videoView.getCurrentPosition();
            int totalTime = videoView.getDuration();
            if (videoView.isCompletedState() || duration > totalTime) {
                duration = totalTime;
            }

            // The product is computed in long so totals past about 21,474,836 ms don't overflow
            // int; 200,000 ms at 35% gives 70,000.
            int percent = videoView.getBufferPercentage();
            // This scales the 0–100 buffer percentage to the duration in milliseconds.
            binding.seekBar.setSecondaryProgress((int) ((long) totalTime * percent / 100));

            if (!status_dragging) {
                binding.tvStart.setText(PolyvTimeUtils.generateTime(duration));
                if (totalTime > 0) {
                    binding.seekBar.setProgress(duration);
                } else {
                    binding.seekBar.setProgress(0);
                }
            }
            // Each tick sets the play button from the player's own state.
            boolean isPlaying = videoView.isPlaying();
            if (isPlaying) {
                binding.ivPlay.setSelected(true);
            } else {
                binding.ivPlay.setSelected(false);
            }
        }
    }

    //true:倍速，false:码率
    private void showParams(boolean isSpeed) {
        showParams.set(true);
        hide();
        if (isSpeed) {
            mParams = Arrays.asList(speeds);
            for (int i = 0; i < speeds.length; i++) {
                String name = binding.landTvSpeed.getText().toString();
                if ("倍速".equals(name)) {
                    adapter.setPosition(1);
                    break;
                } else if (Objects.equals(name, speeds[i])) {
                    adapter.setPosition(i);
                    break;
                }
            }
        } else {
            mParams = Arrays.asList(bitrate);
            for (int i = 0; i < mParams.size(); i++) {
                String name = binding.landTvBitrate.getText().toString();
                if (Objects.equals(name, mParams.get(i))) {
                    adapter.setPosition(i);
                    break;
                }
            }
        }
        adapter.isSpeed(isSpeed);
        adapter.setParams(mParams);
        adapter.notifyDataSetChanged();
    }

    /**
     * After this, binding and videoView are null. It also stops orientation sensor callbacks and
     * the progress timer.
     */
    public void clear() {
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        videoView = null;
    }

    /**
     * Overloaded with setControllerListener(ControllerListener), so a bare null argument matches
     * both and won't compile without a cast; the listener set here gets show and hide calls.
     */
    public void setControllerListener(IMediaController controllerListener) {
        this.controllerListener = controllerListener;
    }

    /**
     * Gets each pause, play and completion event after the play flag is updated.
     */
    public void setPlayPauselistener(IPolyvOnPlayPauseListener playPauselistener) {
        this.playPauselistener = playPauselistener;
    }

    public void setQN(boolean QN) {
        isQN = QN;
    }

    /**
     * Progress is in milliseconds because prepare sets the maximum to the duration.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags count: the time label shows the dragged position while the video
            // keeps playing, and the seek happens on release.
            if (!fromUser) {
                // 不是用户拖动的
                return;
            }
            status_dragging = true;
            if (videoView != null) {
                binding.tvStart.setText(PolyvTimeUtils.generateTime(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (!seekBar.isSelected())
                seekBar.setSelected(true);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar.isSelected())
                seekBar.setSelected(false);
            status_dragging = false;
            if (videoView != null) {
                // Since the maximum is the duration, playPos normally equals the progress; long
                // arithmetic keeps the product from overflowing.
                int playPos = (int) ((long) videoView.getDuration() * seekBar.getProgress() / seekBar.getMax());
                // Before completion only a seek happens and the play state stays as it was. After
                // completion the view seeks and restarts unless the target falls in the last
                // second: with duration 90,500, a target of 90,200 truncates to 90,000, which is
                // not below 90,000, so nothing happens, while 45,000 seeks and plays.
                if (!videoView.isCompletedState()) {
                    videoView.seekTo(playPos);
                } else if (videoView.isCompletedState() && playPos / 1000 * 1000 < videoView.getDuration() / 1000 * 1000) {
                    videoView.seekTo(playPos);
                    videoView.start();
                }
            }
        }
    };

    /**
     * Shows a full-screen transparent popup over this view. Cancel dismisses it, and so does a
     * touch released above ln_bottom's top; the root consumes every touch. The two switches start
     * from the saved flags, false when unset, and save each change.
     */
    private void showSettingWindow() {
        final PopupWindow window = new PopupWindow(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.window_video_setting, null);
        window.setContentView(view);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        window.setClippingEnabled(false);
        view.findViewById(R.id.tv_cacel).setOnClickListener((v) -> {
            window.dismiss();
        });
        LinearLayout lnBottom = (LinearLayout) view.findViewById(R.id.ln_bottom);
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int top = lnBottom.getTop();
                if ((int) event.getY() < top) {
                    window.dismiss();
                }
            }
            return true;
        });

        boolean autoPlay = SPUtils.getInstance().getBoolean(COURSE_AUTO_PLAY_SP_KEY);
        boolean autoPlayNext = SPUtils.getInstance().getBoolean(COURSE_AUTO_PLAY_NEXT_PERIOD_SP_KEY);

        Switch auto_play = (Switch) view.findViewById(R.id.auto_play);
        auto_play.setChecked(autoPlay);
        auto_play.setOnCheckedChangeListener((view1, b) -> SPUtils.getInstance().put(COURSE_AUTO_PLAY_SP_KEY, b));
        Switch auto_play_next1 = (Switch) view.findViewById(R.id.auto_play_next);
        auto_play_next1.setChecked(autoPlayNext);
        auto_play_next1.setOnCheckedChangeListener((view1, b) -> SPUtils.getInstance().put(COURSE_AUTO_PLAY_NEXT_PERIOD_SP_KEY, b));
        window.showAtLocation(PolyvControlView.this, Gravity.CENTER, 0, 0);
    }

    /**
     * Fills in the settings panel inside the bound layout the same way as showSettingWindow, hides
     * the auto-play row in local play, then shows the settings and hides the bars.
     */
    public void showSettingView() {
        boolean autoPlay = SPUtils.getInstance().getBoolean(COURSE_AUTO_PLAY_SP_KEY);
        boolean autoPlayNext = SPUtils.getInstance().getBoolean(COURSE_AUTO_PLAY_NEXT_PERIOD_SP_KEY);

        Switch auto_play = (Switch) binding.autoPlay;
        auto_play.setChecked(autoPlay);
        auto_play.setOnCheckedChangeListener((view1, b) -> SPUtils.getInstance().put(COURSE_AUTO_PLAY_SP_KEY, b));
        if (localPlay.get()) {
            binding.reAutoPlay.setVisibility(View.GONE);
        }
        Switch auto_play_next1 = (Switch) binding.autoPlayNext;
        auto_play_next1.setChecked(autoPlayNext);
        auto_play_next1.setOnCheckedChangeListener((view1, b) -> SPUtils.getInstance().put(COURSE_AUTO_PLAY_NEXT_PERIOD_SP_KEY, b));
        showSetting.set(true);
        hide();
    }

    /**
     * initVideoView reads this for the bitrate label, and the orientation, picker and settings
     * code also check it.
     */
    public void setLocalPlay(boolean localPlay) {
        this.localPlay.set(localPlay);
    }


    /**
     * resetControllerLayout uses this for landscape or full screen; it edits the container's
     * LayoutParams in place and needs parentView to be set.
     */
    private void initFullScreenWH() {
        ViewGroup.LayoutParams params = parentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Forces portrait and resets the container height, but leaves land, the fullscreen flag and
     * changeScreen as they were, unlike changeToPortrait.
     */
    public void changeToSmallScreen() {
        PolyvScreenUtils.setPortrait(context);
        initSmallScreenWH();
    }

    private void initSmallScreenWH() {
        if (parentView != null) {
            ViewGroup.LayoutParams params = parentView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = PolyvScreenUtils.getHeight16_9();
        }
    }

    /**
     * A configuration change hides the bars and sizes the container for full screen when the
     * screen is landscape or land is set, and as a 16:9 strip otherwise; portrait full screen
     * keeps its full size this way.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetControllerLayout();
    }

    private void resetControllerLayout() {
        hide();
        if (PolyvScreenUtils.isLandscape(context) || land.get()) {
            initFullScreenWH();
        } else {
            initSmallScreenWH();
        }
    }

    /**
     * Gets show and hide calls from this view.
     */
    private IMediaController controllerListener;
    /**
     * Gets onRatio from prepare and onPortrait after each portrait change.
     */
    private ControllerListener listener;
    private boolean rotateLock;//传感器不再旋转屏幕
    private int fullDirection = -1;//全屏时切换的方向
    /**
     * Gets true after a switch to full screen, false after a switch to portrait.
     */
    public MutableLiveData<Boolean> changeScreen = new MutableLiveData<>();

    public void setControllerListener(ControllerListener listener) {
        this.listener = listener;
    }

    public void setRotateLock(boolean rotateLock) {
        this.rotateLock = rotateLock;
    }

    public void setFullDirection(int fullDirection) {
        this.fullDirection = fullDirection;
    }

    /**
     * Full screen fills the screen in the direction set by setFullDirection (landscape unless it is
     * TO_PORTRAIT); false goes back to the portrait view.
     */
    public void setFullOrPortraitView(boolean full) {
        if (!full) {
            changeToPortrait();
        } else if (fullDirection != PolyvPlayerOrientationUtils.TO_PORTRAIT) {
            // Reuses the landscape side the sensor last chose.
            changeToLandscape(isReserve);
        } else {
            // Portrait full screen sets land and the fullscreen flag while orientation stays
            // portrait, and resetControllerLayout keeps the full size because land is true.
            land.set(true);
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            PolyvScreenUtils.setPortrait(context);
            if (parentView != null) {
                ViewGroup.LayoutParams params = parentView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                parentView.setLayoutParams(params);
            }
            changeScreen.setValue(true);
        }
    }

    @Override
    public void setAnchorView(View view) {

    }


}
