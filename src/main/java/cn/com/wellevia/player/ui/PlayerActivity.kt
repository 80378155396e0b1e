/*
 * Runs course video playback by connecting a Polyv video view, a danmaku overlay, a three-tab
 * pager and several popup windows to a PlayerViewModel, turning its observable fields and live
 * events into player actions. initView sets up the views, initData copies intent extras into the
 * view model and starts its request, and initEvent attaches the listeners. After that, each change
 * to periodVo calls play(), which checks the network, validates the course and then either starts
 * playback through StartPlaybackConsumer or reports the message through error(). A 10-second
 * RxTimer calls action() to upload the watch position while playing, and EventBus events for
 * network, account, consult and message changes adjust the UI. onDestroy unregisters, cancels the
 * timer and nulls the binding, after which every binding-guarded method does nothing.
 */
package cn.com.wellevia.player.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import cn.com.wellevia.BR
import cn.com.wellevia.R
import cn.com.wellevia.api.PointApi
import cn.com.wellevia.api.bean.DevilByCourse
import cn.com.wellevia.api.bean.event.AccountChangeEvent
import cn.com.wellevia.api.bean.event.NetWorkChangeEvent
import cn.com.wellevia.api.bean.event.ShowConsultWindowEvent
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.framework.common.MyStatePagerAdapter
import cn.com.wellevia.framework.common.QiniuUpService
import cn.com.wellevia.framework.service.AdvertisingService
import cn.com.wellevia.manage.ReadAndWritePermissionManage
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.common.viewadapter.command.BindingAction
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand
import cn.com.wellevia.module.head.bean.CourseTabModel
import cn.com.wellevia.module.im.ImActivity
import cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.tencentim.event.ShowMsgEvent
import cn.com.wellevia.player.activity.util.PolyvScreenUtils
import cn.com.wellevia.player.api.PlayerApi
import cn.com.wellevia.player.cache.CacheManager
import cn.com.wellevia.player.fragment.CourseDetailFragment
import cn.com.wellevia.player.fragment.NoteFragment
import cn.com.wellevia.player.fragment.QuestionFragment
import cn.com.wellevia.player.ppt.PolyvViceScreenLayout
import cn.com.wellevia.player.viewmodel.PlayerViewModel
import cn.com.wellevia.player.window.DamukuInputWindow
import cn.com.wellevia.player.window.DevilClassListWindow
import cn.com.wellevia.player.window.EditNoteWindow
import cn.com.wellevia.window.BottomWindow
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem
import com.easefun.polyvsdk.video.IMediaController
import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnKeyboardListener
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseFragment
import com.norrivio.baselib.config.BaseConstant
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.RxTimer
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.util.extend.equalOr
import com.norrivio.baselib.widget.NormalDialog
import io.reactivex.functions.Consumer
import java.io.ByteArrayOutputStream
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Implementing RxTimer.RxAction lets the interval timer started in initView call action() on this
 * activity.
 */
class PlayerActivity : BasesActivity<ActivityPlayerBinding, PlayerViewModel>(), RxTimer.RxAction {
    /**
     * Tab titles stay parallel to fragments by index, and flushView removes index 1 from both
     * lists so the titles keep matching the pages.
     */
    private val tabs = ArrayList<String>()
    private var pageAdapter: MyStatePagerAdapter? = null
    /**
     * Ticks every 10000 ms once initView starts it, and is nulled in onDestroy so no upload runs
     * after teardown.
     */
    private var recodedTimer: RxTimer? = RxTimer()
    /**
     * Shared with MyStatePagerAdapter, and flushView checks for exactly 3 entries before it
     * removes the homework page.
     */
    var fragments = mutableListOf<BaseFragment>()

    val container: View?
        get() = binding?.videoContainer

    val videoView: PolyvVideoView?
        get() = binding?.videoView

    /**
     * Falls back to 0 once the binding has been cleared.
     */
    val containerId: Int
        get() = binding?.frContainer?.id ?: 0

    /**
     * Picks the purchase path by course type: type 32 fetches package data as JSON and offers it
     * through showCourseWindow, devil-class and training courses go to jumpToOrder, and every
     * other course opens WebActivity on the confirmOrder URL. For a course with id 15, ":id"
     * becomes "15" and ":type" becomes the COURSE resource type.
     */
    var buy = BindingCommand<Any>(BindingAction {
        viewModel?.let {
            if (it.courseVo?.type.equalOr(32)) {
                it.getPackageId(object : BaseResponseListener<String> {
                    override fun onSuccess(data: String?) {
                        // The JSON list is parsed into CoursesModel items; showCourseWindow jumps
                        // straight in for a single package and lists several in a bottom window.
                        showCourseWindow(GsonUtils.jsonToList(data as String, CourseTabModel.CoursesModel::class.java) as ArrayList<CourseTabModel.CoursesModel>)
                    }
                })
            } else if (it.courseVo?.type.equalOr(BaseConstant.ClassType.DEVIL_CLASS, BaseConstant.ClassType.TRAIN)) {
                viewModel?.jumpToOrder()
            } else {
                ActivityUtils.startActivity(Bundle().apply {
                    putString(
                            "web_url", WebUrl.confirmOrder.replace(":id", "${it.courseVo?.id}").replace(":type", "${BaseConstant.ResType.COURSE}")
                    )
                    putString("web_title", "订单")
                }, WebActivity::class.java)
            }
        }
    })
    /**
     * Opens the chat screen tagged with the course name, then hides the consult advert, marks
     * AdvertisingService as closed and hides the message badge, so the advert does not stay over
     * the player.
     */
    var consult = BindingCommand<Any>(BindingAction {
        ActivityUtils.startActivity(Bundle().apply {
            putString("SOURCE_URL", "播放器-${binding?.viewModel?.courseVo?.name}")
        }, ImActivity::class.java)
        binding?.consultAdv?.visibility = View.GONE
        AdvertisingService.isOpen = false
        hideMsg()
    })

    var inputWindow: DamukuInputWindow? = null
    var listWindow: DevilClassListWindow? = null
    /**
     * True when the video was already paused before a note or question window paused it; the note
     * window's dismiss listener resumes playback only when this is false.
     */
    internal var isPause = false
    var viceScreenLayout: PolyvViceScreenLayout? = null

    var login = BindingCommand<Any>(BindingAction {
        ActivityUtils.startActivity(LoginActivity::class.java)
    })

    /**
     * Does nothing without a network. On mobile data it sets flowPlay so that checkNetwork stops
     * blocking non-Wi-Fi playback. A paused video resumes in place; anything else goes through the
     * full play() path again.
     */
    var replay = BindingCommand<Any>(BindingAction {
        val network = AppUtils.isNetworkAvailable(this)
        val wifi = AppUtils.isWifiConnected(this)
        binding?.run {
            viewModel?.run {
                if (!network) return@BindingAction
                if (!wifi) flowPlay = true
                showReplay.set(false)
                if (videoView.isPauseState) {
                    videoView.start()
                } else {
                    this@PlayerActivity.play()
                }
            }
        }
    })


    /**
     * On API 24 and above, finishes any LocalPlayActivity, PlayerActivity or ExplainVideoActivity
     * found in picture-in-picture mode, so a new player does not run next to a floating one. The
     * version check is needed because isInPictureInPictureMode exists only from API 24.
     */
    private fun finishOtherPIP() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //关闭本地视频
            val localPlayActivity = AppManager.getAppManager().getActivity(LocalPlayActivity::class.java)
            if (localPlayActivity != null && localPlayActivity.isInPictureInPictureMode) {
                localPlayActivity.finish()
            }
            //关闭播放器
            val playerActivity = AppManager.getAppManager().getActivity(PlayerActivity::class.java)
            if (playerActivity != null && playerActivity.isInPictureInPictureMode) {
                playerActivity.finish()
            }
            //关闭讲解视频
            val explainActivity = AppManager.getAppManager().getActivity(ExplainVideoActivity::class.java)
            if (explainActivity != null && explainActivity.isInPictureInPictureMode) {
                explainActivity.finish()
            }
        }
    }


    override fun initView() {
        finishOtherPIP()
        // Sets a light status-bar font on a black bar, and uses resize input mode so the soft
        // keyboard shrinks the layout instead of covering the input windows.
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener(OnKeyboardListener { _, _ -> })
                .statusBarColor(R.color.black).init()

        //适配刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above, lets the window draw into the display cutout on the short
            // edges.
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        binding?.apply {
            // The video view is handed to functionView before its controlView is configured,
            // because the controls act on that video view.
            functionView.setVideoView(videoView)
            // The vice-screen layout is added in a posted task, so it is created after the video
            // view has been attached.
            addViceScreenLayout()
            functionView.controlView.setIvPipPortrait(this.ivPipPortrait)
            functionView.controlView.setIvPipPortrait(this.ivPipPortrait2)
            functionView.controlView.initConfig(this.clPlayer)
            functionView.controlView.setContainer(this@PlayerActivity.container)
            ivBack.visibility = View.VISIBLE
            videoView.apply {
                setOpenTeaser(true)
                setOpenPreload(true, 2)
                setOpenMarquee(true)
                setAutoContinue(true)
                setNeedGestureDetector(true)
                setSeekType(0)//视频定位方式
                setLoadTimeoutSecond(false, 60)
                setBufferTimeoutSecond(false, 30)
                disableScreenCAP(this@PlayerActivity, false)
            }
            //带屏比为16:9的高度
            val generateHeight = PolyvScreenUtils.generateHeight16_9(this@PlayerActivity)
            clPlayer.layoutParams.apply {
                height = generateHeight
                clPlayer.layoutParams = this
            }
            marquee()
            setPager()
            // Calls action() every 10000 ms, which is 10 seconds, for as long as the timer lives.
            recodedTimer?.interval(10000, this@PlayerActivity)
            settingBarrage()
            // The tip shows while "show_ask_teacher_tip" has not been turned off (it defaults to
            // true) and the stored count is below 5. A count of 4 shows the tip and a count of 5
            // hides it.
            val showTip = SPUtils.getInstance().getBoolean("show_ask_teacher_tip", true)
            val count = SPUtils.getInstance().getInt("ask_teacher_tip_count", 0)
            frAskTeacherTip.visibility = if (showTip && count < 5) View.VISIBLE else View.GONE
        }
    }

    private fun marquee() {
        val marqueeItem = PolyvMarqueeItem().apply {
            // The watermark reappears every 120000 ms (2 minutes) with text alpha 40.
            setReappearTime(120000)
            setTextAlpha(40)
        }
        videoView?.setMarqueeView(binding?.marqueeView, marqueeItem)
    }

    /**
     * Builds the pages in fixed order: index 0 is course detail, 1 is questions and 2 is notes.
     * toQuestionList relies on index 1, and an off-screen limit of 3 keeps all three fragments
     * alive.
     */
    private fun setPager() {
        tabs.add("课程")
        tabs.add("作业")
        tabs.add("笔记")
        fragments.add(CourseDetailFragment())
        fragments.add(QuestionFragment())
        fragments.add(NoteFragment())
        pageAdapter = MyStatePagerAdapter(supportFragmentManager, fragments, tabs)
        binding?.vp?.run {
            adapter = pageAdapter
            offscreenPageLimit = 3
            binding?.tabLayout?.setViewPager(binding?.vp)
        }
    }

    /**
     * Also runs from the tvSetting click to reapply the danmaku style.
     */
    private fun settingBarrage() {
        binding?.apply {
            this.viewModel?.settingDamuku() //配置弹幕样式
            danmaku.showFPS(false) //是否显示帧数
            danmaku.enableDanmakuDrawingCache(false)
        }
    }

    /**
     * Stops early, with a toast and a finish through the view model, when the course id is
     * missing, empty or "0". periodId and position default to 0. autoPlay is true if either the
     * extra or the saved preference asks for it. The storage-permission callback creates the cache
     * directory only when access is granted and the cache has not finished initialising. The view
     * model's request and message check run last.
     */
    override fun initData() {
        viewModel?.let {
            // getStringExtra can return null, and StringUtils.isEmpty treats null as empty, so a
            // missing extra takes the error path.
            it.courseId = intent.getStringExtra("id")
            if (StringUtils.isEmpty(it.courseId) || "0" == it.courseId) {
                ToastUtils.showShort("参数错误请重试")
                it.finish()
                return
            }
            it.classId = intent.getStringExtra("classId")
            it.periodId = intent.getLongExtra("periodId", 0L)
            it.position = intent.getIntExtra("position", 0)
            it.autoPlay = intent.getBooleanExtra("autoPlay", false) || SPUtils.getInstance().getBoolean("COURSE_AUTO_PLAY")
            it.autoNext = SPUtils.getInstance().getBoolean("COURSE_AUTO_PLAY_NEXT_PERIOD")
            PointApi.getInstance().point("course", it.courseId.toLong())
            ReadAndWritePermissionManage.checkPermission(this, "该功能需要读写存储权限用缓存课程，请在稍后的权限请求中允许") { granted: Boolean ->
                if (granted && !CacheManager.initCacheFinish()) CacheManager.initCacheDir(this@PlayerActivity)
            }
            it.request()
            it.checkMsg()
        }
    }

    override fun initEvent() { //附着创建监听，注意解绑
        // The isRegistered check prevents a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.apply {
            // Exposes this activity to the layout so its bindings can reach the buy, consult,
            // login and replay commands; onDestroy sets it back to null.
            setPresent(this@PlayerActivity)
            ivBack.setOnClickListener {
                exit()
            }
            viewModel?.apply {
                //弹幕
                ivDamu.setOnClickListener {
                    // Only flips showDamu; the property callback registered further down actually
                    // shows or hides the danmaku view.
                    val isShow = showDamu.get()
                    showDamu.set(!isShow)
                }
                ivStart.setOnClickListener {
                    it.visibility = View.GONE
                    this@PlayerActivity.play()
                }
                lnDamuku.delayClick(listener = {
                    if (inputWindow == null) {
                        inputWindow = DamukuInputWindow(this@PlayerActivity, object : DamukuInputWindow.OnInputListener {
                            // The danmaku is stamped with the playback time in whole seconds;
                            // 65400 ms becomes 65.
                            override fun input(content: String) = sendDamuku(content, (videoView.currentPosition / 1000).toLong(), danmaku)
                        })
                    }
                    inputWindow?.showAtLocation(videoContainer, Gravity.CENTER, 0, 0)
                })
                tvSetting.delayClick(listener = {
                    settingBarrage()
                })
                tvNote.delayClick(listener = {
                    //笔记
                    showNoteWindow()
                })
                ivNote.delayClick(listener = {
                    //笔记
                    showNoteWindow()
                })
                ivAskTeacher.delayClick(listener = {
                    //提问
                    askTeacher()
                })
                tvAskTeacher.delayClick(listener = {
                    //提问
                    askTeacher()
                })
                // Hides the advert and clears AdvertisingService.isOpen, like the consult command,
                // but does not open the chat.
                consultAdv.findViewById<View>(R.id.close).delayClick(listener = { //自动弹出的广告框 关闭
                    binding?.consultAdv?.visibility = View.GONE
                    AdvertisingService.isOpen = false
                })
                // A playback error clears the playing flags and shows the replay overlay, so the
                // user can retry through the replay command.
                videoView.setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 {
                    isPlay = false
                    playState.set(false)
                    showReplay.set(true)
                    true
                })
                // Seeks to the emitted position and starts the video if it is not already playing.
                // The emitted value must not be null.
                toPosEvent.observe(this@PlayerActivity, Observer {
                    videoView.seekTo(it!!)
                    if (!videoView.isPlaying) {
                        videoView.start()
                    }
                })
                // Each emission builds a new list window from the delivered classes and keeps it
                // in listWindow for onDestroy.
                showDevilList.observe(this@PlayerActivity, Observer {
                    listWindow = DevilClassListWindow(this@PlayerActivity, it as List<DevilByCourse>)
                    listWindow?.showAtLocation(root, Gravity.BOTTOM, 0, 0)
                })
                toQuestionList.observe(this@PlayerActivity, Observer {
                    vp.currentItem = 1
                })
                // On completion the play state goes false and the danmaku pauses. After a seek,
                // initBarrage restarts the danmaku at the new position so it stays in sync with
                // the video.
                videoView.setOnCompletionListener(IPolyvOnCompletionListener2 {
                    playState.set(false)
                    pauseBarrage()
                })
                videoView.setOnSeekCompleteListener(IPolyvOnSeekCompleteListener2 { initBarrage() })
                // The danmaku setting entry is visible only on page 0.
                vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageSelected(position: Int) {
                        if (position == 0) {
                            tvSetting.visibility = View.VISIBLE
                        } else {
                            tvSetting.visibility = View.GONE
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                })
                // Any change to periodVo starts playback. flushPlay reuses this by calling
                // notifyChange, so the same period replays without its value changing.
                periodVo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(observable: Observable, i: Int) {
                        this@PlayerActivity.play()
                    }
                })
                flushView.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(observable: Observable, i: Int) {
                        // The flag is reset to false before flushView runs, because an observable
                        // boolean notifies only when its value actually changes; without the
                        // reset, a later set(true) would fire nothing.
                        if (flushView.get()) {
                            flushView.set(false)
                            this@PlayerActivity.flushView()
                        }
                    }
                })
                val controlView = functionView.controlView
                if (controlView != null) {
                    // The player's controls show only while the control view is unlocked.
                    controlView.lock.addOnPropertyChangedCallback(PolyvControlLockCallback(this, controlView))
                    // Keeps playState and the danmaku overlay in step with the control view's play
                    // and pause actions.
                    controlView.setPlayPauselistener(object : IPolyvOnPlayPauseListener {
                        override fun onPause() {
                            playState.set(false)
                            pauseBarrage()
                        }

                        override fun onPlay() {
                            playState.set(true)
                            startBarrage()
                        }

                        override fun onCompletion() {
                            playState.set(false)
                        }
                    })
                    controlView.setControllerListener(PolyvControlMediaController(this, controlView))
                }
                // Once the danmaku engine is prepared, initBarrage starts it at the current video
                // time, but only if the video is already playing.
                danmaku.setCallback(object : DrawHandler.Callback {
                    override fun prepared() {
                        initBarrage()
                    }

                    override fun updateTimer(timer: DanmakuTimer?) {}
                    override fun danmakuShown(danmaku: BaseDanmaku?) {}
                    override fun drawingFinished() {}
                })
                showDamu.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(observable: Observable, i: Int) {
                        if (showDamu.get()) danmaku.show() else danmaku.hide()
                    }
                })
            }
            // Hides the tip for this screen only; initView shows it again next time.
            ivTipClose.delayClick(listener = {
                frAskTeacherTip.visibility = View.GONE
            })
            // Saves the opt-out, so initView hides the tip from then on regardless of the count.
            tvTipNotMind.delayClick(listener = {
                SPUtils.getInstance().put("show_ask_teacher_tip", false)
                frAskTeacherTip.visibility = View.GONE
            })
        }
    }


    /**
     * 提问
     */
    fun askTeacher() {
        // Requires a current period, a devil-class or training course and canAsk. It pauses the
        // video and records whether it did so. The position is taken in seconds, and a screenshot,
        // if any, is sent as a quality-100 JPEG named by the current millisecond time to the
        // "solution" upload, with AskTeacherUploadListener handling the result. Without a
        // screenshot, it goes straight to goAskTeacher with no image URL.
        binding?.apply {
            viewModel?.apply {
                val vo = periodVo.get()
                if (vo == null) {
                    ToastUtils.showShort("当前视频未播放")
                    return
                }
                if (!courseVo!!.type.equalOr(BaseConstant.ClassType.DEVIL_CLASS, BaseConstant.ClassType.TRAIN) || !canAsk) {
                    ToastUtils.showShort("当前状态无法提问")
                    return
                }
                // If the video is playing it pauses it and clears isPause; if it was already
                // stopped it sets isPause, which tells later code that the window did not pause
                // it.
                if (videoView.isPlayState) {
                    this@PlayerActivity.isPause = false
                    videoView.pause()
                } else {
                    this@PlayerActivity.isPause = true
                }
                val position = videoView.currentPosition / 1000
                val bitmap = videoView.screenshot()
                if (bitmap != null) {
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    QiniuUpService.getInstance().postImage(baos.toByteArray(), "${System.currentTimeMillis()}.jpg", "solution", AskTeacherUploadListener(position, vo, this@PlayerActivity.binding, this@PlayerActivity))
                } else goAskTeacher(periodId = vo.id, position = position)
            }
        }
    }

    /**
     * Returns without doing anything when periodId is 0, which is also the default. For period 88,
     * position 65 and an empty image URL, the placeholders become "", "88", "65" and "2" in the
     * question page URL.
     */
    fun goAskTeacher(ivUrl: String = "", position: Int = 0, periodId: Long = 0) {
        if (periodId == 0L) return
        val webUrl = WebUrl.editCourseSolution.replace(":imageUrl", ivUrl).replace(":periodId", "$periodId").replace(":position", "$position").replace(":solutionType", "2")
        ActivityUtils.startActivity(Bundle().apply {
            putString("web_url", webUrl)
            putString("web_title", "提问")
        }, WebActivity::class.java)
    }

    fun showNoteWindow() { //编辑笔记
        // Uses the same pause bookkeeping as askTeacher. EditNoteWindow receives the screenshot
        // (possibly null), the period id, a portrait flag and the position in seconds. When the
        // window is dismissed, the video restarts only if this method paused it.
        binding?.apply {
            viewModel?.apply {
                val vo = periodVo.get()
                if (vo == null) {
                    ToastUtils.showShort("当前视频未播放")
                    return
                }
                if (videoView.isPlayState) {
                    this@PlayerActivity.isPause = false
                    videoView.pause()
                } else {
                    this@PlayerActivity.isPause = true
                }
                val position = videoView.currentPosition / 1000
                val bitmap = videoView.screenshot() //截图
                EditNoteWindow(this@PlayerActivity, bitmap, vo.id, !isLand.get(), position, null, NoteChangeListener(this@PlayerActivity.binding, this@PlayerActivity)).apply {
                    setOnDismissListener {
                        if (!this@PlayerActivity.isPause) videoView.start()
                    }
                    showAtLocation(this@PlayerActivity.binding?.videoContainer, Gravity.CENTER, 0, 0)
                }
            }
        }
    }

    /**
     * Starts from a bar configuration that shows the system bars. In landscape it hides the
     * message badge, goes full screen and hides the navigation bar. isLand and landscape are both
     * set from functionView, and init applies the result.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding?.viewModel?.run {
            val immersionBar = ImmersionBar.with(this@PlayerActivity)
                    .fitsSystemWindows(true).fullScreen(false).hideBar(BarHide.FLAG_SHOW_BAR)
            isLand.set(binding?.functionView?.isLand() ?: false)
            if (binding?.functionView?.isLand() == true) {
                hideMsg()
                immersionBar.fullScreen(true)
                        .fitsSystemWindows(false)
                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            }
            landscape.set(binding?.functionView?.isLand() ?: false)
            immersionBar.init()
        }
    }

    /**
     * After the video view resumes, flushPlay replays the period if an account change arrived
     * while the activity was in the background.
     */
    override fun onResume() {
        super.onResume()
        binding?.videoView?.onActivityResume()
        flushPlay()
    }

    /**
     * Closing a picture-in-picture window stops the activity, so the player finishes instead of
     * staying alive in the background.
     */
    override fun onStop() {
        super.onStop()
        binding?.videoView?.onActivityStop()
        if (isInPipMode) {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean { //后退键的监听，横屏时先切换竖屏再退出页面
        // Consumes the back key on press down and routes it through exit(), so landscape returns
        // to portrait first.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            exit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * In landscape it only rotates back to portrait; the activity finishes only from portrait.
     */
    private fun exit() {
        if (!PolyvScreenUtils.isPortrait(this)) {
            //进行竖屏的切换
            binding?.functionView?.changeToPortrait()
        } else finish()
    }

    /**
     * Unregisters from EventBus and stops the timer first, so no event or upload reaches a
     * half-destroyed screen. It then detaches the control listener and presenter, destroys the
     * video view and nulls the binding, which turns every later binding?-guarded call into a
     * no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        recodedTimer?.cancel()
        recodedTimer = null
        binding?.apply {
            functionView.controlView.setPlayPauselistener(null)
            functionView.clear()
            setPresent(null)
            videoView.destroy()
            unbind()
            binding = null
        }
        // The list window is dismissed and released only while it is showing.
        listWindow?.run {
            if (isShowing) {
                dismiss()
                listWindow = null
            }
        }
    }

    /**
     * Skips the upload when there is no network, the screen is torn down, login is required or no
     * period is loaded. It uploads when the control view is missing or playing, sending the period
     * id, the account id, the position in seconds (125000 ms is sent as "125") and whether
     * playback has completed.
     */
    override fun action(number: Long) {
        if (!AppUtils.isNetworkAvailable(this) || this.binding == null || this.viewModel == null || LoginManager.needLogin()) return
        viewModel?.run {
            periodVo?.get()?.let {
                binding?.run {
                    val controlView = functionView.controlView
                    if (controlView == null || controlView.isPlaying) {
                        videoView.apply {
                            val currentPosition = currentPosition / 1000
                            LoginManager.getAccountInfo()?.run {
                                PlayerApi.getInstance().recordUpload("${it.id}", "$id", currentPosition.toString(), binding?.videoView?.isCompletedState ?: false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-evaluates playback when connectivity changes; the result of checkNetwork is not used
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netWorkChange(event: NetWorkChangeEvent?) {
        checkNetwork()
    }

    /**
     * Returns false and shows the replay overlay with a message when there is no network, or when
     * on mobile data without flowPlay. Otherwise it resumes a paused video and returns true. It
     * also returns true once the binding is gone.
     */
    private fun checkNetwork(): Boolean {
        binding?.apply {
            viewModel?.apply {
                if (!AppUtils.isNetworkAvailable(this@PlayerActivity)) {
                    setPause("重新播放", "无法连接网络,请连接网络后播放")
                    return false
                } else if (!flowPlay && !AppUtils.isWifiConnected(this@PlayerActivity)) {
                    setPause("流量播放", "当前非Wi-Fi环境，继续播放将会被运营商收取流量费用")
                    return false
                } else {
                    if (videoView.isPauseState) {
                        showReplay.set(false)
                        videoView.start()
                    }
                }
            }
        }
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showConsultWindow(event: ShowConsultWindowEvent?) {
        if (AppManager.getAppManager().currentActivity().javaClass != PlayerActivity::class.java) return
        AdvertisingService.vipNoSchool?.run {
            binding?.apply {
                consultAdv.visibility = View.VISIBLE
                root.findViewById<TextView>(R.id.tv_desc).setText(title)
                root.findViewById<TextView>(R.id.tv_title).setText(btnText)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountChange(event: AccountChangeEvent) { //用户账户的变化
        flushPlay = true
        if (AppManager.isForeground(this)) flushPlay()
    }

    /**
     * A one-shot flag: flushPlay clears it before notifying, so each account change triggers at
     * most one replay.
     */
    private var flushPlay = false
    private fun flushPlay() {
        if (flushPlay) {
            flushPlay = false
            // notifyChange fires the periodVo callback registered in initEvent, which calls play()
            // for the same period.
            viewModel?.periodVo?.notifyChange()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMsg(event: ShowMsgEvent) { //消息回调
        if (isLand) {
            hideMsg()
            return
        }
        val count = event.count
        binding?.apply {
            if (StringUtils.isEmpty(count) || count == "0") {
                msgCount.visibility = View.GONE
                return
            }
            msgCount.text = count
            msgCount.visibility = View.VISIBLE
        }
    }

    /**
     * Reads false once the binding has been cleared.
     */
    val isLand: Boolean
        get() = binding?.functionView?.isLand() ?: false

    override fun initViewModel() = ViewModelProviders.of(this).get(PlayerViewModel::class.java)
    /**
     * Binds the view model to the layout variable named viewModel.
     */
    override fun initVariableId() = BR.viewModel
    override fun loadViewLayout(savedInstanceState: Bundle?) = R.layout.activity_player

    /**
     * Returns on a null list. A single package jumps straight to its page, and two or more are
     * listed by name in a bottom window. The click handler checks the index against the list size
     * before jumping.
     */
    private fun showCourseWindow(courses: ArrayList<CourseTabModel.CoursesModel>?) {
        if (courses == null) return
        if (courses.size == 1) {
            viewModel?.jumpToWeb(courses[0].id, BaseConstant.ResType.COURSE_PACKAGE)
            return
        }
        val strings = courses.map { it.name }
        BottomWindow(binding?.tvBuy?.context, true, object : BottomWindow.BottomItemClickListener { override fun onItemClick(position: Int) {
            if (courses.size > position) viewModel?.jumpToWeb(courses[position].id, BaseConstant.ResType.COURSE_PACKAGE)
        } }, *strings.toTypedArray()).showAtLocation(binding?.tvBuy, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Pauses a playing video and shows the replay overlay with the given button text and error
     * text; checkNetwork uses it for both network cases.
     */
    fun setPause(strPlay: String, strerror: String) {
        binding?.apply {
            viewModel?.apply {
                if (videoView.isPlaying) videoView.pause()
                showReplay.set(true)
                tvReplay.text = strPlay
                tvError.text = strerror
            }
        }
    }

    /**
     * Always clears the play state first, and an empty message stops there. A message containing
     * "登录" shows the login state and opens LoginActivity. A message starting with "{" is read as
     * JSON: "reason" replaces the shown text, code "notBuy" shows the buy button plus a dialog for
     * the course type, and "locked" shows the unlock dialog for devil classes. For example,
     * {"code":"notBuy","reason":"X"} on a training course shows the buy button and the add-class
     * dialog, and the error text reads "X".
     */
    fun error(error: String) {
        var error = error
        binding?.apply {
            viewModel?.apply {
                isPlay = false
                playState.set(false)
                if (StringUtils.isEmpty(error)) return
                if (error.contains("登录")) { //需重新登录
                    showLogin.set(true)
                    showReplay.set(false)
                    tvError.text = error
                    ActivityUtils.startActivity(LoginActivity::class.java)
                    return
                }
                showLogin.set(false)
                var data: JSONObject? = null
                if (error.startsWith("{")) {
                    try {
                        data = JSONObject(error)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    data?.apply {
                        val reason = optString("reason")
                        if (!StringUtils.isEmpty(reason)) error = reason
                        val code = optString("code")
                        when (code) {
                            "notBuy" -> {
                                showBuy.set(true)
                                when {
                                    courseVo!!.type.equalOr(BaseConstant.ClassType.DEVIL_CLASS, BaseConstant.ClassType.TRAIN) -> showAddClassDialog()
                                    courseVo!!.type == 32 -> showAddSpecialDialog()
                                }
                            }
                            "locked" -> if (courseVo!!.type == BaseConstant.ClassType.DEVIL_CLASS) showUnLock()
                        }
                    }
                }
                showReplay.set(true)
                tvError.text = error
                tvReplay.text = "重新播放"
            }
        }
    }

    /**
     * Plays only with a loaded period, a valid course id and autoPlay set. It stops if
     * checkNetwork fails, releases the previous video and hides the preview. CourseValidateUtil
     * then either starts playback through StartPlaybackConsumer or passes its message to error().
     * The danmaku is released and reloaded for this period. When autoPlay is false, the call only
     * sets autoPlay and showNewPlay, so a later call is the one that plays.
     */
    fun play() { //播放
        binding?.apply {
            viewModel?.apply {
                val vo = periodVo.get()
                if (vo != null && !StringUtils.isEmpty(courseId) && "0" != courseId && autoPlay) {
                    binding?.ivStart?.visibility = View.GONE
                    if (!checkNetwork()) return
                    videoView.release()
                    functionView.hidePreview()

                    CourseValidateUtil.checkAvailable(courseId.toLong(), vo.id, StartPlaybackConsumer(this, vo, this@PlayerActivity.binding, this@PlayerActivity), Consumer<String> { msg ->
                        this@PlayerActivity.error(msg)
                    })
                    danmaku.release()
                    viewModel?.getDamuku(danmaku)
                } else if (!autoPlay) {
                    autoPlay = true
                    showNewPlay = true
                }
            }
        }
    }

    /**
     * Starts the danmaku at the video's current position in milliseconds, and only while the video
     * is playing.
     */
    fun initBarrage() {
        binding?.apply {
            if (!videoView.isPlaying) return
            danmaku.start(videoView.currentPosition.toLong())
        }
    }

    /**
     * Resumes the danmaku only while the video plays and the engine is prepared; pauseBarrage
     * needs only the prepared check.
     */
    fun startBarrage() {
        binding?.apply {
            if (!videoView.isPlaying) return
            if (danmaku.isPrepared) danmaku.resume()
        }
    }

    fun pauseBarrage() {
        binding?.apply {
            if (danmaku.isPrepared) danmaku.pause()
        }
    }

    /**
     * Shows the cover image when no period is loaded. Devil-class and training courses keep all
     * three tabs. Other courses lose the homework tab at index 1 from both the titles and the
     * fragments, and the ask-teacher controls are hidden. The size-3 checks stop a repeated call
     * from removing the notes tab.
     */
    fun flushView() {
        binding?.apply {
            viewModel?.apply {
                if (periodVo.get() == null) {
                    functionView.showPreview(courseVo!!.coverImageUrl)
                }
                if (courseVo!!.type == BaseConstant.ClassType.DEVIL_CLASS || courseVo!!.type == BaseConstant.ClassType.TRAIN) return
                if (fragments.size == 3) fragments.removeAt(1) //移除作业
                if (tabs.size == 3) tabs.removeAt(1)
                tabLayout.notifyDataSetChanged()
                pageAdapter?.setFragments(fragments)
                pageAdapter?.notifyDataSetChanged()

                frAskTeacherTip.visibility = View.GONE
                ivAskTeacher.visibility = View.GONE
                tvAskTeacher.visibility = View.GONE
                viewAskDivider.visibility = View.GONE
            }
        }
    }

    private fun showAddClassDialog() {
        showNormalDialog(NormalDialog.Builder(this)
                .setMessage("你尚未加入本班的学习，立即报名后开始学习吧！")
                .setComfirmColor(R.color.color_2EB8D0).setCancelText("取消")
                .setComfirmText("好的！").warm(), object : OnDialogClickListener {
            // Confirming goes to the order flow, the same as the buy command for devil-class and
            // training courses.
            override fun confirm(view: View?) {
                viewModel?.jumpToOrder()
            }
        })
    }

    private fun showAddSpecialDialog() {
        showNormalDialog(NormalDialog.Builder(this)
                .setMessage("你尚未加入本专题课的学习，立即报名后开始学习吧！")
                .setComfirmColor(R.color.color_2EB8D0).setCancelText("取消")
                .setComfirmText("好的！").warm(), object : OnDialogClickListener {
            // Confirming asks the view model for the package with no response listener, so no
            // course window opens from here.
            override fun confirm(view: View?) {
                viewModel?.getPackageId(null)
            }
        })
    }

    private fun showUnLock() {
        showNormalDialog(NormalDialog.Builder(this)
                .setMessage("本课尚未解锁，请解锁本课程后再学习。详询班主任。")
                .setComfirmColor(R.color.color_2EB8D0).setComfirmText("知道了").error(), object : OnDialogClickListener {
            override fun confirm(view: View?) {
                viewModel?.getPackageId(null)
            }
        })
    }

    /**
     * Pauses the current video only when the incoming course id differs, then replaces the course
     * and period ids and requests again. position and autoPlay keep their earlier values.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel?.apply {
            val id = intent.getStringExtra("id")
            if (courseId != id) {
                binding?.videoView?.pause()
            }
            courseId = id
            periodId = intent.getLongExtra("periodId", 0L)
            request()
        }
    }

    /**
     * Registered on clPlayer only while in picture-in-picture, so resetVideoHeight runs on each
     * layout pass there.
     */
    var videoviewChange = ViewTreeObserver.OnGlobalLayoutListener { resetVideoHeight() }
    private var inPictureInPictureMode = false
    private fun addViceScreenLayout() {
        binding?.apply {
            // Posted so the layout is built after the video view is attached. The vice layout goes
            // in at child index 0, so it draws beneath the other player children, and its
            // constraints make it match videoContainer's bounds.
            videoView.post {
                val vicelayout = PolyvViceScreenLayout(this@PlayerActivity)
                viceScreenLayout = vicelayout
                clPlayer.addView(vicelayout, 0, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
                    leftToLeft = binding?.videoContainer?.id!!
                    rightToRight = binding?.videoContainer?.id!!
                    topToTop = binding?.videoContainer?.id!!
                    bottomToBottom = binding?.videoContainer?.id!!
                })
                vicelayout.bindPolyvVideoView(videoView)
            }
        }
    }

    /**
     * When in picture-in-picture and the player still has its portrait 16:9 height, switches it to
     * MATCH_PARENT so the video fills the small window.
     */
    private fun resetVideoHeight() {
        binding?.apply {
            if (clPlayer.height == PolyvScreenUtils.getHeight16_9() && this@PlayerActivity.isInPipMode) {
                clPlayer.layoutParams = (clPlayer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = ConstraintLayout.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    /**
     * Always false below API 26, whatever the window state.
     */
    private val isInPipMode: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode

    /**
     * On entering picture-in-picture it adds the layout listener that resizes the player. On
     * leaving, it clears fitsSystemWindows on the vice layout and removes the listener.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        this.inPictureInPictureMode = isInPictureInPictureMode
        binding?.apply {
            if (isInPictureInPictureMode) {
                clPlayer.viewTreeObserver.addOnGlobalLayoutListener(videoviewChange)
            } else {
                viceScreenLayout?.apply {
                    if (fitsSystemWindows) {
                        fitsSystemWindows = false
                    }
                }
                clPlayer.viewTreeObserver.removeOnGlobalLayoutListener(videoviewChange)
            }
        }
    }

}
