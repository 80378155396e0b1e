/*
 * Shows a course's chapters and periods in an expandable list, either as a cache (download) picker
 * or as the player's catalogue, depending on the isCache argument. It shares the activity-scoped
 * PlayerViewModel: the course comes from its courseDetail, a tapped period is written to
 * currentPeriod, and changes to currentPeriod move the highlight. Download callbacks from
 * CacheManager only set a flag, and a one-second timer then refreshes the storage text and the
 * list while the fragment is resumed. Bitrate choices come back as an EventBus ModifyBitrateEvent
 * and are saved under "cache_bitrate". initData and initEvent depend on playModel, courseDetailVo
 * and cacheAdapter, which initView sets, so initView must run first.
 */
package cn.com.wellevia.player.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders

import cn.com.wellevia.R
import cn.com.wellevia.api.bean.CourseDetailVo
import cn.com.wellevia.api.bean.event.ModifyBitrateEvent
import cn.com.wellevia.databinding.FragmentCourseCategorysBinding
import cn.com.wellevia.module.mine.ui.activity.CacheManagerActivity
import cn.com.wellevia.player.adapter.CourseCacheAdapter
import cn.com.wellevia.player.cache.CacheManager
import cn.com.wellevia.player.event.DownLoadListener
import cn.com.wellevia.player.viewmodel.PlayerViewModel
import cn.com.wellevia.player.window.VideoBitrateWindow
import cn.com.wellevia.utils.StorageUtils

import com.blankj.utilcode.util.ToastUtils
import com.easefun.polyvsdk.PolyvBitRate
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.DensityUtils
import com.norrivio.baselib.util.NetUtils
import com.norrivio.baselib.util.RxTimer
import com.norrivio.baselib.util.SPUtils
import com.norrivio.baselib.util.ext.oneOf

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseCategoryFragment : BaseFragments<FragmentCourseCategorysBinding, BaseViewModel<*>>() {
    /**
     * Set by every download callback and cleared by the timer, so a burst of progress events leads
     * to at most one refresh per tick.
     */
    private var needUpdate = false
    private var downloadListener: DownLoadListener? = null
    private var playModel: PlayerViewModel? = null
    private var courseDetailVo: CourseDetailVo? = null
    private var videoWindow: VideoBitrateWindow? = null
    private var periodCallback: Observable.OnPropertyChangedCallback? = null
    private var cacheAdapter: CourseCacheAdapter? = null
    private val rxTimer = RxTimer()

    companion object {
        // Within this class only "isCache" is read back from these arguments; the course itself is
        // taken from the PlayerViewModel.
        fun newInstance(isCache: Boolean, courseDetailVo: CourseDetailVo?, periodId: String?): CourseCategoryFragment {
            val bundle = Bundle()
            bundle.putBoolean("isCache", isCache)
            bundle.putString("periodId", periodId)
            bundle.putSerializable("courseDetail", courseDetailVo)
            val fragment = CourseCategoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * True selects cache mode: the bitrate label and storage info are shown, and child taps leave
     * the playing period unchanged.
     */
    var isCache = ObservableBoolean()

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(activity, R.anim.bottom_fade_in)
        } else {
            AnimationUtils.loadAnimation(activity, R.anim.bottom_fade_out)
        }
    }

    override fun loadViewLayout(inflater: LayoutInflater, container: ViewGroup, bundle: Bundle?): Int {
        // Registration happens here, and onDestroy undoes it behind an isRegistered check.
        EventBus.getDefault().register(this)
        return R.layout.fragment_course_categorys
    }

    override fun initView() {

        binding?.apply {
            setFragment(this@CourseCategoryFragment)
            arguments?.let {
                isCache.set(it.getBoolean("isCache"))
            }

            // With no activity, the rest of setup is skipped and cacheAdapter stays null, so later
            // adapter calls do nothing.
            val fragmentActivity: FragmentActivity = activity ?: return
            playModel = ViewModelProviders.of(fragmentActivity).get(PlayerViewModel::class.java)
            playModel?.run {
                courseDetailVo = courseDetail
            }
            // Falls back to chaoQing's number when no bitrate has been saved yet.
            val bitrate = SPUtils.get("cache_bitrate", PolyvBitRate.chaoQing.num) as Int
            if (isCache.get()) {
                birnate.text = PolyvBitRate.getBitRateName(bitrate)
                updateMemory()
            } else {  //视频界面
                (expanList.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = DensityUtils.dp2px(fragmentActivity, 10F)
                }.apply {
                    expanList.layoutParams = this
                }
            }

            // The mode and stored bitrate are applied before the adapter is attached.
            cacheAdapter = CourseCacheAdapter(isCache.get())
            cacheAdapter?.changeBitrate(bitrate)

            expanList.setAdapter(cacheAdapter)
            expanList.setGroupIndicator(null)
        }

        // refresh the cache info once per second while downloads report progress
        rxTimer.interval(1000, object : RxTimer.RxAction {
            override fun action(l: Long) {
                // A tick that comes while the fragment is not resumed leaves needUpdate set, so
                // the refresh happens on the first tick after it resumes.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                    return
                if (needUpdate) {
                    needUpdate = false
                    updateMemory()
                    cacheAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    override fun initData() {
        courseDetailVo?.let {
            cacheAdapter?.bindCourse(it)
            // apply returns its non-null receiver, so the run branch expands group 0 only when
            // there is no current period.
            playModel?.currentPeriod?.get()?.apply {
                highlightPeriod(this.id)
            } ?: run {
                binding?.expanList?.expandGroup(0, true)
            }
        }
    }

    /**
     * Scans every chapter and period by id; break ends only the inner loop. For example, a match
     * at chapter 2, period 3 selects group 2 and child 3, then expands group 2.
     */
    private fun highlightPeriod(periodId: Long) {
        val adapter = cacheAdapter ?: return
        val courseDetailVo = this.courseDetailVo ?: return
        val size = courseDetailVo.chapters.size
        for (i in 0 until size) {
            val chapters = courseDetailVo.chapters[i]
            val periods = chapters.periods
            val periodCount = periods.size
            for (j in 0 until periodCount) {
                val period = periods[j]
                if (period.id != null && period.id == periodId) {
                    adapter.selectGroup(i)
                    adapter.selectChild(j)
                    adapter.notifyDataSetChanged()
                    binding?.expanList?.expandGroup(i, true)
                    break
                }
            }
        }
    }

    /**
     * Used space is total minus available, and both values are formatted for tvSpace. The badge
     * counts the cached periods of this course whose state gives true for oneOf().
     */
    private fun updateMemory() {
        val availableSize = StorageUtils.getAvailableSize()
        val availableText = StorageUtils.formatSize(availableSize)
        val usedText = StorageUtils.formatSize(StorageUtils.getTotalSize() - availableSize)
        var currentBinding = binding
        if (currentBinding != null) {
            currentBinding?.let { cv ->
                cv.tvSpace.text = "$usedText" + "$availableText" + ""
                val detail = courseDetailVo
                if (detail != null) {
                    // The badge starts hidden and stays that way when CacheManager has no entry
                    // for this course.
                    cv.tvCount.visibility = View.GONE
                    for (entity in CacheManager.getCourseList()) {
                        // Only the first entry with this course id is counted. Either return skips
                        // all later entries.
                        if (entity.courseId == detail.id) {
                            var i = 0
                            for (period in entity.periods) {
                                if (period.state.oneOf()) {
                                    i++
                                }
                            }
                            // For example, 3 matching periods show "3", while 0 hides the badge.
                            if (i > 0) {
                                cv.tvCount.visibility = View.VISIBLE
                                cv.tvCount.text = i.toString()
                                return
                            }
                            cv.tvCount.visibility = View.GONE
                            return
                        }
                    }
                }
            }
        }
    }

    override fun initEvent() {
        binding?.let { cv ->
            cv.birnate.setOnClickListener { v ->
                if (!NetUtils.isNetworkAvailable(v.context)) {
                    // When offline, a toast is shown and the bitrate window is not opened.
                    ToastUtils.b("当前清晰度不可调节!")
                    return@setOnClickListener
                }
                // The window starts at the adapter's current bitrate, or at 3 when there is no
                // adapter.
                videoWindow = VideoBitrateWindow(context, cacheAdapter?.currentBitrate() ?: 3)
                videoWindow?.showAtLocation(binding?.birnate, Gravity.BOTTOM, 0, 0)
            }

            // Opens the cache manager and then removes this fragment.
            cv.tvCacheManage.setOnClickListener {
                val intent = Intent(context, CacheManagerActivity::class.java)
                startActivity(intent)
                removeFragment()
            }

            // Returning false leaves the click unconsumed, so the list's default handling still
            // runs.
            cv.expanList.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
                if (isCache.get()) return@setOnChildClickListener false

                courseDetailVo?.let {
                    // Setting currentPeriod notifies observers, including the callback added
                    // below, which then moves the highlight.
                    playModel?.currentPeriod?.run {
                        set(it.chapters[groupPosition].periods[childPosition])
                    }
                }
                return@setOnChildClickListener false
            }

            cv.ivClose.setOnClickListener {
                removeFragment()
            }
        }
        playModel?.run {
            // The callback is kept in periodCallback so onDestroy can detach it from the view
            // model.
            currentPeriod.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, i: Int) {
                    currentPeriod.get()?.let {
                        highlightPeriod(it.id)
                    }
                }
            }.also { periodCallback = it })
        }

        downloadListener = object : DownLoadListener {
            // Only raises the flag; the UI work is left to the timer.
            override fun download(p_id: Long, videoId: String, c_id: Int, state: DownLoadListener.DownloadState, progress: Int) {
                needUpdate = true
            }
        }
        CacheManager.addListener(downloadListener)
    }

    /**
     * Runs on the main thread because it updates views. The bitrate is saved so that the next
     * initView reads it back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyBitrate(event: ModifyBitrateEvent) {
        SPUtils.put("cache_bitrate", event.bitrate)
        cacheAdapter?.changeBitrate(event.bitrate)
        val bitRateName = PolyvBitRate.getBitRateName(event.bitrate)
        binding?.birnate?.text = bitRateName
    }

    private fun removeFragment() {
        // commitAllowingStateLoss lets the removal go through even after the host's state has been
        // saved.
        fragmentManager?.beginTransaction()?.run {
            remove(this@CourseCategoryFragment)?.commitAllowingStateLoss()
        }
    }

    /**
     * Unregisters from EventBus, stops the timer, unbinds, and detaches the download listener and
     * the period callback. The timer is cancelled only when a binding still exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (binding != null) {
            rxTimer.cancel()
            binding?.setFragment(null)
            binding?.unbind()
            binding = null
        }
        CacheManager.removeListener(downloadListener)
        downloadListener = null
        periodCallback?.let { playModel?.currentPeriod?.removeOnPropertyChangedCallback(it) }
        periodCallback = null
    }

    /**
     * Nothing is torn down here, so the timer and listeners stay active until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
