/*
 * Shows one card per cached course and summarises the download state of the course's periods:
 * total size, number of active or paused items, number finished, and a status badge. When
 * selectState is false, tapping a card opens that course's period list. When it is true, a tap
 * toggles the course id in selIds and copies the list size into selCount so observers can follow
 * it. Because check visibility is set only while binding, changing selectState needs a rebind
 * before it shows.
 */
package cn.com.wellevia.module.mine.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import cn.com.wellevia.R
import cn.com.wellevia.box.entity.CourseEntity
import cn.com.wellevia.databinding.ItemCacheBinding
import cn.com.wellevia.module.mine.ui.activity.CachePeriodActivity
import cn.com.wellevia.player.event.DownLoadListener
import cn.com.wellevia.player.ui.PlayerActivity
import cn.com.wellevia.utils.MemoryManagerUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.DisplayUtils
import java.util.ArrayList

class CacheCourseAdapter(private val courses: ArrayList<CourseEntity>) :
    RecyclerView.Adapter<CacheCourseAdapter.Holder>() {
    var selectState = false
    /**
     * Holds course ids. The click listener checks contains before adding, so no id appears twice.
     */
    var selIds = arrayListOf<Long>()

    // 选择数量
    val selCount = ObservableInt()

    /**
     * Read once when the adapter is created; it is not refreshed if the screen is later resized.
     */
    private val screenWidth = ScreenUtils.getAppScreenWidth()

    fun getWidth(): Int {
        return screenWidth
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_cache, parent, false)
        )
    }

    override fun getItemCount(): Int = courses.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        coursePage(holder.binding, position)
    }

    private fun coursePage(binding: ItemCacheBinding?, position: Int) {
        val course = courses[position]
        binding?.run {
            //缓存的视频 个数 下载进度
            val params = lnContainer.layoutParams as RecyclerView.LayoutParams
            // Both branches assign the margin because rows are recycled. Without the else branch,
            // a reused first-row view would carry its 20dp gap into other positions.
            if (position == 0) {
                params.topMargin = DisplayUtils.dp2px(lnContainer.context, 20f)
            } else {
                params.topMargin = 0
            }
            lnContainer.layoutParams = params

            val containerParams = container.layoutParams as LinearLayout.LayoutParams
            // Example: a 1080px screen at density 3 gives 1080 − 72 = 1008px.
            containerParams.width = screenWidth - DisplayUtils.dp2px(container.context, 24f)
            container.layoutParams = containerParams

            tvName.text = course.name
            GlideImageLoader.getInstance().loadRoundImage(ivFace.context, binding.ivFace, course.coverImageUrl)
            // The badge is hidden by default and shown again below only if some period is
            // downloading, waiting or paused.
            conState.visibility = View.GONE
            var size: Long = 0
            var paseFlag = 0
            var downFlag = 0
            var count = 0
            var successCount = 0
            // count includes paused, downloading and waiting periods, while successCount includes
            // finished ones. For example, periods [PAUSE, SUCCESS, WAIT] give count 2,
            // successCount 1 and the "caching" badge.
            course.periods.forEach { entity ->
                size += entity.size
                if (entity.state == DownLoadListener.DownloadStatus.PAUSE.value) {
                    count++
                    paseFlag = 1
                } else if (entity.state == DownLoadListener.DownloadStatus.DOWNLOADING.value ||
                    entity.state == DownLoadListener.DownloadStatus.WAIT.value
                ) {
                    count++
                    tvCache.text = "缓存中"
                    conState.visibility = View.VISIBLE
                    ivCache.setImageResource(R.mipmap.in_cache)
                    downFlag = 1
                }
                if (entity.state == DownLoadListener.DownloadStatus.SUCCESS.value) {
                    successCount++
                }
            }
            // The paused badge appears only when no period is downloading or waiting, so an active
            // download takes priority.
            if (paseFlag == 1 && downFlag != 1) {
                tvCache.text = "已暂停"
                conState.visibility = View.VISIBLE
                ivCache.setImageResource(R.mipmap.white_pause)
            }
            tvCount.text = "$count"
            // While anything is pending, the text shows finished out of total. Otherwise it shows
            // the period count and the total size formatted by MemoryManagerUtil.switchMemory.
            if (count > 0) {
                tvProgress.text = "已缓存" + successCount.toString() + "个/" + "共" + course.periods.size.toString() + "个视频"
            } else {
                tvProgress.text =
                    course.periods.size.toString() + "个视频" + "/" + MemoryManagerUtil.switchMemory(
                        size
                    )
            }

            tvEnterDetail.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val bundle = Bundle()
                    // PlayerActivity receives the course id as a String under "id", whereas
                    // CachePeriodActivity receives it as a Long under "courseId".
                    bundle.putString("id", course.courseId.toString())
                    ActivityUtils.startActivity(bundle, PlayerActivity::class.java)
                }
            })
            ivCheck.visibility = if (selectState) View.VISIBLE else View.GONE

            if (selIds.contains(course.courseId)) {
                binding.ivCheck.setImageResource(R.mipmap.cache_check)
            } else {
                binding.ivCheck.setImageResource(R.mipmap.grey_circle)
            }
            // A new listener is created on every bind so that it captures the course currently
            // bound to this row.
            val listener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!selectState) {
                        val bundle = Bundle()
                        bundle.putLong("courseId", course.courseId)
                        ActivityUtils.startActivity(bundle, CachePeriodActivity::class.java)
                    } else {
                        // The icon is changed directly on this row without notifying the adapter;
                        // the same state is restored on the next bind from selIds.
                        if (selIds.contains(course.courseId)){
                            selIds.remove(course.courseId)
                            binding.ivCheck.setImageResource(R.mipmap.grey_circle)
                        }else{
                            selIds.add(course.courseId)
                            binding.ivCheck.setImageResource(R.mipmap.cache_check)
                        }
                        selCount.set(selIds.size)
                    }
                }
            }
            ivCheck.setOnClickListener(listener)
            container.setOnClickListener(listener)

        }
    }

    /**
     * The id equals the position, so it moves with reordering and does not identify a course.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This binding is nullable; when it is null, coursePage leaves the row untouched.
         */
        var binding: ItemCacheBinding? = DataBindingUtil.bind(view)
    }
}
