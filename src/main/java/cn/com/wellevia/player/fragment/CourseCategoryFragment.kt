/*
 * Shows a course's chapters and periods in an expandable list, either as a catalogue for choosing
 * what to play or, in cache mode, with storage figures, a pending-download count and a cache
 * bitrate picker. The course and the selected period come from the activity-scoped
 * PlayerViewModel. Picking a child sets that period, and a property callback on it moves the
 * highlight and expands the chapter. Download events from CacheManager only raise a flag, which a
 * one-second timer turns into a refresh while the fragment is resumed. Bitrate changes arrive
 * through EventBus and are saved to preferences; the bus registration, download listener and
 * period callback are released in onDestroy.
 */
package cn.com.wellevia.player.fragment

import android.annotation.SuppressLint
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
import cn.com.wellevia.utils.MemoryManagerUtil

import com.blankj.utilcode.util.ToastUtils
import com.easefun.polyvsdk.PolyvBitRate
import com.norrivio.baselib.base.BaseFragments
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.RxTimer
import com.norrivio.baselib.util.SPUtils
import com.norrivio.baselib.util.extend.equalOr

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseCategoryFragment : BaseFragments<FragmentCourseCategorysBinding, BaseViewModel<*>>() {

    /**
     * Dirty flag set by the download listener and cleared by the timer, so many progress callbacks
     * collapse into at most one redraw per tick.
     */
    private var needsRefresh = false
    private var downloadListener: DownLoadListener? = null
    private var playerViewModel: PlayerViewModel? = null
    private var courseDetailVo: CourseDetailVo? = null
    private var bitrateWindow: VideoBitrateWindow? = null
    private var cacheAdapter: CourseCacheAdapter? = null
    /**
     * Kept so the same instance can be removed from the view model's periodVo in onDestroy, since
     * the activity-scoped view model outlives this fragment.
     */
    private var periodCallback: Observable.OnPropertyChangedCallback? = null
    private val timer = RxTimer()
    /**
     * Bound through the layout's present variable; chooses between the cache-management mode and
     * the plain catalogue mode.
     */
    var isCache: ObservableBoolean = ObservableBoolean()

    companion object {
        // initView reads only the "isCache" argument; the course shown is taken from
        // PlayerViewModel.courseVo rather than from these arguments.
        fun newInstance(
            isCache: Boolean,
            courseDetailVo: CourseDetailVo?,
            periodId: String?
        ): CourseCategoryFragment {
            val args = Bundle()
            args.putBoolean("isCache", isCache)
            args.putString("periodId", periodId)
            args.putSerializable("courseDetail", courseDetailVo)
            val fragment = CourseCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(activity, R.anim.bottom_fade_in)
        } else {
            AnimationUtils.loadAnimation(activity, R.anim.bottom_fade_out)
        }
    }

    override fun loadViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): Int {
        // Registered here and unregistered in onDestroy; modifyBitrate only receives events while
        // registered.
        EventBus.getDefault().register(this)
        return R.layout.fragment_course_categorys
    }

    override fun initView() {
        binding?.let { viewDataBind ->
            viewDataBind.present = this
            arguments?.let { argument ->
                isCache.set(argument.getBoolean("isCache"))
            }
            val mActivity = activity ?: return
            playerViewModel = ViewModelProviders.of(mActivity)[PlayerViewModel::class.java]
            playerViewModel?.let {
                courseDetailVo = it.courseVo
            }
            // Falls back to the chaoQing bitrate number when nothing has been saved yet; the
            // stored value must be an Int or the cast throws.
            var bitrate =
                SPUtils.get("cache_bitrate", PolyvBitRate.chaoQing.num) as Int
            if (isCache.get()) {
                viewDataBind.birnate.text = PolyvBitRate.getBitRateName(bitrate)
                updateMemory()
            } else {
                // Outside cache mode, this gives the list a 10dp bottom margin.
                val params =
                    viewDataBind.expanList.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = DisplayUtils.dp2px(mActivity, 10f)
                viewDataBind.expanList.layoutParams = params
            }
            cacheAdapter = CourseCacheAdapter(isCache.get())
            cacheAdapter?.run {
                cacheBitrate = bitrate
            }
            viewDataBind.expanList.setAdapter(cacheAdapter)
            viewDataBind.expanList.setGroupIndicator(null)
        }
        // Runs every 1000 ms. While the fragment is not RESUMED the flag is left set, so a pending
        // refresh is applied on the first tick after resuming.
        timer.interval(1000, object : RxTimer.RxAction {
            override fun action(number: Long) {
                if (lifecycle.currentState != Lifecycle.State.RESUMED) return
                if (needsRefresh) {
                    needsRefresh = false
                    updateMemory()
                    cacheAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Does nothing until courseDetailVo has been taken from the view model in initView. Without a
     * selected period, the first chapter is expanded instead.
     */
    override fun initData() {
        courseDetailVo?.let {
            cacheAdapter?.setData(it)
            val period = playerViewModel?.periodVo?.get()
            if (period != null) {
                locatePeriod(period.id)
            } else {
                binding?.expanList?.expandGroup(0, true)
            }
        }
    }

    /**
     * Scans every chapter for the period id and marks the matching chapter and child as current in
     * the adapter. The break leaves only the inner loop, so later chapters are still scanned: if
     * ids repeat, the last match sets the position and every matching chapter is expanded. An id
     * with no match changes nothing.
     */
    fun locatePeriod(periodId: Long) {
        cacheAdapter?.apply {
            courseDetailVo?.apply {
                for (chapterIndex in 0 until chapters.size) {
                    val periodsVos = chapters[chapterIndex].periods
                    for (index in 0 until periodsVos.size) {
                        val periodsVo = periodsVos[index]
                        if (periodsVo.id == periodId) {
                            setCurrentGroup(chapterIndex)
                            setCurrentChild(index)
                            notifyDataSetChanged()
                            binding?.run {
                                expanList.expandGroup(chapterIndex, true)
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateMemory() {
        val memory = MemoryManagerUtil.getAvailableMemory()
        val available = MemoryManagerUtil.switchMemory(memory)
        val used = MemoryManagerUtil.getMemory()
        // Used space is getMemory() minus the available amount; both figures are formatted by
        // switchMemory.
        val usedText = MemoryManagerUtil.switchMemory(used - memory)
        binding?.run {
            tvSpace.text = "已用$usedText/剩余${available}可用"
            if (courseDetailVo != null) {
                // Hidden first, so the badge stays hidden when no cached entity belongs to this
                // course.
                tvCount.visibility = View.GONE
                courseDetailVo?.run cource@{
                    // Returning to the cource label ends the run block at the first entity whose
                    // courseId matches, so only that entity's periods are counted.
                    CacheManager.getCourseEntity().forEach { entity ->
                        if (entity.courseId == this.id) {
                            var sum = 0
                            entity.periods.forEach {
                                // Counts periods whose state is WAIT (1), DOWNLOADING (2) or PAUSE
                                // (4). For example, states 2, 4, 5 and 3 give a badge of 2.
                                if (equalOr(
                                        it.state, arrayOf(
                                            DownLoadListener.DownloadStatus.WAIT.value,
                                            DownLoadListener.DownloadStatus.DOWNLOADING.value,
                                            DownLoadListener.DownloadStatus.PAUSE.value
                                        )
                                    )
                                ) {
                                    sum++
                                }
                            }
                            if (sum > 0) {
                                tvCount.visibility = View.VISIBLE
                                tvCount.text = sum.toString()
                                return@cource
                            } else {
                                tvCount.visibility = View.GONE
                                return@cource
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initEvent() {
        binding?.let {
            it.birnate.setOnClickListener { v: View ->
                if (!AppUtils.isNetworkAvailable(v.context)) {
                    ToastUtils.showShort("当前清晰度不可调节!")
                    return@setOnClickListener
                }
                // Opens with the adapter's current bitrate, or 3 when there is no adapter.
                bitrateWindow = VideoBitrateWindow(context, cacheAdapter?.cacheBitrate ?: 3)
                bitrateWindow?.showAtLocation(binding?.birnate, Gravity.BOTTOM, 0, 0)
            }
            it.lnCache.setOnClickListener { _: View ->
                startActivity(Intent(context, CacheManagerActivity::class.java))
                // Removes this fragment after the cache manager activity has been launched.
                closeFragment()
            }
            // In catalogue mode this writes the tapped period into the view model, and the
            // property callback below calls locatePeriod to highlight it. Returning false leaves
            // the click unconsumed.
            it.expanList.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
                if (!isCache.get() && courseDetailVo != null) {
                    playerViewModel?.run {
                        periodVo.set(courseDetailVo!!.chapters[groupPosition].periods[childPosition])
                    }
                }
                false
            }
            it.ivClose.setOnClickListener { closeFragment() }
        }
        playerViewModel?.run {
            val callback = object :
                Observable.OnPropertyChangedCallback() {
                // Fires on any periodVo change, including the ones made by the child click
                // listener above, and only relocates when a period is set.
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    periodVo.get()?.let {
                        locatePeriod(it.id)
                    }
                }
            }
            periodCallback = callback
            periodVo.addOnPropertyChangedCallback(callback)
        }
        downloadListener = object : DownLoadListener {
            override fun download(
                courseId: Long,
                videoId: String,
                progress: Int,
                status: DownLoadListener.DownloadStatus,
                speed: Int
            ) {
                // Status, progress and speed are ignored here; the timer redraws the whole list
                // and the memory line from current data.
                needsRefresh = true
            }
        }
        CacheManager.registerListener(downloadListener)
    }

    /**
     * Delivered on the main thread, so the label and adapter can be updated directly. The choice
     * is persisted under the same key that initView reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyBitrate(event: ModifyBitrateEvent) {
        SPUtils.put("cache_bitrate", event.bitrate)
        cacheAdapter?.cacheBitrate = event.bitrate
        binding?.run {
            birnate?.text = PolyvBitRate.getBitRateName(event.bitrate)
        }
    }

    private fun closeFragment() {
        fragmentManager?.run {
            val transaction = beginTransaction()
            transaction?.run {
                // commitAllowingStateLoss lets the removal proceed even after the host's state has
                // been saved, instead of throwing.
                remove(this@CourseCategoryFragment)
            }?.commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The timer is cancelled only inside this check, together with unbinding the layout and
        // clearing its present reference.
        if (binding != null) {
            timer.cancel()
            binding?.present = null
            binding?.unbind()
            binding = null
        }
        // Detaches from CacheManager and from the view model's periodVo so neither keeps calling
        // into, or referencing, this destroyed fragment.
        CacheManager.dismissListener(downloadListener)
        downloadListener = null
        periodCallback?.let { playerViewModel?.periodVo?.removeOnPropertyChangedCallback(it) }
        periodCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
