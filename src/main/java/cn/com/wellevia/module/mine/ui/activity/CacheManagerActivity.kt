/*
 * Shows the locally cached courses with used and free storage, and lets the user pick courses in
 * an edit mode and delete them. The course list is read from CacheManager once, when the activity
 * is constructed, and handed to CacheCourseAdapter. Download callbacks only raise needUpdate, and
 * a one-second timer applies the refresh while the screen is resumed. showControl switches edit
 * mode, which drives the adapter's selection state and the edit label, while the adapter's
 * selCount drives the delete and select-all labels. The download listener is registered in
 * initEvent and removed in onDestroy, along with the refresh timer and dialog.
 */
package cn.com.wellevia.module.mine.ui.activity

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.wellevia.R
import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.databinding.ActivityCacheManagerBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.common.viewadapter.command.BindingAction
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand
import cn.com.wellevia.module.mine.ui.adapter.CacheCourseAdapter
import cn.com.wellevia.player.cache.CacheManager
import cn.com.wellevia.player.event.DownLoadListener
import cn.com.wellevia.utils.MemoryManagerUtil
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.RxTimer
import com.norrivio.baselib.widget.NormalDialog

/**
 * 视频缓存
 */
class CacheManagerActivity : BasesActivity<ActivityCacheManagerBinding, BaseViewModel<*>>() {
    //缓存课程
    val courses: ArrayList<CourseEntity> = CacheManager.getCourseEntity()
    /**
     * Created in initView, so initEvent can register on its selCount only if initView has already
     * run.
     */
    var courseAdapter: CacheCourseAdapter? = null
    /**
     * True means edit mode; its change callback in initEvent keeps the adapter and the edit label
     * in step.
     */
    val showControl = ObservableBoolean()
    var dialog: Dialog? = null
    /**
     * Polls once per second for pending refreshes and is cancelled in onDestroy.
     */
    val rxTimer = RxTimer()
    /**
     * Set by the download listener; read and reset by the timer, so bursts of progress events
     * collapse into at most one refresh per second.
     */
    var needUpdate = false


    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_cache_manager
    }

    override fun initView() {
        //缓存管理  如果在文件迁移的时候进入缓存管理页面，有一个弹框提示正在扫描文件
        if (CacheManager.isMove()) {
            showMoveDialog()
        }
        updateMemory()
        updateEmpty()
        // Refreshes are skipped while paused or stopped, and the flag stays set until the screen
        // is resumed again.
        rxTimer.interval(1000, {
            //在界面可见的时候更新数据
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (needUpdate) {
                    // Cleared before refreshing, so an event that arrives during the refresh
                    // schedules another pass.
                    needUpdate = false
                    updateMemory()
                    courseAdapter?.notifyDataSetChanged()
                    updateEmpty()
                }
            }
        })
        binding?.also { binding ->
            binding.present = this
            //列表
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.cacheList.layoutManager = layoutManager
            courseAdapter = CacheCourseAdapter(courses)
            // Stable ids let RecyclerView match rows across the repeated notifyDataSetChanged
            // calls.
            courseAdapter?.setHasStableIds(true)
            binding.cacheList.adapter = courseAdapter
        }
    }

    /**
     * 显示文件迁移弹框
     */
    private fun showMoveDialog() {
        dialog = Dialog(this)
        // The user cannot tap outside the dialog to close it while a move is in progress.
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window
        window?.setBackgroundDrawable(BitmapDrawable())
        val contentView = dialog!!.layoutInflater.inflate(R.layout.dialog_move_file, null)
        val tvCount = contentView.findViewById<TextView>(R.id.tv_count)
        dialog!!.setContentView(contentView)
        // A separate timer that cancels itself once CacheManager reports the move finished, then
        // closes the dialog.
        val timer = RxTimer()
        timer.interval(1000, {
            if (CacheManager.isMove()) {
                tvCount.text = "文件正在扫描${CacheManager.getCurrentMoveFileNum()}/${CacheManager.getMoveFileNum()}"
            } else {
                timer.cancel()
                dialog?.dismiss()
            }
        })
        dialog!!.show()
    }

    //处理缓存没有内容的情况
    private fun updateEmpty() {
        binding?.also {
            if (courses.isEmpty()) {
                showNoMore(it.exception, "没有缓存的课程呢！\n缓存课程后，没网时可以看哦")
                it.tvEdit.visibility = View.GONE
                // Leaves edit mode when the list empties; the showControl callback then resets the
                // adapter and the edit label.
                showControl.set(false)
            } else {
                it.tvEdit.visibility = View.VISIBLE
                hideErrorView()
            }
        }
    }

    /**
     * 更新存储空间显示
     */
    private fun updateMemory() {
        val availableMemory = MemoryManagerUtil.getAvailableMemory()
        val available = MemoryManagerUtil.switchMemory(availableMemory)
        // Used space is total minus available; for example, 32 GB total with 20 GB available shows
        // 12 GB used.
        val used = MemoryManagerUtil.switchMemory(MemoryManagerUtil.getMemory() - availableMemory)
        binding!!.tvMemory.text = "已用$used/剩余$available" + "可用"
    }

    override fun initEvent() {
        showControl.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                //监听编辑状态
                courseAdapter?.also { adapter ->
                    binding?.also { binding ->
                        binding.tvEdit?.let {
                            it.text = if (showControl.get()) {
                                adapter.selectState = true
                                // Entering edit mode starts with no courses selected. Leaving it
                                // keeps selIds as they are.
                                adapter.selIds.clear()
                                "完成"
                            } else {
                                adapter.selectState = false
                                "编辑"
                            }
                        }
                    }
                    // Rebinds every row so the selection controls appear or disappear.
                    adapter.notifyDataSetChanged()
                }
            }
        })

        courseAdapter?.selCount?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val size = courseAdapter?.selIds?.size ?: 0
                //监听选中计数
                if (!showControl.get()) return
                binding?.apply {

                    // With 3 selected the label gets a "(3)" suffix; with none, the suffix is
                    // empty.
                    tvDel.text = "删除${if (size == 0) "" else "($size)"}"
                    // When every course is selected, the button offers deselect-all; otherwise it
                    // offers select-all.
                    tvAll.text = if (size == courses.size) "全不选" else "全选"
                }
            }

        })
        binding!!.ivBack.setOnClickListener { finish() }
        listener = object : DownLoadListener {
            override fun download(courseId: Long, videoId: String, progress: Int, status: DownLoadListener.DownloadStatus, speed: Int) {
                needUpdate = true
            }
        }
        // Must be balanced by dismissListener in onDestroy.
        CacheManager.registerListener(listener)

        //全选
        binding!!.tvAll.setOnClickListener {
            courseAdapter?.also { adapter ->
                //选中
                val label = binding?.tvAll?.text
                adapter.selIds.clear()
                // The action is chosen by the button's current text, which the selCount callback
                // keeps in sync.
                if (label == "全选") {
                    adapter.selIds.addAll(courses.map { it.courseId })
                    adapter.selCount.set(courses.size)
                } else {
                    // selIds was already cleared above, so only the count needs resetting.
                    adapter.selCount.set(0)
                }
                //刷新列表
                adapter.notifyDataSetChanged()
            }

        }

        binding!!.tvDel.setOnClickListener {
            //没有选中
            val count = courseAdapter?.selCount?.get() ?: 0
            // Deleting does nothing until at least one course is selected.
            if (count == 0) return@setOnClickListener
            //确认后删除数据

            showDialog()
        }
    }

    /**
     * 显示普通弹窗
     */
    private fun showDialog() {
        val normalDialog = NormalDialog.Builder(this)
                .setMessage("请确认是否删除所选视频？")
                .setComfirmColor(R.color.color_2EB8D0)
                .setCancelText("取消")
                .setComfirmText("确认删除").warm()
        showNormalDialog(normalDialog, object : OnDialogClickListener {
            override fun confirm(view: View?) {
                // Deletion only runs after the user confirms.
                executeDelete()
            }
        })
    }

    var listener: DownLoadListener? = null
    /**
     * 执行删除
     */
    private fun executeDelete() {
        courseAdapter?.apply {
            // Passes the adapter's selected course ids to CacheManager.
            CacheManager.deleteSection(selIds)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the refresh timer so it does not touch the views after destroy.
        rxTimer.cancel()
        dialog?.dismiss()
        // Unregisters the listener and drops the reference so download events stop reaching this
        // activity.
        CacheManager.dismissListener(listener)
        listener = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back press finishes right away, whether or not edit mode is on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //切换状态

    val switchCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Inverts edit mode; the showControl callback does the rest.
            showControl.set(!showControl.get())
        }
    })


}
