/*
 * Shows the cached lessons of one course, looked up in CacheManager by the course id from the
 * launching intent, and lets the user pause or start all downloads, select lessons and delete
 * them. Download callbacks only raise the needUpdate flag. A timer polls that flag and, when it is
 * set, refreshes the pause-all button, the storage line, the list and the empty view in one pass.
 * Edit mode is held in showControl and the selection in the adapter's selIds and selCount, whose
 * change callbacks rewrite the edit, delete and select-all labels. The listener and timer are
 * released in onDestroy.
 */
package cn.com.wellevia.module.mine.ui.activity

import android.os.Bundle
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.wellevia.R
import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.databinding.ActivityCachePeriodBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.common.viewadapter.command.BindingAction
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand
import cn.com.wellevia.module.mine.ui.adapter.CachePeriodAdapter
import cn.com.wellevia.player.cache.CacheManager
import cn.com.wellevia.player.event.DownLoadListener
import cn.com.wellevia.player.event.DownLoadListener.DownloadStatus
import cn.com.wellevia.utils.MemoryManagerUtil

import com.blankj.utilcode.util.ToastUtils
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.RxTimer
import com.norrivio.baselib.util.extend.equalOr
import com.norrivio.baselib.widget.NormalDialog

/**
 * 课时缓存界面
 */
class CachePeriodActivity : BasesActivity<ActivityCachePeriodBinding, BaseViewModel<*>>() {

    val rxTimer: RxTimer = RxTimer()
    var courseAdapter: CachePeriodAdapter? = null
    var courseEntity: CourseEntity? = null
    /**
     * True while the list is in selection mode. It is toggled by switchCommand and observed in
     * initEvent, which switches the adapter and the edit label.
     */
    val showControl = ObservableBoolean()
    /**
     * True only while some lesson is downloading, waiting or paused, so the layout can show the
     * pause-all control.
     */
    val showPause = ObservableBoolean()
    val switchCommand = BindingCommand<Any>(BindingAction {
        showControl.set(!showControl.get())
    })
    // 根据当前按钮文字决定全部暂停还是全部开始
    val downloadCommand = BindingCommand<Any>(BindingAction {
        courseEntity?.let {
            // The button label is the only state consulted here, so it must stay in step with
            // updatePauseAllState. After pauseAll the button turns to start-all, and after
            // startAll back to pause-all.
            val pause = if (binding.tvPause.text == "全部暂停") {
                CacheManager.pauseAll(it)
                true
            } else {
                CacheManager.startAll(it)
                false
            }
            updatePauseAllState(pause)
        }
    })

    override fun initData() {
        updateMemory()
        // A missing extra yields the default 0, which is treated as invalid and closes the screen.
        val courseId = intent.getLongExtra("courseId", 0)
        if (courseId == 0L) {
            ToastUtils.showShort("参数错误,请重试")
            finish()
            return
        }
        // A null lookup means the course is no longer cached, so the screen closes instead of
        // showing nothing.
        courseEntity = CacheManager.getCourseEntity(courseId)
        if (courseEntity == null) {
            ToastUtils.showShort("缓存已被清理")
            finish()
            return
        }
        checkEmpty()
        // Many progress events between ticks collapse into one refresh. The flag is cleared before
        // refreshing, so an event that arrives during the refresh schedules the next tick.
        rxTimer.interval(1000) {
            if (needUpdate) {
                needUpdate = false
                checkPauseState()
                updateMemory()
                courseAdapter?.notifyDataSetChanged()
                checkEmpty()
            }
        }

        binding?.let { bind ->
            bind.present = this@CachePeriodActivity
            courseEntity?.let { courseEntity ->
                bind.cacheList.layoutManager = LinearLayoutManager(this@CachePeriodActivity, RecyclerView.VERTICAL, false)
                courseAdapter = CachePeriodAdapter(courseEntity)
                courseAdapter?.run {
                    // Stable ids let RecyclerView match rows across the frequent
                    // notifyDataSetChanged calls.
                    setHasStableIds(true)
                }
                bind.cacheList.adapter = courseAdapter
                checkPauseState()
            }
        }
    }

    /**
     * With no lessons it shows the empty message and hides the edit, pause and selection controls.
     * Otherwise, including when courseEntity is null, it shows the edit button and hides the error
     * view.
     */
    private fun checkEmpty() {
        binding?.let { bind ->
            courseEntity?.let { courseEntity ->
                if (courseEntity.periods?.isEmpty() == true) {
                    showNoMore(bind.exception, "没有缓存的课程呢！\n缓存课程后，没网时可以看哦")
                    bind.tvEdit.visibility = View.GONE
                    showPause.set(false)
                    showControl.set(false)
                    return
                }
            }
            bind.tvEdit.visibility = View.VISIBLE
            hideErrorView()
        }
    }

    private fun updateMemory() {
        val sysMemory = MemoryManagerUtil.getAvailableMemory()
        val availableMemory = MemoryManagerUtil.switchMemory(sysMemory)
        // Used space is getMemory() minus the available figure, and both are turned into text by
        // switchMemory.
        val usedMem: String = MemoryManagerUtil.switchMemory(MemoryManagerUtil.getMemory() - sysMemory)
        binding.tvMemory.text = "已用${usedMem}/剩余${availableMemory}可用"
    }

    /**
     * Only the first lesson that is downloading, waiting or paused decides the button. For
     * example, with states [paused, downloading] the first match is paused, so the label becomes
     * start-all.
     */
    private fun checkPauseState() {
        courseEntity?.let {
            val find = it.periods.filter { period ->
                period.state.equalOr(DownloadStatus.DOWNLOADING.value, DownloadStatus.WAIT.value, DownloadStatus.PAUSE.value)
            }.getOrNull(0)
            if (find == null) {
                showPause.set(false)
            } else {
                showPause.set(true)
                updatePauseAllState(find.state == DownloadStatus.PAUSE.value)
            }
        }
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_cache_period

    override fun initEvent() {
        showControl.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                courseAdapter?.let {
                    binding?.let { bind ->
                        bind.tvEdit.text = if (showControl.get()) {
                            it.selectState = true
                            // Entering edit mode always starts with an empty selection.
                            it.selIds.clear()
                            "完成"
                        } else {
                            it.selectState = false
                            "编辑"
                        }
                    }
                    it.notifyDataSetChanged()
                }
            }
        })

        courseAdapter?.selCount?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val selIds = courseAdapter?.selIds
                val sizeIds = selIds?.size ?: 0
                // Labels change only in edit mode. The delete label shows the count, so 3 selected
                // gives 删除(3).
                if (showControl.get()) {
                    binding?.tvDel?.let { del ->
                        del.text = if (sizeIds == 0) "删除" else "删除($sizeIds)"
                    }
                    binding?.tvAll?.let { all ->
                        all.text = if (courseEntity == null || courseEntity!!.periods == null || sizeIds != courseEntity!!.periods?.size) {
                            "全选"
                        } else {
                            "全不选"
                        }
                    }
                }
            }
        })

        binding.ivBack.setOnClickListener {
            finish()
        }

        listener = object : DownLoadListener {
            override fun download(courseId: Long, videoId: String, progress: Int, status: DownloadStatus, speed: Int) {
                // Only marks the screen dirty and ignores the arguments; the timer does the UI
                // work.
                needUpdate = true
            }
        }
        CacheManager.registerListener(listener)

        binding.tvAll.setOnClickListener {
            courseEntity?.let { entity ->
                courseAdapter?.let { adapter ->
                    val text = binding?.tvAll?.text
                    // Both branches start from an empty selection, so the current label decides
                    // between selecting every lesson and clearing all of them.
                    adapter.selIds.clear()
                    if (text == "全选") {
                        adapter.selIds.addAll(entity.periods.map { period ->
                            period.periodId
                        })
                        adapter.selCount.set(entity.periods.size)
                    } else {
                        adapter.selCount.set(0)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }

        binding.tvDel.setOnClickListener {
            // Returns without a dialog when nothing is selected or the adapter is absent.
            if (courseAdapter?.selCount?.get() ?: 0 == 0) {
                return@setOnClickListener
            }
            showDialog()
        }
    }

    private fun showDialog() {
        NormalDialog.Builder(this)
                .setMessage("请确认是否删除所选视频？")
                .setComfirmColor(R.color.color_2EB8D0)
                .setCancelText("取消")
                .setComfirmText("确认删除")
                .warm()
                .also {
                    showNormalDialog(it, object : OnDialogClickListener {
                        override fun confirm(v: View?) {
                            executeDelete()
                        }
                    })
                }
    }

    private fun executeDelete() {
        val adapter = courseAdapter
        adapter?.selIds?.let { ids ->
            courseEntity?.let { entity ->
                CacheManager.deletePeriod(ids, entity)
            }
        }
    }

    var listener: DownLoadListener? = null

    var needUpdate = false

    override fun onResume() {
        super.onResume()
        courseAdapter?.notifyDataSetChanged()
    }

    /**
     * A true value means downloads are stopped, so the button offers start-all with a play icon;
     * false offers pause-all.
     */
    private fun updatePauseAllState(pause: Boolean) {
        if (pause) {
            binding.tvPause.text = "全部开始"
            binding.ivPause.setBackgroundResource(R.mipmap.play)
        } else {
            binding.tvPause.text = "全部暂停"
            binding.ivPause.setBackgroundResource(R.mipmap.video_pause)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering the listener and cancelling the timer stops refresh work once the activity
        // is destroyed.
        CacheManager.dismissListener(listener)
        listener = null
        rxTimer.cancel()
    }
}
