/*
 * Plays one explanation video, chosen by an id in the launch or new intent, next to a list of
 * homework points tied to moments in that video. update reads the extras and getData fetches the
 * explanation. flushData then sets the title, section list and player, and one second later
 * initData fetches the homework list. A 500 ms RxTimer calls action, which highlights the homework
 * whose offset playback is about to reach, in the main list and in the same-subject panel.
 * Network, gesture, error and picture-in-picture callbacks share the binding, the isPlay flag and
 * the homework lists, so they rely on initView having run.
 */
package cn.com.wellevia.module.learnspace.ui.activity.explain.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseLongArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.CourseApi;
import cn.com.wellevia.api.PointApi;
import cn.com.wellevia.api.bean.ExplainHomeWork;
import cn.com.wellevia.api.bean.Explains;
import cn.com.wellevia.api.bean.event.NetWorkChangeEvent;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.databinding.ActivityExplainVideoBinding;
import cn.com.wellevia.framework.application.QwkApplication;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity;
import cn.com.wellevia.module.learnspace.ui.activity.explain.adapter.DateSectionAdapter;
import cn.com.wellevia.module.learnspace.ui.activity.explain.adapter.ExplainHomeWorkAdapter;
import cn.com.wellevia.module.login.AccountInfoModel;
import cn.com.wellevia.module.login.LoginActivity;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.player.activity.poly.PolyvPermission;
import cn.com.wellevia.player.activity.poly.PolyvPlaySpeed;
import cn.com.wellevia.player.activity.poly.PolyvPlayerMediaController;
import cn.com.wellevia.player.activity.util.PolyvErrorMessageUtils;
import cn.com.wellevia.player.activity.util.PolyvScreenUtils;
import cn.com.wellevia.player.ppt.PolyvViceScreenLayout;
import cn.com.wellevia.player.ui.LocalPlayActivity;
import cn.com.wellevia.player.ui.PlayerActivity;
import cn.com.wellevia.utils.StatusbarUtils;
import cn.com.wellevia.window.BottomWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.norrivio.baselib.util.RxTimer;
import com.norrivio.baselib.util.SPUtils;
import com.norrivio.baselib.util.permission.PermissionsManager;
import com.norrivio.baselib.widget.NormalDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Acts as its own touch listener for double-tap play/pause, its own orientation listener for the
 * back button, and its own timer action for the homework highlight.
 */
public class ExplainVideoActivity extends BasesActivity<ActivityExplainVideoBinding, BaseViewModel> implements View.OnTouchListener, PolyvPlayerMediaController.OnOrientationChangeListener, RxTimer.RxAction {


    /**
     * 是否处于播放状态
     */
    private boolean isPlay = false;

    /**
     * 手势快进/快退的目标位置, onTouch 方法需要的点击数
     */
    private int fastForwardPos = 0, count = 0;


    /**
     * 记录上次及最近一次的点击时间, 当前弹题的作业点位, 打开时需要跳转的播放位置
     */
    private long firClick = 0, secClick = 0, currentOffset = 0, offset;

    /**
     * 双击判定的间隔时间(毫秒)
     */
    private final int interval = 250;

    /**
     * 作业类型(0-未确定, 1-题目, 2-讲解)
     */
    private int homeWorkType;

    /**
     * Null until getData parses a response, and set back to null when a parse fails. play and
     * flushData run only after a successful parse; lookQuestion and the one-argument jumpWeb check
     * it first.
     */
    private Explains explain;
    /**
     * Zero means there is no valid video. update finishes the screen when it is still zero after
     * the extras are read, and initData skips the homework request.
     */
    private long explainId = 0;
    /**
     * Rebuilt on every flushData from the explanation's positions.
     */
    private DateSectionAdapter sectionAdapter;
    /**
     * Set once the user accepts mobile data. After that, checkNetwork and play stop asking for as
     * long as this activity lives.
     */
    private boolean allowPlayWithFlow;
    /**
     * Maps a running index of video tracks to each track's index in the player's track array. It
     * is filled only on a prepare where it is still empty.
     */
    private TreeMap<Integer, Integer> trackMap = new TreeMap<>();
    /**
     * 是否只是我的作业
     */
    private boolean justMine;


    /**
     * 作业数据
     */
    private SparseLongArray mCurrentOffset = new SparseLongArray();
    /**
     * List shown by homeWorkAdapter. flushOnOffState and initData clear and refill this same
     * object, and positions from the adapter callbacks index into it.
     */
    private List<ExplainHomeWork> mHomeWork = new ArrayList<>();
    /**
     * Unfiltered homework list, kept so that turning off the mine-only filter can restore every
     * entry.
     */
    private List<ExplainHomeWork> mAllHomeWork = new ArrayList<>();
    private ExplainHomeWorkAdapter homeWorkAdapter;
    /**
     * Created lazily the first time openComonExplain gets past its checks.
     */
    private ExplainHomeWorkAdapter commonWorkAdapter;
    /**
     * Entries of mHomeWork that share the chosen question's subject id. It is cleared and rebuilt
     * on each openComonExplain.
     */
    private List<ExplainHomeWork> commonHomework = new ArrayList<>();

    /**
     * Created on the first video change in update, and cancelled and nulled in onDestroy. Each
     * tick calls action.
     */
    private RxTimer rxTimer;

    /**
     * 全屏时的副屏布局
     */
    private PolyvViceScreenLayout viceScreenLayout = null;
    /**
     * 当前画中画模式的状态, 默认为false
     */
    private boolean inPictureInPictureMode = false;


    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_explain_video;
    }

    @Override
    public void initView() {
        // Closes any player screen still floating in picture-in-picture before this one sets
        // itself up.
        finishOtherPIP();
        // Registration lets netWorkChange receive network events on the main thread.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();
        // 兼容刘海屏全屏显示
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The cutout mode exists only from Android P, so older devices keep the default window
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        requestPermission();
        initVideoView();
        binding.mediaController.hideFunction();
        binding.mediaController.isOpenFunction(false);

        //填充作业列表数据
        homeWorkAdapter = new ExplainHomeWorkAdapter(this, mHomeWork, binding.videoView, position -> showMoreWindow(position, homeWorkType == 2), true);
        // The click callback above reads homeWorkType at click time. Explanation lists (type 2)
        // therefore show only the view entry.
        binding.homeworkList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.homeworkList.setAdapter(homeWorkAdapter);
        // Must run after homeWorkAdapter exists, because a changed video reaches flushOnOffState,
        // which notifies that adapter.
        update(getIntent());
    }

    /**
     * Reads the extras of the launch or new intent and reloads when they are present. The previous
     * id and type are captured first, so a switch to another video or homework type can be
     * detected afterwards.
     */
    private void update(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Snapshots are taken before the extras overwrite the fields. On the first call from
        // initView the id snapshot is 0, so any valid id counts as a change.
        long explainId = this.explainId;
        long type = homeWorkType;
        if (bundle != null) {
            // A missing key yields 0, meaning the type is decided later from the first fetched
            // homework entry.
            homeWorkType = bundle.getInt("homeWorkType", 0);
            String explainId1 = bundle.getString("explainId");
            // A missing key yields 0, so playFinal does not seek.
            offset = bundle.getLong("offset");
            if (!StringUtils.isNullOrEmpty(explainId1)) {
                // A non-numeric id string keeps the previous id. The check below therefore fails
                // only when no valid id has ever been set.
                try {
                    this.explainId = Long.parseLong(explainId1);
                } catch (Exception e) {
                }
            }
            if (this.explainId == 0) {
                ToastUtils.showShort("无效的视频id");
                finish();
                return;
            }
            // Runs for every intent that carries extras, even when the id is unchanged, so the
            // same video reloads.
            getData();
        }
        // With no extras both values still match their snapshots and nothing restarts.
        if (type != homeWorkType || explainId != this.explainId) {
            //更换视频了
            binding.videoView.pause();
            // Records a view point for the newly selected id.
            PointApi.getInstance().point("school_explain", this.explainId);
            // Restores the saved mine-only choice. The default false shows everyone's homework.
            this.justMine = (boolean) SPUtils.get("justMineHomeWorks", false);
            flushOnOffState(justMine);
            // One timer is reused. An existing one is cancelled before interval is started on it
            // again.
            if (rxTimer != null) {
                rxTimer.cancel();
            } else {
                rxTimer = new RxTimer();
            }
            // Every 500 ms, action compares the playback position with the homework offsets.
            rxTimer.interval(500, this);
        }
    }


    /**
     * 底部编辑dialog, 选择题目作业专用
     *
     * @param homeWorkIndex 作业点位所在列表的下标
     * @param hideMore      是否隐藏同题目作业讲解选项
     */
    private void showMoreWindow(int homeWorkIndex, boolean hideMore) {
        String[] titles;
        // Explanation lists and the same-subject panel pass hideMore, which leaves only the view
        // entry. Position 0 is always the view entry.
        if (hideMore) {
            titles = new String[]{"查看作业"};
        } else {
            titles = new String[]{"查看作业", "同题目作业讲解"};
        }
        // Item 0 opens the question; any other item opens the same-subject panel for the same
        // index.
        BottomWindow bottomWindow = new BottomWindow(this, true,
                new BottomWindow.BottomItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position == 0) {
                            lookQuestion(homeWorkIndex);
                        } else {
                            openComonExplain(homeWorkIndex);
                        }
                    }
                }, titles);
        //  设置Popupwindow显示位置
        bottomWindow.showAtLocation(binding.homeworkList, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Collects homework with the same subject as the entry at homeWorkIndex and shows it in the
     * panel.
     */
    private void openComonExplain(int homeWorkIndex) {
        // Shows no panel when the list is empty or the user must log in.
        if (mHomeWork.isEmpty() || LoginManager.INSTANCE.needLogin()) {
            return;
        }
        if (mHomeWork.size() < homeWorkIndex) {
            return;
        }
        binding.commonQuestion.setVisibility(View.VISIBLE);
        ExplainHomeWork.QuestionBean question = mHomeWork.get(homeWorkIndex).getQuestion();
        if (question == null) {
            return;
        }
        // Matching runs over the currently shown mHomeWork, so the chosen entry is included
        // itself. Example: subject ids 7, 3, 7 with index 2 chosen collect entries 0 and 2.
        long subjectId = question.getSubjectId();
        commonHomework.clear();
        for (int i = 0; i < mHomeWork.size(); i++) {
            ExplainHomeWork explainHomeWork = mHomeWork.get(i);
            ExplainHomeWork.QuestionBean question1 = explainHomeWork.getQuestion();
            // Entries without a question cannot be matched and are skipped.
            if (question1 == null) {
                continue;
            }
            if (question1.getSubjectId() == subjectId) {
                commonHomework.add(explainHomeWork);
            }
        }
        // The adapter is built once; later openings pass the refilled list through setExplains.
        if (commonWorkAdapter == null) {
            // A click here maps back through indexOf to the entry's index in mHomeWork, so
            // lookQuestion reads the same object. hideMore is true because the panel is already
            // the same-subject view.
            commonWorkAdapter = new ExplainHomeWorkAdapter(this, commonHomework, binding.videoView, position -> showMoreWindow(mHomeWork.indexOf(commonHomework.get(position)), true), false);
            binding.commonList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            binding.commonList.setAdapter(commonWorkAdapter);
        } else {
            commonWorkAdapter.setExplains(commonHomework);
        }
    }

    /**
     * 查看问题
     *
     * @param homeWorkIndex 作业点位所在列表的下标
     */
    private void lookQuestion(int homeWorkIndex) {
        // The index comes from the list adapters' callbacks.
        ExplainHomeWork explainHomeWork = mHomeWork.get(homeWorkIndex);
        // Type 1 opens the native question screen by question id. Any other type opens the
        // solution web page, which needs explain for its group class id.
        if (homeWorkType == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("workId", explainHomeWork.getQuestionId());
            bundle.putInt("resType", BaseConstant.ResType.COACH_QUESTION);
            ActivityUtils.startActivity(bundle, QuestionInfoActivity.class);
        } else if (homeWorkAdapter != null && explain != null) {
            jumpWeb(WebUrl.INSTANCE.getSolutionDetail(), explainHomeWork.getQuestionId() + "", explain.getGroupClassId() + "");
        }
    }

    /**
     * Fills a URL template: the literal {id} and the :subjectId placeholder both get id, and
     * :groupId gets groupId. replaceAll takes a regex, which is why the braces are escaped.
     * Example: "/s/{id}?g=:groupId" with id 12 and group 5 becomes "/s/12?g=5".
     */
    private void jumpWeb(String url, String id, String groupId) {
        String lastUrl = url.
                replaceAll("\\{id\\}", id)
                .replaceAll(":subjectId", id)
                .replaceAll(":groupId", groupId);
        Bundle bundle = new Bundle();
        bundle.putString("web_url", lastUrl);
        // The filled URL doubles as the page title.
        bundle.putString("web_title", lastUrl);
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }

    private void getData() {
        // The callback parses the JSON. A null result stores null in explain, shows a toast and
        // skips flushData, so the player keeps whatever it had.
        CourseApi.getInstance().getExplain(explainId, data -> {
            explain = GsonUtils.jsonToBean(data, Explains.class);
            if (explain == null) {
                ToastUtils.showShort("数据异常请重试");
                return;
            }
            flushData();
        });
    }

    /**
     * Requires a non-null explain; getData calls it only after a successful parse.
     */
    private void flushData() {
        binding.tvTitleName.setText(explain.getTitle());
        sectionAdapter = new DateSectionAdapter(this, explain.getPositions(), binding.videoView);
        binding.dateList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.dateList.setAdapter(sectionAdapter);
        // The homework request is delayed by one second. initData then takes the id from the
        // freshly parsed explain.
        new Handler().postDelayed(this::initData, 1000);
        // play shows the cover and starts loading right away, without waiting for the homework
        // list.
        play();
    }

    /**
     * 刷新开关状态和数据
     *
     * @param newState 是否只看自己的作业
     */
    private void flushOnOffState(boolean newState) {
        // The icon switches first, even when the early return below leaves the list unchanged.
        if (newState) {
            binding.onOff.setBackgroundResource(R.mipmap.look_self_on);
        } else {
            binding.onOff.setBackgroundResource(R.mipmap.look_self_off);
        }
        List<ExplainHomeWork> newHomeList = new ArrayList<>();
        // Turning the filter off restores the full list from mAllHomeWork.
        if (!newState) {
            //所有人作业
            newHomeList.addAll(mAllHomeWork);
        } else {
            //自己作业
            if (mHomeWork.isEmpty() || LoginManager.INSTANCE.needLogin()) {
                //无作业
                return;
            }
            // Reached only when logged in with a non-empty list. It filters the currently shown
            // mHomeWork rather than mAllHomeWork, keeping entries whose question's user id equals
            // the account id; entries without a question are dropped.
            AccountInfoModel accountInfo = LoginManager.INSTANCE.getAccountInfo();
            // A null account leaves newHomeList empty, so the no-more view is shown.
            if (accountInfo != null) {
                for (int i = 0; i < mHomeWork.size(); i++) {
                    ExplainHomeWork explainHomeWork = mHomeWork.get(i);
                    if (explainHomeWork.getQuestion() == null) {
                        continue;
                    }
                    if (explainHomeWork.getQuestion().getUserId() == accountInfo.getId()) {
                        newHomeList.add(explainHomeWork);
                    }
                }
            }
        }
        // An empty result swaps the list for the no-more view; otherwise the list is shown.
        if (newHomeList.isEmpty()) {
            binding.exception.setVisibility(View.VISIBLE);
            binding.exception.showNoMore();
            binding.homeworkList.setVisibility(View.GONE);
        } else {
            binding.homeworkList.setVisibility(View.VISIBLE);
            binding.exception.setVisibility(View.GONE);
        }
        // Refills the same list object that was passed to the adapter, then notifies it.
        mHomeWork.clear();
        mHomeWork.addAll(newHomeList);
        homeWorkAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // Prefers the id from the parsed explanation over the one from the intent.
        if (explain != null) {
            explainId = explain.getId();
        }
        if (explainId == 0) {
            return;
        }
        // onFail does nothing, so the previous list stays on screen.
        CourseApi.getInstance().getExplainHomeWorkList(explainId + "", new BaseResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                updateHomeWorkList((JSONArray) obj);
            }

            @Override
            public void onFail(String msg) {

            }

            /**
             * 解析作业列表并刷新界面
             */
            public void updateHomeWorkList(JSONArray jsonArray) {
                // Parses the response into a fresh list, which becomes the source for both the
                // shown list and the full list.
                final List<ExplainHomeWork> explains = GsonUtils.jsonToBean(jsonArray.toString(), new TypeToken<ArrayList<ExplainHomeWork>>() {
                }.getType());
                // All three collections are cleared together, so the timer cannot match offsets
                // left over from a previous video.
                mHomeWork.clear();
                mAllHomeWork.clear();
                mCurrentOffset.clear();
                // Type 0 is resolved from the data. An empty list, or one whose first entry has a
                // solution, means explanations (2); otherwise it means questions (1).
                if (homeWorkType == 0) {
                    homeWorkType = explains.isEmpty() || explains.get(0).getSolution() != null ? 2 : 1;
                }
                // For explanations, a missing question and question id are copied from the
                // solution. The adapter, the filters and lookQuestion can then call getQuestion
                // and getQuestionId for both types.
                if (homeWorkType == 2) {
                    for (ExplainHomeWork explain : explains) {
                        if (explain.getQuestion() == null) {
                            explain.setQuestion(explain.getSolution());
                        }
                        if (explain.getQuestionId() == 0) {
                            explain.setQuestionId(explain.getSolutionId());
                        }
                    }
                }
                mHomeWork.addAll(explains);
                mAllHomeWork.addAll(explains);
                // Keys are offsets; SparseLongArray keeps keys sorted ascending. A duplicate
                // offset overwrites, so two homeworks at the same second share one key.
                for (ExplainHomeWork homeWork : mHomeWork) {
                    mCurrentOffset.put(homeWork.getOffset(), homeWork.getOffset());
                }
                homeWorkAdapter.notifyDataSetChanged();
                // Switches between the list and the empty view to match what was fetched.
                if (mHomeWork.isEmpty()) {
                    binding.exception.showNoMore();
                    binding.exception.setVisibility(View.VISIBLE);
                    binding.homeworkList.setVisibility(View.GONE);
                } else {
                    binding.exception.setVisibility(View.GONE);
                    binding.homeworkList.setVisibility(View.VISIBLE);
                }
                // Reapplies the saved mine-only filter to the fresh list. This may change the
                // visibility set just above.
                flushOnOffState(justMine);
            }
        });
    }


    /**
     * 初始化视频播放器
     */
    private void initVideoView() {
        // 关联控制器
        binding.videoView.setMediaController(binding.mediaController);
        binding.videoView.setPlayerBufferingIndicator(binding.loadingProgress);
        binding.videoView.setMediaBufferingIndicator(binding.loadingProgress);
        // Preloading is turned on with the SDK's parameter 2.
        binding.videoView.setOpenPreload(true, 2);
        // 开始播放器的自动连续播放功能
        binding.videoView.setAutoContinue(true);
        // 开启手势控制
        binding.videoView.setNeedGestureDetector(true);
        // Enables the player's marquee overlay.
        binding.videoView.setOpenMarquee(true);
        binding.videoView.setSeekType(1);
        // 计算16:9比例下的播放器高度
        PolyvScreenUtils.generateHeight16_9(this);

        binding.mediaController.initConfig(binding.viewLayout);

        // The vice-screen layout is added in a posted runnable; see addViceScreenLayout.
        addViceScreenLayout();
        // Starts in portrait, matching the back button shown by changeVertical.
        binding.mediaController.changeToPortrait();
        binding.mediaController.isQN(true);
        // Makes this activity receive changeVertical and changeLandspace.
        binding.mediaController.setOrientationChangeListener(this);
        // The H5 play link shows and hides together with the controller's touch-screen callbacks.
        binding.mediaController.setTouchScreenListener(new PolyvPlayerMediaController.OnTouchScreenListener() {
            @Override
            public void show() {
                binding.tvH5Play.setVisibility(View.VISIBLE);
            }

            @Override
            public void hide() {
                binding.tvH5Play.setVisibility(View.GONE);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netWorkChange(NetWorkChangeEvent event) {
        // Network changes go through the same check as the rest of the screen.
        checkNetwork();
    }

    /**
     * 根据网络状态控制播放并显示提示
     */
    public void checkNetwork() {
        // The controller is hidden on every call, even when nothing is playing.
        binding.mediaController.hide();
        // Nothing else happens before playFinal sets isPlay, or after cannotPlay or onStop clears
        // it.
        if (!isPlay) {
            return;
        }
        // Offline: pauses and offers a replay button. The button restarts only once a network is
        // back; a tap while still offline does nothing.
        if (!AppUtils.isNetworkAvailable(this)) {
            binding.messageContainer.setVisibility(View.VISIBLE);
            binding.tvNetInfo.setText("无法连接网络,请连接网络后播放");
            binding.tvMobile.setText("重新播放");
            binding.ivMobile.setImageResource(R.mipmap.icon_replay);
            binding.videoView.pause();
            binding.llMobilePlay.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(this)) {
                    binding.messageContainer.setVisibility(View.GONE);
                    binding.videoView.start();
                }
            });
        } else if (!AppUtils.isWifiConnected(this)) {
            // If mobile data was already approved, playback continues without a prompt.
            if (allowPlayWithFlow) {
                return;
            }
            binding.messageContainer.setVisibility(View.VISIBLE);
            binding.tvMobile.setText(R.string.play_with_data);
            binding.tvNetInfo.setText(R.string.without_wifi_tips);
            binding.ivMobile.setImageResource(R.mipmap.icon_flowplay);
            binding.videoView.pause();
            // Accepting sets allowPlayWithFlow, so later calls here and in play stop prompting.
            binding.llMobilePlay.setOnClickListener(v -> {
                allowPlayWithFlow = true;
                binding.messageContainer.setVisibility(View.GONE);
                binding.videoView.start();
            });
        } else {
            // On Wi-Fi, a paused video resumes and any prompt is hidden.
            if (binding.videoView.isPauseState()) {
                binding.messageContainer.setVisibility(View.GONE);
                binding.videoView.start();
            }
        }
    }


    /**
     * 初始化播放器设置相关
     */
    private void play() {
        //显示封面
        binding.firstStartView.showBack(explain.getCoverImageUrl());
        // true means playback starts without waiting for a tap on the cover view.
        play(true);
    }

    /**
     * Prepares the player for explain's video URL and either plays now or waits for the start
     * view's callback.
     */
    private void play(boolean immediate) {
        // With no URL nothing is released and the cover stays visible.
        if (StringUtils.isNullOrEmpty(explain.getVideoUrl())) {
            return;
        }
        binding.firstStartView.canPlay = true;
        String videoUrl = explain.getVideoUrl();
        try {
            // The previous player is released before playFinal sets the new URI.
            releaseVideo();
            binding.mediaController.hide();
            binding.loadingProgress.setVisibility(View.GONE);
            binding.firstStartView.hide();
            binding.progressView.resetMaxValue();
            if (immediate) {
                boolean hasNetwork = AppUtils.isNetworkAvailable(this);
                boolean isWifiConnected = AppUtils.isWifiConnected(this);
                // Plays on Wi-Fi, after approval, or with no network at all, so only unapproved
                // mobile data shows the prompt. Example: mobile data not approved gives the
                // prompt; no network goes straight to playFinal.
                if (allowPlayWithFlow || isWifiConnected || !hasNetwork) {
                    playFinal(videoUrl);
                } else {
                    binding.messageContainer.setVisibility(View.VISIBLE);
                    binding.ivMobile.setImageResource(R.mipmap.icon_flowplay);
                    binding.tvMobile.setText(R.string.play_with_data);
                    binding.tvNetInfo.setText(R.string.without_wifi_tips);
                    // The back button stays reachable while the prompt covers the player.
                    binding.ivBack.setVisibility(View.VISIBLE);
                    binding.llMobilePlay.setOnClickListener(v -> {
                        binding.messageContainer.setVisibility(View.GONE);
                        allowPlayWithFlow = true;
                        playFinal(videoUrl);
                    });
                }
            } else {
                // In non-immediate mode, playback starts only when the start view fires its
                // callback.
                binding.firstStartView.setCallback(() -> playFinal(videoUrl));
            }
        } catch (Exception e) {
            // Any exception during setup shows the error panel and is reported to the crash
            // reporter.
            cannotPlay("视频播放失败,请稍后再试!");
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * 播放视频
     *
     * @param url 视频地址
     */
    private void playFinal(String url) {
        // Set before the URI, so checkNetwork and onResume treat the video as active from here on.
        isPlay = true;
        binding.videoView.setVideoURI(Uri.parse(url));
        // Runs 500 ms later and is skipped if the binding is already gone.
        binding.videoView.postDelayed(() -> {
            if (binding == null) {
                return;
            }
            binding.videoView.setAspectRatio(4);
            // The start offset from the intent is applied once and then cleared, so a later replay
            // starts from the beginning.
            if (offset > 0) {
                binding.videoView.seekTo(offset);
                offset = 0;
            }
        }, 500);
    }


    @Override
    public void initEvent() {
        // Opens the explanation video web page, with :id filled once explain has loaded.
        binding.tvH5Play.setOnClickListener(v -> jumpWeb(WebUrl.INSTANCE.getExplainVideo()));
        // An empty listener makes the panel clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        binding.commonQuestion.setOnClickListener(v -> {
        });
        binding.ivClose.setOnClickListener(v -> binding.commonQuestion.setVisibility(View.GONE));
        binding.ivBack.setOnClickListener(v -> finish());
        // The toggled choice is saved so update restores it for the next video.
        binding.onOff.setOnClickListener(v -> {
            justMine = !justMine;
            SPUtils.put("justMineHomeWorks", justMine);
            flushOnOffState(justMine);
        });
        // The evaluation page needs a login and a network; each failed check shows its own toast.
        binding.dislike.setOnClickListener(v -> {
            if (LoginManager.INSTANCE.needLogin()) {
                ToastUtils.showShort("请先登录！");
                return;
            }
            if (!AppUtils.isNetworkAvailable(this)) {
                ToastUtils.showShort("当前网络不可用,请检查网络配置！");
                return;
            }
            jumpWeb(WebUrl.INSTANCE.getExplainEvaluate());
        });
        binding.videoView.setOnPreparedListener(() -> {
            if (binding == null) {
                return;
            }
            // Prepares the controller and sets the progress view's maximum from the duration.
            binding.mediaController.preparedView();
            binding.progressView.setViewMaxValue(binding.videoView.getDuration());
            // Tracks are collected only on the first prepare. Example: track types [2, 1, 1] give
            // {0→1, 1→2}.
            if (trackMap.isEmpty()) {
                ITrackInfo[] trackInfos = binding.videoView.getTrackInfo();
                int j = 0;
                for (int i = 0; i < trackInfos.length; i++) {
                    // 1 为视频轨道
                    if (trackInfos[i].getTrackType() == 1) {
                        trackMap.put(j, i);
                        j++;
                    }
                }
                binding.mediaController.flushQnBirnate(trackMap);
                // A saved non-zero ordinal restores the chosen quality; otherwise bitrate 1 is
                // applied.
                int ordinal = (int) SPUtils.get("qn_birnate", 0);
                if (ordinal != 0) {
                    binding.mediaController.changeQNOrdinal(ordinal);
                } else {
                    binding.mediaController.setBitrate(1);
                }
            }
        });
        // 加载超时监听
        binding.videoView.setOnVideoTimeoutListener((what, extra) -> ToastUtils.showShort("视频加载速度缓慢，建议切换到低清晰度的视频或调整网络后继续观看"));
        // 视频状态监听
        binding.videoView.setOnVideoStatusListener(statusCode -> {
            // Codes below 60 show a toast with the raw code; other codes are silent here.
            if (statusCode < 60) {
                Toast.makeText(this, "状态错误 " + statusCode, Toast.LENGTH_SHORT).show();
            }
        });
        // 播放错误监听
        binding.videoView.setOnVideoPlayErrorListener((IPolyvOnVideoPlayErrorListener2) errorCode -> {
            String message = PolyvErrorMessageUtils.getPlayErrorMessage(errorCode);
            ToastUtils.showShort(message);
            // This one code uses PLAYER_NOT_INIT, so the panel's button calls refreshInit. Every
            // other code goes through the one-argument overload.
            if (errorCode == 20010) {
                cannotPlay("播放异常请重试", CannotPlayType.PLAYER_NOT_INIT, "0");
            } else {
                cannotPlay(message);
            }
            return true;
        });
        // 播放状态监听
        binding.videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {

            }

            @Override
            public void onPlay() {
                // Each start reapplies the saved speed. A null value falls back to SPEED_1.
                Object value = SPUtils.get("KEEP_SPEED", PolyvPlaySpeed.SPEED_1.value);
                if (binding == null) {
                    return;
                }
                binding.mediaController.changeSpeed(PolyvPlaySpeed.getSpeed(value == null ? PolyvPlaySpeed.SPEED_1.value : (float) value));
            }

            @Override
            public void onCompletion() {

            }
        });
        // 手势控制
        binding.videoView.setOnGestureLeftUpListener((isLeftUp, isFirst) -> {
            if (binding == null) {
                return;
            }
            // A locked controller ignores brightness, volume and seek gestures.
            if (binding.mediaController.isLock()) {
                return;
            }
            // Brightness moves 2 per callback, clamped to 0..100. Example: 99 becomes 101 and is
            // clamped to 100.
            int light = binding.videoView.getBrightness(this) + 2;
            if (light > 100) {
                light = 100;
            }
            binding.videoView.setBrightness(this, light);
            binding.lightView.setViewLightValue(light, isFirst);
        });
        binding.videoView.setOnGestureLeftDownListener((isLeftDown, isFirst) -> {
            if (binding == null) {
                return;
            }
            if (binding.mediaController.isLock()) {
                return;
            }
            // Brightness moves 2 down per callback; values below 0 are clamped to 0.
            int light = binding.videoView.getBrightness(this) - 2;
            if (light < 0) {
                light = 0;
            }
            binding.videoView.setBrightness(this, light);
            binding.lightView.setViewLightValue(light, isFirst);
        });

        binding.videoView.setOnGestureRightUpListener((isFirst, isEnd) -> {
            if (binding == null) {
                return;
            }
            if (binding.mediaController.isLock()) {
                return;
            }
            // Volume moves 10 per callback, clamped to 0..100. Example: 95 becomes 105 and is
            // clamped to 100.
            int volume = binding.videoView.getVolume() + 10;
            if (volume > 100) {
                volume = 100;
            }
            binding.videoView.setVolume(volume);
            binding.volumeView.setViewVolumeValue(volume, isEnd);
        });

        binding.videoView.setOnGestureRightDownListener((isFirst, isEnd) -> {
            if (binding == null) {
                return;
            }
            if (binding.mediaController.isLock()) {
                return;
            }
            // Volume moves 10 down per callback; values below 0 are clamped to 0.
            int volume = binding.videoView.getVolume() - 10;
            if (volume < 0) {
                volume = 0;
            }
            binding.videoView.setVolume(volume);
            binding.volumeView.setViewVolumeValue(volume, isEnd);
        });
        binding.videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isLeftSwipe, int seconds, boolean isFirst) {
                if (binding == null) {
                    return;
                }
                if (binding.mediaController.isLock()) {
                    return;
                }
                // 0 means no seek is being built, so the first callback starts from the current
                // position.
                if (fastForwardPos == 0) {
                    fastForwardPos = binding.videoView.getCurrentPosition();
                }
                // When isFirst is true the built-up target is used: clamped to 0, sought,
                // restarted if playback had completed, and reset to 0.
                if (isFirst) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    binding.videoView.seekTo(fastForwardPos);
                    if (binding.videoView.isCompletedState()) {
                        binding.videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // Each other callback moves back seconds × 1000 ms. A target at or below zero
                    // becomes -1, so the 0 check above does not start over from the current
                    // position. Example: 5000 ms and 3 seconds gives 2000; a second step gives -1.
                    fastForwardPos = fastForwardPos - seconds * 1000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                binding.progressView.setViewProgressValue(fastForwardPos, binding.videoView.getDuration(), isFirst, false);
            }
        });
        binding.videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isRightSwipe, int seconds, boolean isFirst) {
                if (binding == null) {
                    return;
                }
                if (binding.mediaController.isLock()) {
                    return;
                }
                // Same start rule as the left swipe: 0 means take the current position.
                if (fastForwardPos == 0) {
                    fastForwardPos = binding.videoView.getCurrentPosition();
                }
                if (isFirst) {
                    // The target is clamped to the duration. A completed video whose target is the
                    // very end is not sought, so it stays completed.
                    if (fastForwardPos > binding.videoView.getDuration()) {
                        fastForwardPos = binding.videoView.getDuration();
                    }
                    if (!binding.videoView.isCompletedState()) {
                        binding.videoView.seekTo(fastForwardPos);
                    } else if (binding.videoView.isCompletedState() && fastForwardPos != binding.videoView.getDuration()) {
                        binding.videoView.seekTo(fastForwardPos);
                        binding.videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // Each other callback moves forward seconds × 1000 ms, capped at the duration.
                    fastForwardPos = fastForwardPos + seconds * 1000;
                    if (fastForwardPos > binding.videoView.getDuration()) {
                        fastForwardPos = binding.videoView.getDuration();
                    }
                }
                binding.progressView.setViewProgressValue(fastForwardPos, binding.videoView.getDuration(), isFirst, true);
            }
        });

        // A gesture click shows or hides the controller while the player is in a playback state.
        binding.videoView.setOnGestureClickListener((isDoubleClick, isClick) -> {
            if (binding.videoView.isInPlaybackState() || binding.videoView.isExceptionCompleted() && binding.mediaController != null) {
                if (binding.mediaController.isShowing()) {
                    binding.mediaController.hide();
                } else {
                    binding.mediaController.show();
                }
            }
        });
        // onTouch runs next to the player's gesture detector and returns false except on a double
        // tap, so single taps still reach the player.
        binding.videoView.setOnTouchListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //只处理按下事件，防止重复触发
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            //点击了返回键
            if (binding.mediaController.isLand()) {
                //是全屏状态
                binding.mediaController.changeToPortrait();
            } else {
                finish();
            }
            // Back is consumed here, so the default handling does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void changeVertical() {
        // The back button shows only in portrait and hides in landscape.
        binding.ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeLandspace() {
        binding.ivBack.setVisibility(View.GONE);
    }

    /**
     * 播放出错
     *
     * @param msg 错误信息
     */
    private void cannotPlay(String msg) {
        // This overload uses GET_AUTH_FAIL, whose button handles only the login case.
        cannotPlay(msg, CannotPlayType.GET_AUTH_FAIL, "0");
    }

    /**
     * 视频播放区域触摸监听事件
     *
     * @param v     View
     * @param event MotionEvent
     * @return 是否作为双击消费了该事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Counts ACTION_DOWN events only.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            count++;
            if (1 == count) {
                firClick = System.currentTimeMillis();
            } else if (2 == count) {
                secClick = System.currentTimeMillis();
                // Example: taps at 1000 and 1200 ms differ by 200 ms, under 250, so play/pause
                // toggles. With taps at 1000 and 1400 ms, the second tap becomes the new first
                // tap.
                if (secClick - firClick < interval) {
                    //重置点击次数
                    count = 0;
                    firClick = 0;
                    secClick = 0;
                    //在间隔时间内继续点击为双击事件
                    binding.mediaController.playOrPause();
                    return true;
                } else {
                    //记录的前一次点击时间(重置)
                    firClick = secClick;
                    count = 1;
                    secClick = 0;
                }
            }
        }
        return false;
    }

    @Override
    public void action(long nowTime) {
        // Skipped while no homework is shown. This also skips clearing the highlight.
        if (mHomeWork.isEmpty()) {
            return;
        }
        boolean isHas = false;
        // Position in milliseconds. Keys are offsets compared as seconds, hence the × 1000.
        int current = binding.videoView.getCurrentPosition();
        for (int i = 0; i < mCurrentOffset.size(); i++) {
            // 提前2秒钟弹题
            if (current + 2000 > mCurrentOffset.keyAt(i) * 1000) {
                currentOffset = mCurrentOffset.valueAt(i);
                isHas = true;
            }
        }

        // The adapter is updated only when the highlighted offset changes. When no offset has been
        // reached it is cleared to 0, but currentOffset keeps its last value.
        if (currentOffset > 0 && homeWorkAdapter.getCurrentOffset() != currentOffset && isHas) {
            homeWorkAdapter.setCurrentOffset(currentOffset);
        } else if (!isHas) {
            homeWorkAdapter.setCurrentOffset(0);
        }

        // 同题目作业弹题
        if (binding != null && binding.commonQuestion.getVisibility() == View.VISIBLE && commonWorkAdapter != null) {
            if (currentOffset > 0 && commonWorkAdapter.getCurrentOffset() != currentOffset && isHas) {
                commonWorkAdapter.setCurrentOffset(currentOffset);
            } else if (!isHas) {
                commonWorkAdapter.setCurrentOffset(0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPlay here holds what onActivityStop returned in onStop.
        if (isPlay) {
            binding.videoView.onActivityResume();
        }
        binding.mediaController.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The stored result decides whether onResume resumes the player.
        isPlay = binding.videoView.onActivityStop();
        // A stop while in picture-in-picture ends the activity instead of leaving a player in the
        // background.
        if (isInPipMode()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets a white status bar and flags StatusbarUtils as changed before this screen goes
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusbarUtils.hasChanged = true;
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            StatusbarUtils.changStatusIconCollor(true, this);
        }
        // The player is destroyed, the controller disabled and the timer stopped before the
        // binding is unbound.
        binding.videoView.destroy();
        binding.firstStartView.hide();
        binding.mediaController.disable();
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
        binding.unbind();
    }

    /**
     * @param msg        错误信息
     * @param type       错误类型
     * @param resultCode 结果码("4" 表示需要登录)
     */
    private void cannotPlay(String msg, CannotPlayType type, String resultCode) {
        // Needing a login forces code "4", whatever the caller passed.
        if (LoginManager.INSTANCE.needLogin()) {
            resultCode = "4";
        }
        // Keeps only the text after the first comma. Example: "A,B" becomes "B".
        if (msg.contains(",")) {
            int position = msg.indexOf(",");
            msg = msg.substring(position + 1);
        }
        // Clearing both flags stops checkNetwork and onResume from restarting playback.
        binding.firstStartView.canPlay = false;
        isPlay = false;
        releaseVideo();
        // Known messages are replaced with friendlier text; otherwise code "4" switches to a login
        // prompt.
        switch (msg) {
            case "无权限播放":
                msg = "你还没有播放权限，只有已购买的学员才可以播放哦!";
                break;
            default:
                if (resultCode.equals("4")) {
                    msg = "你还没有登录! 你可以:";
                }
        }
        // An empty message falls back to a generic error text.
        binding.tvNetInfo.setText(TextUtils.isEmpty(msg) ? "课程播放错误" : msg);
        binding.ivMobile.setVisibility(View.VISIBLE);
        // Code "4" shows the login button without an icon; every other case shows the replay icon
        // and text.
        if (resultCode.equals("4")) {
            binding.tvMobile.setText("登录/注册");
            binding.ivMobile.setVisibility(View.GONE);
        } else {
            binding.tvMobile.setText("重新播放");
            binding.ivMobile.setImageResource(R.mipmap.icon_replay);
        }
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.messageContainer.setVisibility(View.VISIBLE);
        binding.firstStartView.setVisibility(View.GONE);
        // The button checks its own label. The login label opens LoginActivity, PLAYER_NOT_INIT
        // calls refreshInit, and GET_AUTH_FAIL does nothing further.
        binding.llMobilePlay.setOnClickListener(v -> {
            if ("登录/注册".equals(binding.tvMobile.getText().toString())) {
                ActivityUtils.startActivity(LoginActivity.class);
            } else if (type == CannotPlayType.PLAYER_NOT_INIT) {
                QwkApplication.Companion.refreshInit();
            }
        });
    }

    /**
     * Releases the player and removes its render view. Failures are reported instead of thrown, so
     * play and cannotPlay can call it at any time.
     */
    private void releaseVideo() {
        if (binding.videoView != null) {
            try {
                binding.videoView.release();
                binding.videoView.removeRenderView();
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }
    }

    /**
     * The dialog appears only when write storage is not granted. Agreeing hands the request to
     * PolyvPermission.
     */
    private void requestPermission() {
        if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new NormalDialog.Builder(this).setMessage("温馨提示")
                    .setDetail("为了保证能正常缓存课程、及设置用户头像，我们需求获取你的设备的文件写入权限。请稍后允许请求。")
                    .setListener(v -> {
                        PolyvPermission polyvPermission = new PolyvPermission();
                        polyvPermission.applyPermission(this, PolyvPermission.OperationType.playAndDownload);
                    }).setCancelText("拒绝").setComfirmText("同意")
                    .warm().create().show();
        }
    }

    /**
     * Placeholders are filled only once explain is loaded; before that, the raw template opens.
     */
    private void jumpWeb(String jumpUrl) {
        if (explain != null) {
            jumpUrl = jumpUrl
                    .replaceAll(":id", explain.getId() + "")
                    .replaceAll(":inApp", "false");
        }
        Bundle bundle = new Bundle();
        bundle.putString("web_url", jumpUrl);
        bundle.putString("web_title", jumpUrl);
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-runs the same extras handling, so a new id switches the video in this instance.
        update(intent);
    }

    /**
     * Picks what cannotPlay's button does; see its click listener.
     */
    private enum CannotPlayType {
        GET_COURSE_FAIL,
        GET_AUTH_FAIL,
        PLAYER_NOT_INIT
    }

    /**
     * 添加全屏时的副屏布局
     */
    private void addViceScreenLayout() {
        // 在窗口中添加副屏布局并绑定播放器
        binding.videoView.post(() -> {
            // Posted so videoView is laid out and getBottom returns its real bottom edge. The
            // layout is then given to the controller and bound to the player.
            viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(this, binding.videoView.getBottom());
            binding.mediaController.setViceLayout(viceScreenLayout);
            viceScreenLayout.bindView(binding.videoView);
        });
    }

    /**
     * 重置视频播放器的布局
     */
    private void resetVideoHeight() {
        // Stretches only while the layout still has its 16:9 height and the activity is in
        // picture-in-picture, so later layout passes do not repeat it.
        if (binding.viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9() && isInPipMode()) {
            // 画中画模式下让播放区域填满窗口
            ViewGroup.LayoutParams vlp = binding.viewLayout.getLayoutParams();
            vlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.viewLayout.setLayoutParams(vlp);
        }
    }

    /**
     * 判断当前是否处于画中画模式
     */
    private Boolean isInPipMode() {
        // The picture-in-picture query exists from Android O; older versions always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isInPictureInPictureMode();
        }
        return false;
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode,
                                              Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // The layout listener is added on entering picture-in-picture and removed on leaving, so
        // resetVideoHeight runs only while floating.
        this.inPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            binding.viewLayout.getViewTreeObserver().addOnGlobalLayoutListener(videoviewChange);
        } else {
            if (viceScreenLayout != null &&
                    viceScreenLayout.getFitsSystemWindows()) {
                // Leaving picture-in-picture clears fitsSystemWindows on the vice-screen layout if
                // it was set.
                viceScreenLayout.setFitsSystemWindows(false);
            }
            binding.viewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(videoviewChange);
        }
    }

    /**
     * 监听视频区域的尺寸发生变化时，触发resetVideoHeight方法
     */
    ViewTreeObserver.OnGlobalLayoutListener videoviewChange = () -> {
        // Runs on every global layout of the video area while the listener is registered.
        resetVideoHeight();
    };

    private void finishOtherPIP() {
        // isInPictureInPictureMode exists only from Android N, so older devices skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Each lookup is checked for null and picture-in-picture state before finishing. An
            // instance that is not floating stays open.
            Activity oldActivity = AppManager.getAppManager().getActivity(PlayerActivity.class);
            if (oldActivity != null && oldActivity.isInPictureInPictureMode()) {
                oldActivity.finish();
            }
            Activity oldLocalActivity = AppManager.getAppManager().getActivity(LocalPlayActivity.class);
            if (oldLocalActivity != null && oldLocalActivity.isInPictureInPictureMode()) {
                oldLocalActivity.finish();
            }
            Activity oldExplainActivity = AppManager.getAppManager().getActivity(ExplainVideoActivity.class);
            if (oldExplainActivity != null && oldExplainActivity.isInPictureInPictureMode()) {
                oldExplainActivity.finish();
            }

        }
    }
}
