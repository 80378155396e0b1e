/*
 * Plays the periods of a locally cached course in a full-screen Polyv video view. initData reads
 * the courseId and periodId extras, copies the matching course's periods into periods, sets
 * position to the requested one, and play() validates and loads periods[position]. position is
 * shared by the completion listener, the next and previous controls and the error listener.
 * Validation and player failures both end in the replay state through showReplay, and the replay
 * command then resumes or reloads. Picture-in-picture is also handled: other players in
 * picture-in-picture are finished at start, the player height is corrected while in
 * picture-in-picture, and a stop in picture-in-picture finishes the activity.
 */
package cn.com.wellevia.player.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import cn.com.wellevia.R
import cn.com.wellevia.box.DataManager
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.databinding.ActivityLocalPlayBinding
import cn.com.wellevia.framework.application.QwkApplication
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.common.viewadapter.command.BindingAction
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand
import cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity
import cn.com.wellevia.player.activity.util.PolyvErrorMessageUtils
import cn.com.wellevia.player.activity.util.PolyvScreenUtils
import cn.com.wellevia.player.cache.CacheManager
import cn.com.wellevia.player.event.DownLoadListener
import cn.com.wellevia.player.ppt.PolyvViceScreenLayout

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.util.extend.equalOr

import org.json.JSONException
import org.json.JSONObject

/**
 * The binding's present variable holds this activity from initView until onDestroy clears it.
 */
class LocalPlayActivity : BasesActivity<ActivityLocalPlayBinding, BaseViewModel<*>>() {
    private var inPictureInPictureMode: Boolean = false
    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_local_play
    }

    /**
     * Index into periods of the current period, set by readLocalCache and moved by completion,
     * onNext and onPre. Auto-advance can push it to periods.size, and play() then resets it to 0,
     * so with 3 periods a finish at index 2 goes to 3 and plays index 0.
     */
    var position: Int = 0
    var viceScreenLayout: PolyvViceScreenLayout? = null

    var control: ObservableBoolean = ObservableBoolean()
    /**
     * Set true with the replay and error texts by error() and setPause(), and set false when the
     * replay command runs.
     */
    var showReplay: ObservableBoolean = ObservableBoolean()

    /**
     * Refilled from the cache for each matching course in readLocalCache; while it is empty,
     * play() returns at once.
     */
    private val periods: ArrayList<PeriodEntity> = ArrayList()

    // Resumes a paused video, otherwise restarts the current period
    var replay: BindingCommand<Any> = BindingCommand<Any>(BindingAction {
        // A local copy, because the mutable binding property cannot be smart-cast after the null
        // check.
        val binding = binding
        if (binding != null) {
            showReplay.set(false)
            // A paused view resumes where it stopped; otherwise play() releases the player and
            // loads the period from the start.
            if (binding.videoView.isPauseState) {
                binding.videoView.start()
                return@BindingAction
            }
            play()
        }
    })

    override fun initView() {
        // Runs before any setup, so a player still in picture-in-picture is finished before this
        // one starts.
        finishOtherPIP()
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarColor(R.color.black).init()

        binding?.apply {
            present = this@LocalPlayActivity
            functionView.controlView.setLocalPlay(true)

            functionView.controlView.setIvPipPortrait(ivPipPortrait)
            functionView.setVideoView(videoView)
            addViceScreenLayout()
            functionView.controlView.initConfig(clPlayer)
            functionView.controlView.changeToLandscape(false)
            marquee()
            videoView.apply {
                setOpenTeaser(true)
                setOpenPreload(true, 2)
                setOpenMarquee(true)
                setAutoContinue(true)
                setNeedGestureDetector(true)
                setSeekType(0)
                setLoadTimeoutSecond(false, 60)
                setBufferTimeoutSecond(false, 30)
                disableScreenCAP(this@LocalPlayActivity, false)
            }
        }
    }

    private fun marquee() {
        val item = PolyvMarqueeItem()
        item.setReappearTime(120000)
        item.setTextAlpha(40)
        binding?.videoView?.setMarqueeView(binding?.marqueeView, item)
    }

    override fun initEvent() {
        binding?.apply {
            ivBack.setOnClickListener { finish() }
            ivStart.setOnClickListener(PlayAgainClickListener(this))
            tvSetting.setOnClickListener(SettingClickListener(this))
            // Looks up the current period, marks it damaged with progress 0 in the period box for
            // the listed codes, and then pauses with the message for the code.
            videoView.setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 { errorCode ->
                val period = periods[position]
                // These error codes mean the cached file is damaged
                if (equalOr(errorCode, arrayOf(20001, 20007, 20011, 20015, 30002, 30014, 30021, 30024))) {
                    period.progress = 0
                    period.state = DownLoadListener.DownloadStatus.DAMAGE.value
                    DataManager.getInstance().periodBox.put(period)
                }
                var str = PolyvErrorMessageUtils.getPlayErrorMessage(errorCode)
                // For this code the app's initialization is refreshed and the shown message is
                // replaced with a fixed text.
                if (errorCode == 20010) {
                    QwkApplication.refreshInit()
                    str = "出错了,单击重新播放"
                }
                setPause("重新播放", str)
                true
            })
            videoView.setOnCompletionListener(IPolyvOnCompletionListener2 {
                // The preference is read on every completion, so a change takes effect at the next
                // period end. SPUtils returns false when the key is unset.
                val autoNext = SPUtils.getInstance().getBoolean("COURSE_AUTO_PLAY_NEXT_PERIOD")
                ivStart.visibility = View.VISIBLE
                if (autoNext) {
                    // There is no bounds check here, because play() turns an index equal to the
                    // list size back to 0.
                    position++
                    play()
                }
            })

            val controlView = functionView.controlView
            // The back button and top bar follow the control view's show/hide, hidden while locked.
            controlView.setControllerListener(MediaControllerCallback(controlView, this@LocalPlayActivity))
            controlView.lock.addOnPropertyChangedCallback(LockStateCallback(controlView, this@LocalPlayActivity))
            controlView.lock.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(o: Observable, i: Int) {
                    val rotate: ObservableBoolean = o as ObservableBoolean
                    // Rotation stays locked while the controls are locked, or whenever the current
                    // play path ends in .mp4.
                    controlView.setRotateLock(rotate.get() || videoView.currentPlayPath?.endsWith(".mp4") == true)
                }
            })

            // Serves reset, next, previous and ratio requests from the control view by moving
            // position and calling play().
            controlView.setControllerListener(object : ControllerListener() {
                override fun onReset() {
                    play()
                }

                // Returns false at the last period, so the control view can
                // react to having no next item.
                override fun onNext(): Boolean {
                    if (position + 1 < periods.size) {
                        position++
                        play()
                        return true
                    }
                    return false
                }

                // Returns false at the first period.
                override fun onPre(): Boolean {
                    if (position > 0) {
                        position--
                        play()
                        return true
                    }
                    return false
                }

                override fun onPortrait() {

                }

                // Switches to the portrait full view and re-checks the player height on each
                // changeScreen emission while this activity is alive.
                override fun onRatio() {
                    controlView.setFullDirection(PolyvPlayerOrientationUtils.TO_PORTRAIT)
                    controlView.setFullOrPortraitView(true)
                    controlView.changeScreen.observe(this@LocalPlayActivity) {
                        resetVideoHeight()
                    }
                }

                override fun onParagraphLoop(): Boolean {
                    return false
                }
            })
        }
    }

    override fun initData() {
        intent.let {
            readLocalCache(it)
        }
    }

    /**
     * Finds the cached course whose id equals the courseId extra (0 when absent). If that course
     * holds the requested period, it shows the course cover and plays that period. When the course
     * matches but the period does not, periods is filled and nothing plays.
     */
    private fun readLocalCache(it: Intent) {
        val courseId: Long = it.getLongExtra("courseId", 0)
        val periodId: Long = it.getLongExtra("periodId", 0)
        CacheManager.getCourseEntity().forEach { course ->
            if (course.courseId == courseId) {
                periods.clear()
                periods.addAll(course.periods)
                for (pos in 0 until periods.size) {
                    if (course.periods[pos].periodId == periodId) {
                        position = pos
                        binding?.functionView?.showPreview(course.coverImageUrl)
                        play()
                        break
                    }
                }
            }
        }
    }


    /**
     * Returns on an empty list and wraps an out-of-range position to 0. It releases the current
     * player, hides the cover and sets the title, then passes the period to
     * CourseValidateUtil.checkAvailable. The consumer gets the binding, the period and this
     * activity, and the failure lambda casts its value to String and passes it to error().
     */
    fun play() {
        if (periods.isEmpty()) {
            return
        }
        if (position >= periods.size) {
            position = 0
        }
        binding?.apply {
            ivStart.visibility = View.GONE
            val period = periods[position]

            // Releasing first means a period switch never plays over the previous one.
            videoView.release()
            functionView.hidePreview()
            videoView.setPriorityMode("video")

            functionView.controlView.setTitle(period.name)

            CourseValidateUtil.checkAvailable(period.courseId, period.periodId,
                    PeriodLoadConsumer(this, period, this@LocalPlayActivity)) { o -> error(o as String) }
        }
    }

    /**
     * Turns a failure string into the error text and returns early for an empty string. Text
     * starting with "{" is parsed as JSON and its non-empty reason field is shown; anything else
     * is shown raw. For example, {"reason":"expired"} shows expired, while a malformed {abc prints
     * the parse error and shows {abc.
     */
    private fun error(element: String) {
        val binding = binding
        if (binding == null || viewModel == null) {
            return
        }
        if (StringUtils.isEmpty(element)) {
            return
        }
        var text = element
        if (element.startsWith("{")) {
            var obj: JSONObject? = null
            try {
                obj = JSONObject(element)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (obj != null) {
                val reason = obj.optString("reason")
                if (!StringUtils.isEmpty(reason)) {
                    text = reason
                }
            }
        }
        val finalText = text
        // Views are updated through runOnUiThread, so this is correct whichever thread calls
        // error().
        runOnUiThread {
            showReplay.set(true)
            binding.tvError.text = (finalText)
            binding.tvReplay.text = ("重新播放")
        }

    }

    /**
     * Pauses only if playing, then shows the replay state with the given button and error texts.
     * It is called by the player error listener.
     */
    private fun setPause(strPlay: String, strError: String) {
        if (binding == null || viewModel == null) {
            return
        }
        binding?.apply {
            if (videoView.isPlaying) {
                videoView.pause()
            }
            showReplay.set(true)
            tvReplay?.text = strPlay
            tvError?.text = strError

        }
    }


    /**
     * Clears the play-pause listener and the presenter, destroys the player and unbinds. Nulling
     * binding afterwards makes later callbacks that use binding?. or check for null do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.apply {
            functionView.controlView.setPlayPauselistener(null)
            functionView.clear()
            present = null
            videoView.destroy()
            unbind()
        }
        binding = null
    }


    override fun onResume() {
        super.onResume()
        binding?.videoView?.onActivityResume()
    }

    override fun onStop() {
        super.onStop()
        binding?.videoView?.onActivityStop()
        // A stop while in picture-in-picture finishes the activity instead of keeping a stopped
        // player.
        if (isInPipMode) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent reloads from the cache, so periods and position follow the new ids when the
        // course matches.
        if (viewModel != null) {
            readLocalCache(intent)
        }
    }


    private fun addViceScreenLayout() {
        binding?.apply {
            // Posted so that videoView.bottom is measured before the secondary screen layout is
            // placed below it and bound to the video view.
            videoView?.post {
                viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(this@LocalPlayActivity,
                        videoView.bottom)
                functionView?.controlView?.setViceLayout(viceScreenLayout)
                viceScreenLayout!!.bindView(videoView)
            }
        }
    }

    //处理在最小化画中画时播放器高度未正确修改的问题
    private fun resetVideoHeight() {
        binding?.apply {
            // Only when the player is still at the 16:9 height while in picture-in-picture is it
            // switched to MATCH_PARENT, so the video fills the window.
            if (clPlayer.height == PolyvScreenUtils.getHeight16_9() && isInPipMode) {
                val params = clPlayer.layoutParams as FrameLayout.LayoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                clPlayer.layoutParams = params
            }
        }
    }


    /**
     * Below Android O this always reports false, so picture-in-picture handling is skipped there.
     */
    private val isInPipMode: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isInPictureInPictureMode
        } else false

    /**
     * While in picture-in-picture, every global layout of clPlayer re-runs resetVideoHeight. The
     * listener is removed on leaving picture-in-picture.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        this.inPictureInPictureMode = isInPictureInPictureMode
        binding?.apply {
            if (isInPictureInPictureMode) {
                clPlayer.viewTreeObserver.addOnGlobalLayoutListener(videoviewChange)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                clPlayer.viewTreeObserver.removeOnGlobalLayoutListener(videoviewChange)
            }
        }
    }

    /**
     * Kept as one field so that the same instance can be added and later removed.
     */
    var videoviewChange = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            resetVideoHeight()
        }
    }

    /**
     * On Android N and above, finishes the PlayerActivity, LocalPlayActivity and
     * ExplainVideoActivity instances that AppManager returns, if they are in picture-in-picture.
     * This keeps a new playback from running beside a picture-in-picture player.
     */
    private fun finishOtherPIP() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val activity = AppManager.getAppManager().getActivity(PlayerActivity::class.java)
            if (activity != null && activity.isInPictureInPictureMode) {
                activity.finish()
            }

            val local = AppManager.getAppManager().getActivity(LocalPlayActivity::class.java)
            if (local != null && local.isInPictureInPictureMode) {
                local.finish()
            }

            val explain = AppManager.getAppManager().getActivity(ExplainVideoActivity::class.java)
            if (explain != null && explain.isInPictureInPictureMode) {
                explain.finish()
            }
        }
    }

}
