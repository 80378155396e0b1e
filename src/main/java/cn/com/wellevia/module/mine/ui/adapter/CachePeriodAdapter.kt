/*
 * Shows every period of one course as an item_cache row, with its download state, progress, speed
 * or size, and turns taps into selection toggles, download actions or playback. Click listeners
 * are attached once per holder when it is created. bindPeriod stores the row position in tags on
 * ivCheck and container, and the period id on tvEnterDetail; the listeners read these tags back to
 * find the period. selectState, selIds and selCount are shared between binding and clicking. A
 * change to selectState only shows on rows as they are rebound.
 */
package cn.com.wellevia.module.mine.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView

import cn.com.wellevia.R
import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.databinding.ItemCacheBinding
import cn.com.wellevia.player.cache.CacheManager
import cn.com.wellevia.player.event.DownLoadListener
import cn.com.wellevia.player.ui.LocalPlayActivity
import cn.com.wellevia.player.ui.PlayerActivity
import cn.com.wellevia.utils.MemoryManagerUtil

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.DisplayUtils

/**
 * 课程课时适配器
 */
class CachePeriodAdapter(private val courseEntity: CourseEntity) :
    RecyclerView.Adapter<CachePeriodAdapter.Holder>() {

    //选择模式
    var selectState = false
    /**
     * Ids of the selected periods; bindPeriod checks membership to pick the check icon, and the
     * click listener adds or removes ids.
     */
    var selIds = arrayListOf<Long>()
    /**
     * Set to selIds.size after every toggle, so observers always see the current selection count.
     */
    val selCount = ObservableInt()                              //RecyclerView : 用户选中item的个数

    /**
     * Read once at construction; bindPeriod derives each card's width from it.
     */
    val width = ScreenUtils.getAppScreenWidth()

    /**
     * Listeners are set here once, not in onBindViewHolder, so they cannot capture a position and
     * must read it from view tags at click time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cache, parent, false)
        return Holder(view).also {
            registerClick(it)
        }
    }

    override fun getItemCount(): Int = courseEntity.periods.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        bindPeriod(holder.binding, position)
    }

    /**
     * Every state-dependent view is reset to a default first because rows are recycled; each state
     * branch then shows only its own views, and a state value matching no branch keeps the
     * defaults.
     */
    private fun bindPeriod(binding: ItemCacheBinding?, position: Int) {
        val entity = courseEntity.periods[position]
        binding?.apply {
            // Only position 0 gets the 20dp top margin; every other row is set back to 0 so a
            // recycled first-row view does not keep it.
            lnContainer.layoutParams.apply {
                val lp = this as RecyclerView.LayoutParams
                lp.topMargin = if (position == 0) {
                    DisplayUtils.dp2px(lnContainer.context, 20f)
                } else {
                    0
                }
            }
            container.layoutParams.apply {
                val lp = this as LinearLayout.LayoutParams
                // If dp2px returns 72 for 24dp on a 1080px-wide screen, the card is 1008px wide.
                lp.width = width - DisplayUtils.dp2px(container.context, 24f)
                container.layoutParams = this
            }
            ivTop.visibility = View.GONE
            tvName.text = entity.name
            GlideImageLoader.getInstance()
                .loadRoundImage(ivFace.context, ivFace, courseEntity.coverImageUrl)

            tvCount.visibility = View.GONE
            bar.visibility = View.GONE
            tvBitrateTag.visibility = View.GONE
            conState.visibility = View.VISIBLE      //默认显示下载进度视图
            tvEnterDetail.visibility = View.GONE    //默认隐藏查看详情入口
            // The grey colour is restored on every bind because the DAMAGE branch changes it.
            tvProgress.setTextColor(
                ContextCompat.getColor(tvProgress.context, R.color.color_A3A6A8)
            )

            when (entity.state) {
                //待开始
                DownLoadListener.DownloadStatus.WAIT.value -> {
                    tvProgress.text = ""
                    tvCache.text = "待开始"
                    ivCache.setImageResource(R.mipmap.watting_cache)
                }
                //缓存中
                DownLoadListener.DownloadStatus.DOWNLOADING.value -> {
                    tvCache.text = "缓存中"
                    bar.visibility = View.VISIBLE
                    bar.progress = entity.progress
                    ivCache.setImageResource(R.mipmap.in_cache)
                    // While downloading, tvProgress shows speed formatted by switchMemory with
                    // "/s" appended.
                    tvProgress.text = "${MemoryManagerUtil.switchMemory(entity.speed)}/s"
                }
                //已暂停
                DownLoadListener.DownloadStatus.PAUSE.value -> {
                    tvProgress.text = ""
                    tvCache.text = "已暂停"
                    ivCache.setImageResource(R.mipmap.white_pause)
                }
                //下载失败
                DownLoadListener.DownloadStatus.FAILED.value -> {
                    // Failure reuses the paused label and icon; only the tvProgress text tells it
                    // apart from PAUSE.
                    tvProgress.text = "下载失败"
                    tvCache.text = "已暂停"
                    ivCache.setImageResource(R.mipmap.white_pause)
                }
                //下载完成
                DownLoadListener.DownloadStatus.SUCCESS.value -> {
                    bar.visibility = View.GONE
                    // Bitrate codes 1 to 3 map to quality labels; any other code gives an empty
                    // string, which hides the tag below.
                    val quality = when (entity.bitrate) {
                        1 -> "流畅"
                        2 -> "高清"
                        3 -> "超清"
                        else -> ""
                    }
                    tvBitrateTag.visibility = if (quality.isBlank()) View.GONE else View.VISIBLE
                    tvBitrateTag.text = quality
                    conState.visibility = View.GONE
                    tvEnterDetail.visibility = View.VISIBLE    //显示查看详情入口
                    // Finished rows show file size in the slot used for speed during download.
                    tvProgress.text = MemoryManagerUtil.switchMemory(entity.size)
                }
                //文件被破坏
                DownLoadListener.DownloadStatus.DAMAGE.value -> {
                    bar.visibility = View.GONE
                    conState.visibility = View.GONE
                    tvEnterDetail.visibility = View.GONE
                    // Damaged rows hide the state and detail views and show only this text in
                    // colour color_fb3c32.
                    tvProgress.text = "文件已损坏,单击重新下载"
                    tvProgress.setTextColor(
                        ContextCompat.getColor(
                            tvProgress.context, R.color.color_fb3c32
                        )
                    )
                }
            }

            //选择框
            ivCheck.visibility = if (selectState) View.VISIBLE else View.GONE
            //选中
            if (selIds.contains(entity.periodId)) {
                //选中
                ivCheck.setImageResource(R.mipmap.cache_check)
            } else {
                ivCheck.setImageResource(R.mipmap.grey_circle)
            }

            // The listener in registerClick reads this position back to look up the period.
            ivCheck.tag = position
            container.tag = position
            // This tag is the period id (a Long), not a position; the detail listener checks for
            // Long.
            tvEnterDetail.tag = entity.periodId
        }
    }

    /**
     * 注册事件
     */
    private fun registerClick(holder: Holder) {
        holder.binding?.apply {
            val listener = View.OnClickListener {
                // Views not yet bound have no Int tag, and taps on them are ignored.
                if (it.tag !is Int) return@OnClickListener
                val adapterPosition = it.tag as Int
                val entity = courseEntity.periods[adapterPosition] //视频课程实体
                // In selection mode a tap only toggles membership and flips this holder's icon in
                // place, with no rebind.
                if (selectState) {
                    if (selIds.contains(entity.periodId)) {
                        selIds.remove(entity.periodId)
                        ivCheck.setImageResource(R.mipmap.grey_circle)
                    } else {
                        selIds.add(entity.periodId)
                        ivCheck.setImageResource(R.mipmap.cache_check)
                    }
                    selCount.set(selIds.size)
                } else {
                    //缓存逻辑处理
                    when (entity.state) {
                        // Waiting or downloading periods are passed to pausePeriod when tapped.
                        DownLoadListener.DownloadStatus.WAIT.value,
                        DownLoadListener.DownloadStatus.DOWNLOADING.value -> {         //暂停
                            CacheManager.pausePeriod(courseEntity, entity)
                        }
                        // Paused or failed periods are passed to startPeriod.
                        DownLoadListener.DownloadStatus.PAUSE.value,
                        DownLoadListener.DownloadStatus.FAILED.value -> {         //继续
                            CacheManager.startPeriod(courseEntity, entity)
                        }
                        DownLoadListener.DownloadStatus.DAMAGE.value -> {         //重新下载
                            // A damaged period goes to delAndDownPeriod.
                            CacheManager.delAndDownPeriod(courseEntity, entity)
                        }
                        DownLoadListener.DownloadStatus.SUCCESS.value -> {        //播放
                            // A finished period opens LocalPlayActivity, with periodId and
                            // courseId passed as Longs.
                            val bundle = Bundle()
                            bundle.putLong("periodId", entity.periodId)
                            bundle.putLong("courseId", courseEntity.courseId)
                            ActivityUtils.startActivity(
                                bundle, LocalPlayActivity::class.java
                            )
                        }
                    }
                }
            }
            // The same listener serves the check circle and the whole card, so tapping either does
            // the same thing.
            ivCheck.setOnClickListener(listener)
            container.setOnClickListener(listener)

            //查看详情
            tvEnterDetail.setOnClickListener {
                if (it.tag !is Long) return@setOnClickListener
                val periodId = it.tag as Long
                val bundle = Bundle()
                bundle.putLong("periodId", periodId)
                // The course id is passed here as a String under "id", unlike the Long "courseId"
                // given to LocalPlayActivity.
                bundle.putString("id", courseEntity.courseId.toString())
                ActivityUtils.startActivity(bundle, PlayerActivity::class.java)
            }
        }
    }

    /**
     * The item id is simply the row position.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Nullable, so every use of the binding in this adapter goes through a safe call.
        var binding: ItemCacheBinding? = DataBindingUtil.bind(itemView)
    }
}
