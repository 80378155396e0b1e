/*
 * Shows one course in an embedded video player, with tabbed course pages below it, and plays one
 * period (lesson) at a time. onCreate takes the course id and optional period id from intent
 * extras or the link query, then builds the pager and the player. getCourseDetail then fetches the
 * course; onCourseDetailLoaded flattens its chapters into periods and picks one, and getAvailable
 * requests playback permission. onPlayerInfoObtained then stores the resume position and calls
 * play, which ends in playFinal. Failures go to cannotPlay, whose replay button retries the step
 * that failed. A Handler loop reports play progress, and EventBus events switch periods, start
 * downloads or open order pages.
 */
package cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.wellevia.AppApplication;
import cn.com.wellevia.R;
import cn.com.wellevia.base.BaseActivity;
import cn.com.wellevia.bean.ChaptersVo;
import cn.com.wellevia.bean.CourseDetailVo;
import cn.com.wellevia.bean.PeriodVo;
import cn.com.wellevia.bean.PeriodsVo;
import cn.com.wellevia.bean.event.AccountChangeEvent;
import cn.com.wellevia.bean.event.CourseDetailEven;
import cn.com.wellevia.bean.event.CoursePeriodPlayEvent;
import cn.com.wellevia.bean.event.DownloadEvent;
import cn.com.wellevia.bean.event.OrderEvent;
import cn.com.wellevia.common.AppLogger;
import cn.com.wellevia.common.BannerJumper;
import cn.com.wellevia.common.DownloadUtils;
import cn.com.wellevia.common.NetworkUtils;
import cn.com.wellevia.common.PreferenceUtils;
import cn.com.wellevia.common.ToastUtils;
import cn.com.wellevia.core.ApiClient;
import cn.com.wellevia.core.PrefKeys;
import cn.com.wellevia.core.UserManager;
import cn.com.wellevia.module.CommonWebActivity;
import cn.com.wellevia.module.course.adapter.CourseDetailViewPagerFragmentAdapter;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.controller.ScreenStatusController;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.player.PlaySpeed;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.player.PlayerPermission;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.player.PolyvPlayerLightView;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.player.PolyvPlayerMediaController;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.player.PolyvPlayerPreviewView;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.player.PolyvPlayerProgressView;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.player.PolyvPlayerVolumeView;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.util.PlayAuthUtils;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.util.PlayErrorUtils;
import cn.com.wellevia.module.fragments.inclass.childfragments.hotclasschildfragments.util.ScreenUtils;
import cn.com.wellevia.ui.StatusBarHelper;

import com.doris.sample.greendao.PeriodsVoDao;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ClassDetailActivity extends BaseActivity {

    /**
     * Set true in onResume and false in onPause; public and static, so other classes can ask
     * whether this screen is in front.
     */
    public static boolean isForeground = false;
    /**
     * Interval in milliseconds (30 000) between the progress reports that PlayRecordRunnable sends
     * through recordPlay.
     */
    private static int delayTime = 30 * 1000;
    private ViewPager viewPager;
    private CourseDetailViewPagerFragmentAdapter courseDetailViewPagerFragmentAdapter;
    private TabLayout tabLayout;
    private RelativeLayout viewLayout = null;
    private PolyvVideoView videoView = null;
    private PolyvPlayerMediaController mediaController = null;
    private PolyvPlayerPreviewView firstStartView = null;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    private ProgressBar loadingProgress = null;
    /**
     * Pending seek target in milliseconds built up during a horizontal swipe. 0 means no swipe is
     * in progress, and -1 marks a rewind that went past the start.
     */
    private int fastForwardPos = 0;
    /**
     * Holds what videoView.onActivityStop returned in onStop; onResume resumes the player only
     * when it is true.
     */
    private boolean isPlay = false;
    private ScreenStatusController mScreenStatusController = null;
    private LinearLayout mobilePlay;
    private TextView mobileText;
    private ImageView mobileImage;
    private TextView netInfo;
    private TextView courseInfo;
    private ImageView back;
    /**
     * Course id, taken from the intent extra or the link query in onCreate and used for every
     * course and auth request.
     */
    private String objectId = "";
    /**
     * Currently selected period id. It may be empty or null until onCourseDetailLoaded or an event
     * sets it.
     */
    private String periodId = "";
    private PeriodsVoDao pdao;
    /**
     * Every period of every chapter, in chapter order, appended by onCourseDetailLoaded and
     * searched by id in getAvailable and downloadEventBus.
     */
    private List<PeriodsVo> periods = new ArrayList<>();
    /**
     * Period picked by the last getAvailable call; play reads its vid and id.
     */
    private PeriodVo periodVo;
    /**
     * Resume position from the auth response; playFinal passes it to videoView.seekTo.
     */
    private int position = 0;


    /**
     * Short form used as the auth-request error callback and by onVideoPlayError, so its replay
     * button calls getAvailable again.
     */
    final void cannotPlay(String message) {
        cannotPlay(message, FailReason.GET_AUTH_FAIL);
    }

    /**
     * Puts the player into its error state: blocks the first-start view, releases the video and
     * shows the message, or a default text when it is empty. It also turns the mobile-play panel
     * into a replay button. The lambda captures failReason, so the retry goes to getAvailable for
     * GET_AUTH_FAIL and to getCourseDetail otherwise.
     */
    private void cannotPlay(String message, FailReason failReason) {
        firstStartView.canPlay = false;
        firstStartView.setVisibility(View.GONE);
        releaseVideo();
        isPlay = false;
        mobilePlay.setVisibility(View.VISIBLE);
        netInfo.setVisibility(View.VISIBLE);
        netInfo.setText(TextUtils.isEmpty(message) ? "课程播放错误" : message);
        mobileText.setText("重新播放");
        mobileImage.setImageResource(R.mipmap.icon_replay);
        back.setVisibility(View.VISIBLE);
        mobilePlay.setOnClickListener(v -> onMobilePlayClick(failReason, v));
    }

    /**
     * Called from onPause so that brightness, volume and seek overlays left by a gesture are not
     * still showing when the screen returns.
     */
    private void clearGestureInfo() {
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    /**
     * The event is posted before the lookup, so listeners learn of the selected id even when no
     * period matches. periodVo is rebuilt on each call and gets a vid and id only from the
     * matching entry in periods.
     */
    private void getAvailable(String courseId, String id) {
        EventBus.getDefault().post(new CoursePeriodPlayEvent(id));

        periodVo = new PeriodVo();
        for (PeriodsVo vo : periods) {
            if (String.valueOf(vo.getId()).equals(id)) {
                periodVo.setVid(vo.getVid());
                periodVo.setId(vo.getId());
                courseInfo.setText(courseDetailVo.getName() + "-" + vo.getName());
                break;
            }
        }
        if (!com.f.a.f.i.b(periodVo.getVid())) {
            // Both ids go through Long.parseLong, so a non-numeric id throws
            // NumberFormatException. On success onPlayerInfoObtained plays periodVo; on failure
            // cannotPlay shows the auth-failure state.
            PlayAuthUtils.requestAvailable(this, Long.parseLong(courseId), Long.parseLong(id), this::onPlayerInfoObtained, this::cannotPlay);
        }
    }

    /**
     * Reads stored period rows filtered on period id and on the user's phone number.
     * downloadEventBus checks the first row's download progress to see whether the video is
     * already saved.
     */
    private List<PeriodsVo> getPeriodsVoFromDB(String id, String phone) {
        return AppApplication.getInstance().getDaoSession().getPeriodsVoDao().queryBuilder().a(PeriodsVoDao.Properties.Id.a(id), PeriodsVoDao.Properties.UserPhotoNum.a(phone)).g();
    }

    /**
     * Binds the player views and wires the media controller, buffering indicators, auto-continue
     * and gesture detection. Listeners are attached before the first play, which can only start
     * after the course detail request returns.
     */
    private void initPlayView() {
        viewLayout = findViewById(R.id.view_layout);
        mobilePlay = findViewById(R.id.ll_mobile_play);
        mobileImage = findViewById(R.id.iv_mobile);
        mobileText = findViewById(R.id.tv_mobile);
        netInfo = findViewById(R.id.tv_net_info);
        videoView = findViewById(R.id.polyv_video_view);
        mediaController = findViewById(R.id.polyv_player_media_controller);
        firstStartView = findViewById(R.id.polyv_player_first_start_view);
        lightView = findViewById(R.id.polyv_player_light_view);
        volumeView = findViewById(R.id.polyv_player_volume_view);
        progressView = findViewById(R.id.polyv_player_progress_view);
        loadingProgress = findViewById(R.id.loading_progress);


        mediaController.initConfig(viewLayout);
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        videoView.setMediaBufferingIndicator(loadingProgress);
        videoView.setOpenPreload(true, 2);
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);
        setupVideoViewListeners();
        ScreenUtils.init(this);

        // The mode is looked up from portrait's own code, 4, which maps back to portrait, so the
        // controller starts in portrait. The null fallback covers codes getPlayMode does not know.
        PlayMode playMode = PlayMode.getPlayMode(PlayMode.portrait.getCode());
        playMode = playMode == null ? PlayMode.portrait : playMode;
        switch (playMode) {
            case landScape:
                mediaController.changeToLandscape();
                break;
            case portrait:
                mediaController.changeToPortrait();
                break;
        }
    }

    /**
     * The adapter receives objectId and periodId when it is built, so onCreate must have read both
     * before calling this. Each tab gets a custom view from the adapter, and the listener
     * recolours the title and changes the selected flag as tabs change.
     */
    private void initViewPager() {
        courseDetailViewPagerFragmentAdapter = new CourseDetailViewPagerFragmentAdapter(getSupportFragmentManager(), objectId, periodId);
        viewPager.setAdapter(courseDetailViewPagerFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(courseDetailViewPagerFragmentAdapter.createTabView(this, i));
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                courseDetailViewPagerFragmentAdapter.setTabTextColor(tab.getPosition(), getResources().getColor(R.color.color_1A1A1A));
                courseDetailViewPagerFragmentAdapter.setTabSelected(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                courseDetailViewPagerFragmentAdapter.setTabTextColor(tab.getPosition(), getResources().getColor(R.color.color_666666));
                courseDetailViewPagerFragmentAdapter.setTabSelected(tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // When there is no network the second tab opens first. This needs the adapter to supply at
        // least two tabs, since getTabAt(1) is dereferenced directly.
        if (!NetworkUtils.isConnected(this))
            tabLayout.getTabAt(1).select();
    }

    /**
     * Hides the error panel and retries the step that failed: permission for the current period,
     * or the whole course detail.
     */
    final void onMobilePlayClick(FailReason failReason, View
            v) {
        mobilePlay.setVisibility(View.GONE);
        netInfo.setVisibility(View.GONE);
        if (failReason == FailReason.GET_AUTH_FAIL) {
            getAvailable(objectId, periodId);
        } else {
            getCourseDetail();
        }
    }

    /**
     * Tells the replay button in cannotPlay which request to repeat.
     */
    enum FailReason {
        GET_COURSE_FAIL, GET_AUTH_FAIL
    }

    /**
     * Set only by onCourseDetailLoaded, and null before then; getAvailable and the download paths
     * read the course name and data from it.
     */
    private CourseDetailVo courseDetailVo;

    /**
     * Positive-button handler of the mobile-data download warning; it starts the download of the
     * period the dialog was built for.
     */
    final void onConfirmDownload(PeriodsVo periodsVo, DialogInterface
            dialogInterface, int i) {
        DownloadUtils.download(this, courseDetailVo, periodsVo, null);
        dialogInterface.dismiss();
    }

    static void onCancelDownload(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * The resume position defaults to 0 when the response has no "position" field. Playback starts
     * at the automatic bitrate with showGuide true, so play checks for mobile data, and seek is
     * false.
     */
    final void onPlayerInfoObtained(JSONObject jsonObject) {
        position = jsonObject.optInt("position", 0);
        play(periodVo, PolyvBitRate.ziDong.getNum(), true, false);
    }

    /**
     * Runs once the course request succeeds. It hands the course to the periods tab, sets the
     * title and cover, and stamps each period with the course id while flattening. The period is
     * chosen in this order: the one already in periodId, then the course's last-learned period,
     * then the first period. For example, an empty periodId with last-learned id 42 becomes "42".
     */
    final void onCourseDetailLoaded(CourseDetailVo courseDetailVo) {
        this.courseDetailVo = courseDetailVo;
        courseDetailViewPagerFragmentAdapter.getPeriodsFragment().setCourseDetail((courseDetailVo));
        courseInfo.setText(courseDetailVo.getName());
        firstStartView.showBack(courseDetailVo.getCoverImageUrl());
        for (ChaptersVo chaptersVo : courseDetailVo.getChapters()
                ) {
            List<PeriodsVo> list = chaptersVo.getPeriods();
            for (PeriodsVo p : list
                    ) {
                p.setCourseId(courseDetailVo.getId());
                periods.add(p);
            }
        }
        // A course with no periods leaves the player idle, showing only the cover.
        if (!periods.isEmpty()) {
            if (TextUtils.isEmpty(periodId) && courseDetailVo.getLastLearnPeriodId() != null)
                periodId = String.valueOf(courseDetailVo.getLastLearnPeriodId());
            if (!com.f.a.f.i.b(periodId)) {
                for (PeriodsVo periodsVo : periods) {
                    if (String.valueOf(periodsVo.getId()).equals(periodId)) {
                        courseInfo.setVisibility(View.VISIBLE);
                        courseInfo.setText(courseDetailVo.getName() + "-" + periodsVo.getName());
                        break;
                    }
                }
                getAvailable(objectId, periodId);
            } else {
                // The fallback takes the first period in chapter order and shows its name in the
                // title.
                periodId = "" + periods.get(0).getId();
                getAvailable(objectId, periodId);
                courseInfo.setVisibility(View.VISIBLE);
                courseInfo.setText(courseDetailVo.getName() + "-" + periods.get(0).getName());

            }
        }
    }

    /**
     * Uses GET_COURSE_FAIL, so the replay button fetches the whole course again rather than only
     * playback permission.
     */
    final void onCourseDetailError(Throwable
                                           error) {
        cannotPlay("获取课程信息错误", FailReason.GET_COURSE_FAIL);
    }

    final void onBackClick(View view) {
        finish();
    }

    /**
     * Click handler of the mobile-data prompt built in play; the user has accepted data use, so
     * playback starts without asking again.
     */
    final void onPlayClick(String vid, int
            bitrate, boolean showGuide, View v) {
        mobilePlay.setVisibility(View.GONE);
        netInfo.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
        playFinal(vid, bitrate, showGuide);
    }

    /**
     * Callback given to firstStartView in play for the case where showGuide is false.
     */
    final void playFromCallback(String vid, int
            bitrate, boolean showGuide) {
        playFinal(vid, bitrate, showGuide);
    }

    /**
     * The progress view's maximum is set to the video duration so that swipe-seek overlays scale
     * against the real length.
     */
    final void onVideoPrepared() {
        mediaController.preparedView();
        progressView.setViewMaxValue(videoView.getDuration());
    }

    /**
     * Taps are ignored while the video is neither in a playback state nor completed by an
     * exception; otherwise a tap toggles the media controller.
     */
    final void onVideoClick(boolean
                                    audioMode, boolean isFullscreen) {
        if (!videoView.isInPlaybackState() && (!videoView.isExceptionCompleted()
                || mediaController == null)) return;
        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }
    }

    /**
     * Returns true for every info code, because the switch has no cases.
     */
    static boolean onVideoInfoFilter(int what, int
            extra) {
        switch (what) {
        }
        return true;
    }

    /**
     * Called on load timeout; it shows a warning suggesting a lower definition or a better
     * network.
     */
    static void onVideoSlowSpeed(int what, int
            extra) {
        ToastUtils.showWarning("视频加载速度缓慢，建议切换到低清晰度的视频或调整网络后继续观看", true);
    }

    /**
     * Shows a toast with the raw status code only for values below 60; higher codes are ignored.
     */
    final void onVideoStatus(int status) {
        if (status < 60) {
            Toast.makeText(this, "状态错误 " + status, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the error code into a message through PlayErrorUtils and shows the auth-failure state.
     * It returns true for every code.
     */
    final boolean onVideoPlayError(int code) {
        cannotPlay(PlayErrorUtils.getMessage(code));
        return true;
    }

    /**
     * Each callback raises brightness by 2, capped at 100: 99 becomes 101, clamped to 100. All
     * four brightness and volume handlers do nothing while the controller is locked.
     */
    final void onGestureLeftUp(boolean continueChange, boolean
            plus) {
        if (mediaController.isLock()) return;
        int light = videoView.getBrightness(ClassDetailActivity.this) + 2;
        light = light > 100 ? 100 : light;
        videoView.setBrightness(ClassDetailActivity.this, light);
        lightView.setViewLightValue(light, plus);
    }

    /**
     * Lowers brightness by 2 per callback, floored at 0.
     */
    final void onGestureLeftDown(boolean continueChange, boolean
            plus) {
        if (mediaController.isLock()) return;
        int light = videoView.getBrightness(ClassDetailActivity.this) - 2;
        light = light < 0 ? 0 : light;
        videoView.setBrightness(ClassDetailActivity.this, light);
        lightView.setViewLightValue(light, plus);
    }

    /**
     * Volume moves in steps of 10 within 0 to 100: 95 plus 10 is clamped to 100.
     */
    final void onGestureRightUp(boolean continueChange, boolean
            plus) {
        if (mediaController.isLock()) return;
        int volume = videoView.getVolume() + 10;
        volume = volume > 100 ? 100 : volume;
        videoView.setVolume(volume);
        volumeView.setViewVolumeValue(volume, plus);
    }

    /**
     * Lowers volume by 10 per callback, floored at 0.
     */
    final void onGestureRightDown(boolean continueChange, boolean
            plus) {
        if (mediaController.isLock()) return;
        int volume = videoView.getVolume() - 10;
        volume = volume < 0 ? 0 : volume;
        videoView.setVolume(volume);
        volumeView.setViewVolumeValue(volume, plus);
    }


    /**
     * Returns at once when the check on the vid fails. The local lookup by period id finds a
     * stored (downloaded) record; when there is none and the device is connected but not on Wi-Fi,
     * the user must confirm data use first. Without showGuide, the first-start view waits for its
     * own callback instead. On every path, seek is passed on as playFinal's third argument. Any
     * exception goes to cannotPlay and is reported to the crash service.
     */
    private void play(PeriodVo periodVo, int bitrate, boolean showGuide, final boolean seek) {
        if (com.f.a.f.i.b(periodVo.getVid())) return;
        firstStartView.canPlay = true;
        final String vid = periodVo.getVid();
        PeriodsVo periodsVo = pdao.queryBuilder().a(PeriodsVoDao.Properties.Id.a(periodVo.getId()))
                .m();
        try {
            mobilePlay.setVisibility(View.GONE);
            netInfo.setVisibility(View.GONE);
            // The previous video is released and the overlays reset before a new vid is loaded, so
            // that a period switch starts from a clean player.
            releaseVideo();
            mediaController.hide();
            loadingProgress.setVisibility(View.GONE);
            firstStartView.hide();
            progressView.resetMaxValue();
            if (showGuide) {
                boolean net = NetworkUtils.isConnected(ClassDetailActivity.this);
                if (!NetworkUtils.isWifi(ClassDetailActivity.this) && net && periodsVo == null) {
                    mobileImage.setImageResource(R.mipmap.icon_flowplay);
                    mobileText.setText(R.string.play_with_data);
                    mobilePlay.setVisibility(View.VISIBLE);
                    netInfo.setText(R.string.without_wifi_tips);
                    netInfo.setVisibility(View.VISIBLE);
                    back.setVisibility(View.VISIBLE);
                    mobilePlay.setOnClickListener(v -> onPlayClick(vid, bitrate, seek, v));
                } else {
                    playFinal(vid, bitrate, seek);
                }
            } else {
                firstStartView.setCallback(() -> playFromCallback(vid, bitrate, seek));
                firstStartView.show(vid);
            }
        } catch (Exception e) {
            cannotPlay("视频播放失败,请稍后再试!");
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * The speed parameter carries the bitrate. The controller keeps the video view's current
     * playback speed, and the vid is loaded with the user's id, or "0" when no user is logged in.
     * The seek to position then resumes from the point the auth response returned.
     */
    private void playFinal(String vid, int speed, boolean seek) {
        if (back.getVisibility() == View.VISIBLE)
            back.setVisibility(View.GONE);
        mediaController.setSpeed(PlaySpeed.getSpeed(videoView.getSpeed()));
        mediaController.setBitrate(speed);
        videoView.setVidWithStudentId(vid, speed, seek, String.valueOf(UserManager.user == null ? 0 : UserManager.user.getId()));
        videoView.seekTo(position);
    }

    /**
     * Release errors are reported to the crash service and swallowed, so that callers such as
     * cannotPlay and play can always continue.
     */
    private void releaseVideo() {
        if (videoView != null) {
            try {
                videoView.release();
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }
    }

    /**
     * Routes every video view callback to a method of this activity. The two swipe handlers share
     * fastForwardPos. The first callback of a swipe reads the current position, and callbacks with
     * plus false move the target by instantWidth times 1000 ms. A callback with plus true then
     * seeks and resets the target to 0.
     */
    private void setupVideoViewListeners() {
        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(this::onVideoPrepared);
        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(ClassDetailActivity::onVideoInfoFilter);
        videoView.setOnVideoTimeoutListener(ClassDetailActivity::onVideoSlowSpeed);
        videoView.setOnVideoStatusListener(this::onVideoStatus);
        videoView.setOnVideoPlayErrorListener(this::onVideoPlayError);
        videoView.setOnGestureLeftUpListener(this::onGestureLeftUp);
        videoView.setOnGestureLeftDownListener(this::onGestureLeftDown);
        videoView.setOnGestureRightUpListener(this::onGestureRightUp);
        videoView.setOnGestureRightDownListener(this::onGestureRightDown);
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean continueChange, int instantWidth, boolean plus) {
                if (mediaController.isLock()) return;
                // Example: at 10 000 ms, two callbacks of width 3 give 7 000 and then 4 000, and
                // the final callback seeks to 4 000.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (plus) {
                    fastForwardPos = fastForwardPos < 0 ? 0 : fastForwardPos;
                    videoView.seekTo(fastForwardPos);
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= instantWidth * 1000;
                    // A target at or below zero is stored as -1 rather than 0, because 0 would
                    // make the next callback read the current position again. The final callback
                    // clamps it back to 0.
                    fastForwardPos = fastForwardPos <= 0 ? -1 : fastForwardPos;
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), plus, false);
            }
        });
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean continueChange, int instantWidth, boolean plus) {
                if (mediaController.isLock()) return;
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (plus) {
                    // The target is capped at the duration. A completed video restarts only when
                    // the target is before the end, so swiping right at the end leaves it
                    // completed.
                    fastForwardPos = fastForwardPos > videoView.getDuration() ? videoView.getDuration() : fastForwardPos;
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // Each callback moves the target forward by instantWidth seconds, capped at
                    // the duration.
                    fastForwardPos += instantWidth * 1000;
                    fastForwardPos = fastForwardPos > videoView.getDuration() ? videoView.getDuration() : fastForwardPos;
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), plus, true);
            }
        });
        videoView.setOnGestureClickListener(this::onVideoClick);
    }

    /**
     * Orientation modes keyed by code: 3 is landscape and 4 is portrait. getPlayMode returns null
     * for any other code.
     */
    public enum PlayMode {
        landScape(3), portrait(4);

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
            }
            return null;
        }
    }


    /**
     * Sends one progress report and then re-posts itself, so reports repeat every delayTime until
     * onDestroy removes it from the handler.
     */
    class PlayRecordRunnable implements Runnable {//循环执行的内部类

        public void run() {
            recordPlay();
            handler.postDelayed(this, delayTime);//延时后再次执行自己
        }
    }

    /**
     * Starts the screen only when the check on the id passes; otherwise it shows an error toast.
     * With finish true the context is cast to Activity, so callers passing a plain Context must
     * pass false.
     */
    public static void toActivity(Context context, String id, boolean finish) {
        if (com.f.a.f.i.b(id))
            ToastUtils.showError("课程ID异常,请稍后再试!");
        else {
            Intent intent = new Intent(context, ClassDetailActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
            if (finish)
                ((Activity) context).finish();
        }
    }

    /**
     * A period that is already selected is ignored. periodId can be null when the intent had no
     * periodId, and the resulting exception is caught so that the event is still handled. An event
     * for another course opens that course through a deep link, with its periodId when present. An
     * event for this course switches period and requests playback permission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void courseDetailEventBus(CourseDetailEven even) {
        try {
            if (periodId.equals(even.getPeriodId()))
                return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!Objects.equals(even.getId(), objectId)) {
            BannerJumper.jump(this, "mqingwk://course/detail?id=" + even.getId() + (even.getPeriodId() != null ? "&periodId=" + even.getPeriodId() : ""));
        } else {
            periodId = even.getPeriodId();
            getAvailable(even.getId(), periodId);
        }

    }


    /**
     * Runs only when a period is selected. A stored record at progress 100 means the video is
     * already downloaded. Otherwise the period is looked up in periods, and the event is dropped
     * when it is not found there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadEventBus(DownloadEvent event) {
        if (!com.f.a.f.i.b(periodId)) {
            List<PeriodsVo> periodsVos = getPeriodsVoFromDB(periodId, (String) PreferenceUtils.get(PrefKeys.PHONE, ""));
            if (periodsVos.size() > 0 && periodsVos.get(0).getDownloadProcess() == 100) {
                ToastUtils.showSuccess("该视频已下载完成!");
            } else {
                PeriodsVo periodsVo = null;
                for (PeriodsVo p : periods
                        ) {
                    if (periodId.equals(p.getId() + "")) {
                        periodsVo = p;
                        break;
                    }
                }
                if (periodsVo == null) {
                    return;
                }
                // Periods whose platform is 1 are refused with an error toast.
                if (periodsVo.getPlatform() == 1) {
                    ToastUtils.showError("无效的视频,请联系客服");
                } else {
                    if (!NetworkUtils.isWifi(ClassDetailActivity.this)) {
                        //当前不是WIFI网络，先确认再下载
                        final PeriodsVo selected = periodsVo;
                        AlertDialog.Builder dialog = new AlertDialog.Builder(ClassDetailActivity.this);
                        dialog.setTitle("警告");
                        dialog.setMessage("当前处于非WIFI网络,确定下载？");
                        dialog.setPositiveButton("确定", (dialogInterface, which) -> onConfirmDownload(selected, dialogInterface, which));
                        dialog.setNegativeButton("取消", ClassDetailActivity::onCancelDownload);
                        // The dialog is shown only while the video view is attached to a window,
                        // so an event arriving after the screen is gone shows nothing.
                        if (videoView.getWindowToken() != null) {
                            dialog.show();
                        }
                    } else {
                        DownloadUtils.download(this, courseDetailVo, periodsVo, null);
                    }
                }


            }

        }
    }

    /**
     * Uses OkGo's REQUEST_FAILED_READ_CACHE mode: when the request fails, the response cached
     * under this course's key is used if there is one. Success and failure go to
     * onCourseDetailLoaded and onCourseDetailError.
     */
    public void getCourseDetail() {
        ApiClient.request(ApiClient.COURSE_DETAIL).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey("/course/detail?id=" + objectId)
                .param("id", objectId)
                .context(this, true)
                .onSuccess(this::onCourseDetailLoaded)
                .onError(this::onCourseDetailError)
                .execute(CourseDetailVo.class);
    }

    /**
     * Refetches the course when an account is logged in, so that course data such as the
     * last-learned period follows the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResltEvent(AccountChangeEvent event) {
        if (event.getNewAccount() != null)
            getCourseDetail();
    }


    /**
     * The order matters: the extras are read before initViewPager, which passes them to the
     * adapter, and the adapter and player exist before getCourseDetail, whose callback uses both.
     * On API 21 and later the status bar is black with light icons while this screen is open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.enabled = true;
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            StatusBarHelper.setDarkIcons(false, this);
        }

        // Extras may be absent. The link query is read only when the "id" extra is empty,
        // and periodId then comes from the same source as the id.
        objectId = this.getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(objectId) && getIntent().getData() != null) {
            objectId = getIntent().getData().getQueryParameter("id");
            periodId = getIntent().getData().getQueryParameter("periodId");
        } else
            periodId = this.getIntent().getStringExtra("periodId");
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_course_detail);
        viewPager = findViewById(R.id.vp_course_detail);
        tabLayout = findViewById(R.id.tl_course_detail);
        courseInfo = findViewById(R.id.courseinfo_ll);
        back = findViewById(R.id.iv_back);
        courseInfo.setVisibility(View.GONE);
        pdao = AppApplication.getInstance()
                .getDaoSession().getPeriodsVoDao();
        initViewPager();
        initPlayView();
        getCourseDetail();
        EventBus.getDefault().register(this);
        handler = new Handler();
        runnable = new PlayRecordRunnable();
        // The first progress report comes 5 seconds after creation, then every 30 seconds.
        handler.postDelayed(runnable, 5 * 1000);

        back.setOnClickListener(this::onBackClick);
        new PlayerPermission().apply(this, PlayerPermission.Operation.playAndDownload);
    }

    /**
     * Restores a white status bar with dark icons for the screen underneath. It then sends a final
     * progress report, tears down the player and stops the report loop and event subscriptions.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.enabled = true;
            getWindow().setStatusBarColor(getResources().getColor(R.color.withe));
            StatusBarHelper.setDarkIcons(true, this);
        }
        if (mScreenStatusController != null) {
            mScreenStatusController.release();
        }
        recordPlay();
        videoView.destroy();
        firstStartView.hide();
        mediaController.disable();
        // Callbacks are removed so the loop stops. The final recordPlay above has already sent one
        // last record, before the player was destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
            handler = null;
        }
        EventBus.getDefault().unregister(this);

    }

    private Handler handler;
    private ClassDetailActivity.PlayRecordRunnable runnable;

    /**
     * Back in landscape returns to portrait and keeps the screen; in portrait it closes the
     * screen. The key is consumed in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ScreenUtils.isLandscape((Context) this) && mediaController != null) {
                mediaController.changeToPortrait();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears gesture overlays and pauses the controller; clearing isForeground lets other classes
     * see that the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        clearGestureInfo();
        mediaController.pause();
        isForeground = false;
    }

    /**
     * The player is resumed only when onStop recorded that it was playing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        if (isPlay) {
            videoView.onActivityResume();
        }
        mediaController.resume();
    }

    /**
     * Saves the player's result of onActivityStop for onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isPlay = videoView.onActivityStop();
    }

    /**
     * Opens the order detail web page, with the event's id put in place of the "{id}" placeholder
     * in the URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEventBus(OrderEvent event) {
        CommonWebActivity.toActivity(this, ApiClient.ORDER_DETAIL.replaceAll("\\{id\\}", event.getId()), "订单详情", false);
    }

    /**
     * Does nothing when the check on periodId fails. The position is sent in whole seconds, so 95
     * 500 ms becomes 95, with a flag for whether playback has completed. Errors are not shown to
     * the user, and the request is tagged with this activity.
     */
    public void recordPlay() {

        if (com.f.a.f.i.b(periodId))
            return;

        AppLogger.debug(">>>>>>>>>>>>>>>  取得总时长(毫秒):" + videoView.getDuration() + "   取得视频播放进度当前位置(毫秒)："
                + videoView.getCurrentPosition() + "   当前是否播放完成:" + videoView.isCompletedState());
        int position = videoView.getCurrentPosition() / 1000;
        ApiClient.request(ApiClient.RECORD_PLAY).param("periodId", periodId)
                .param("position", position)
                .param("finish", videoView.isCompletedState())
                .showError(false)
                .tag(this)
                .execute(JSONObject.class);
    }
}
