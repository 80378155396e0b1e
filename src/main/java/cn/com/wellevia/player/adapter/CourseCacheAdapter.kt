/*
 * Feeds an expandable list with chapters as groups and their periods as children. Each period is
 * matched against locally cached period entities so its row can show download state. setData
 * rebuilds the chapter list on an IO thread, hides every row with the loadData flag while that
 * runs, and then notifies the list on the main thread. When the cache flag is on, a chapter's
 * select-all icon and each child row can queue downloads through CacheManager. Before queuing,
 * entities are stamped with cacheBitrate and marked WAIT. setCurrentGroup and setCurrentChild only
 * pick the highlighted row, so callers must refresh the list themselves.
 */
package cn.com.wellevia.player.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import cn.com.wellevia.R
import cn.com.wellevia.api.bean.CourseDetailVo
import cn.com.wellevia.box.entity.PeriodEntity
import cn.com.wellevia.databinding.ItemCacheChildrenBinding
import cn.com.wellevia.databinding.ItemCacheParentBinding
import cn.com.wellevia.player.cache.CacheManager
import cn.com.wellevia.player.event.DownLoadListener
import cn.com.wellevia.player.event.DownLoadListener.DownloadStatus

import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.util.extend.equalOr
import com.norrivio.baselib.widget.NormalDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 章节 课时显示缓存
 */
class CourseCacheAdapter(cache: Boolean) : BaseExpandableListAdapter() {
    /**
     * Read at the moment a period is queued, so changing it affects only later download requests,
     * not entities already waiting.
     */
    var cacheBitrate = 3
    /**
     * Fixed by the constructor; when false, rows hide the state views and no click listener queues
     * downloads.
     */
    private var cache = false
    /**
     * Together with currentChild this marks the highlighted row; the setters below do not call
     * notifyDataSetChanged.
     */
    private var currentGroup = 0
    private var currentChild = 0

    private var chapters = arrayListOf<Chapter>()
    private var courseVo: CourseDetailVo? = null
    /**
     * While true, both count methods report 0, so the list draws nothing while chapters is being
     * cleared and refilled off the main thread.
     */
    private var loadData = false

    init {
        this.cache = cache
    }

    /**
     * A null course is ignored and the previously built chapters stay in place.
     */
    fun setData(courseDetail: CourseDetailVo?) {
        courseDetail ?: return

        loadData = true
        notifyDataSetChanged()

        // The emitter sends a single item and never completes; the returned subscription is not
        // kept, so nothing cancels the rebuild.
        Observable.create<Any> { emitter ->
            buildChapters(courseDetail)
            emitter.onNext(Any())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadData = false
                notifyDataSetChanged()
            }
    }

    /**
     * Each course period reuses the cached entity with the same vid, so it keeps its state and
     * progress. Otherwise a fresh entity with zero state and progress, tied to the course id, is
     * created. Chapter and period order follows courseDetail.
     */
    private fun buildChapters(courseDetail: CourseDetailVo) {
        courseVo = courseDetail
        // 获取到缓存中的课时数据列表
        val cachedPeriodList = CacheManager.getCourseEntity()
            .find { it.courseId == courseDetail.id }
            ?.periods

        // 遍历本地数据
        chapters.clear()
        for (vo in courseDetail.chapters) {
            val chapter = Chapter(vo.name)

            for (periodVo in vo.periods) {
                // 判断是否已经缓存
                val pEntity = cachedPeriodList?.firstOrNull { it.vid == periodVo.vid }
                    ?: PeriodEntity(
                        0L, periodVo.id, periodVo.name,
                        periodVo.vid, 0, 0, 0L,
                        courseDetail.id, 0, 0
                    )

                chapter.periods.add(pEntity)
            }

            chapters.add(chapter)
        }
    }

    fun setCurrentGroup(currentGroup: Int) {
        this.currentGroup = currentGroup
    }

    fun setCurrentChild(currentChild: Int) {
        this.currentChild = currentChild
    }

    override fun getGroupCount(): Int {
        // During a rebuild this returns 0 rather than a partial size; after it, for example, three
        // chapters give 3.
        return if (loadData) 0 else chapters.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return if (loadData) 0 else chapters[groupPosition].periods.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return chapters[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return chapters[groupPosition].periods[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The id is the sum of both positions, e.g. group 2, child 3 gives 5.
        return (groupPosition + childPosition).toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val holder: GroupHolder
        // Recycled views carry their holder in the tag, so inflation and binding lookup happen
        // once per view.
        val view = if (convertView == null) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cache_parent, parent, false)
            holder = GroupHolder(view)
            view.tag = holder
            view
        } else {
            holder = convertView.tag as GroupHolder
            convertView
        }

        val binding = holder.binding
        val chapter: Chapter = chapters[groupPosition]
        binding?.also {
            val number = groupPosition + 1
            // Single digits are zero padded: group 0 shows "01", group 11 shows "12".
            binding.tvNumber.text = (if (number < 10) "0$number" else number).toString()
            binding.tvTitle.text = chapter.name
            binding.ivAll.visibility = if (cache) View.VISIBLE else View.GONE

            // 点击全选
            binding.ivAll.delayClick(2L) {
                showCacheDialog(binding.ivAll.context, chapter.periods)
            }
        }
        return view
    }

    /**
     * Already waiting, downloading or finished entities are left alone. Anything else gets the
     * current bitrate, is marked WAIT and is passed with courseVo to CacheManager.
     */
    private fun cachePeriod(entity: PeriodEntity) {
        // 判断是否需要缓存
        if (entity.state equalOr arrayOf(
                DownloadStatus.WAIT.value,
                DownloadStatus.DOWNLOADING.value,
                DownloadStatus.SUCCESS.value
            )
        ) {
            return
        }

        entity.bitrate = cacheBitrate
        entity.state = DownloadStatus.WAIT.value
        CacheManager.downloadPeriod(courseVo, entity)
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val holder: ChildHolder
        val entity: PeriodEntity = chapters[groupPosition].periods[childPosition]
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_cache_children, parent, false)
            holder = ChildHolder(view)
            view.tag = holder

            // 注册点击事件
            holder.binding?.also { registerChildEvent(it) }
        } else {
            holder = convertView.tag as ChildHolder
            view = convertView
        }

        val binding = holder.binding
        binding?.also {
            // 绑定状态视图
            binding.ivState.tag = entity
            binding.tvTitle.text = "课时${childPosition + 1} ${entity.name}"
            binding.ivState.visibility = if (cache) View.VISIBLE else View.GONE
            binding.tvState.visibility = binding.ivState.visibility

            // 更新播放和选中状态
            if (currentChild == childPosition && groupPosition == currentGroup) {
                binding.ivPlay.setBackgroundResource(R.mipmap.icon_play_2)
                binding.tvTitle.setTextColor(Color.parseColor("#2EB8D0"))
            } else {
                binding.ivPlay.setBackgroundResource(R.mipmap.icon_play_1)
                binding.tvTitle.setTextColor(Color.parseColor("#A8A8A8"))
            }

            // 未缓存状态 跳出显示
            if (!cache) return view

            // 缓存状态
            when {
                // A failed download is shown the same as a waiting one, as 0%, which lets the user
                // tap it to queue it again.
                entity.state == DownloadStatus.FAILED.value ||
                        entity.state == DownloadStatus.WAIT.value -> {
                    binding.tvState.text = "0%"
                    binding.ivState.visibility = View.GONE
                    binding.tvState.visibility = View.VISIBLE
                }
                entity.state == DownloadStatus.DOWNLOADING.value -> {
                    binding.tvState.text = "${entity.progress.toString()}%"
                    binding.ivState.visibility = View.GONE
                    binding.tvState.visibility = View.VISIBLE
                }
                entity.state == DownloadStatus.SUCCESS.value -> {
                    binding.tvState.visibility = View.GONE
                    binding.ivState.visibility = View.VISIBLE
                }
                else -> {
                    binding.ivState.visibility = View.GONE
                    binding.tvState.visibility = View.GONE
                }
            }
        }
        return view
    }

    private fun registerChildEvent(binding: ItemCacheChildrenBinding) {
        // Without caching no listener is attached, so tapping a row here does nothing.
        if (cache.not()) return
        binding.container.delayClick(2L) {
            val entity = binding.ivState.tag as PeriodEntity
            if (entity != null) {
                // Entities already finished, downloading or waiting are not requeued and their
                // views are not touched.
                if (entity.state equalOr arrayOf(
                        DownloadStatus.SUCCESS.value,
                        DownloadStatus.DOWNLOADING.value,
                        DownLoadListener.DownloadStatus.WAIT.value
                    )
                ) {
                    return@delayClick
                }
                updateCachingState(entity, binding.tvState, binding.ivState)
            }
        }
    }

    /**
     * 更新状态
     */
    internal fun updateCachingState(entity: PeriodEntity, view: TextView, imageView: ImageView) {
        // cachePeriod runs first. The views are then set to 0% directly, without
        // notifyDataSetChanged, even if cachePeriod returned early.
        cachePeriod(entity)
        view.text = "0%"
        imageView.visibility = View.GONE
        view.visibility = View.VISIBLE
    }

    /**
     * 显示缓存提示
     */
    private fun showCacheDialog(context: Context, periods: ArrayList<PeriodEntity>) {
        // Nothing is queued until the user confirms; cancelling leaves every period's state
        // unchanged.
        NormalDialog.Builder(context)
            .setMessage("你正在缓存整章的课程视频 请在确认手机空间足够后继续")
            .setComfirmColor(R.color.color_2EB8D0)
            .setCancelText("稍后继续")
            .setComfirmText("确认缓存")
            .warm()
            .setListener(object : OnDialogClickListener {
                override fun confirm(view: View) {
                    // 当前所有未缓存的课时都添加进缓存下载
                    periods.forEach {
                        if (it.state equalOr arrayOf(
                                DownloadStatus.WAIT.value,
                                DownloadStatus.DOWNLOADING.value,
                                DownloadStatus.SUCCESS.value)
                        ) {
                            return@forEach
                        }

                        it.bitrate = cacheBitrate
                        it.state = DownloadStatus.WAIT.value
                    }
                    // The whole chapter list is handed over, including the periods skipped above.
                    CacheManager.downloadSection(courseVo, periods)
                }
            })
            .create()
            .show()
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    class GroupHolder(val view: View) {
        /**
         * DataBindingUtil.bind returns null when the view is not a data-binding layout; the bind
         * code above then skips all updates.
         */
        val binding: ItemCacheParentBinding? = DataBindingUtil.bind(view)
    }

    class ChildHolder(val view: View) {
        val binding: ItemCacheChildrenBinding? = DataBindingUtil.bind(view)
    }

    /**
     * Mutable container built by buildChapters; periods holds the merged entities in course order.
     */
    data class Chapter(
        var name: String = "",
        val periods: ArrayList<PeriodEntity> = arrayListOf()
    )
}
