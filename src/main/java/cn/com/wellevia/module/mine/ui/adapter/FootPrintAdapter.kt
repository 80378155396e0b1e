/*
 * Shows a list of learning-history rows, each a course with the last lesson the user watched, and
 * opens the player when a row is tapped. setData swaps in a new list and redraws everything.
 * onBindViewHolder takes the row's binding from its Holder, fills in the text and cover image, and
 * wires two click targets. Both targets start PlayerActivity with a Bundle built from the row's
 * course and last-lesson fields.
 */
package cn.com.wellevia.module.mine.ui.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ItemFootprintBinding
import cn.com.wellevia.module.mine.bean.FootPrint
import cn.com.wellevia.player.activity.util.PolyvTimeUtils
import cn.com.wellevia.player.ui.PlayerActivity
import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.glide.GlideImageLoader

class FootPrintAdapter : RecyclerView.Adapter<FootPrintAdapter.Holder>() {
    /**
     * Holds the caller's list reference rather than a copy, so later changes to that list reach
     * the adapter but only show after a notify call.
     */
    private var footPrints: ArrayList<FootPrint> = ArrayList()

    /**
     * Replaces the whole list and redraws every row, since no per-item difference is computed.
     */
    fun setData(data: ArrayList<FootPrint>) {
        footPrints = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FootPrintAdapter.Holder {
        val context: Context = parent.context
        val v = LayoutInflater.from(context).inflate(R.layout.item_footprint, parent, false)
        return Holder(v)
    }

    override fun getItemCount(): Int {
        return footPrints.size
    }

    override fun onBindViewHolder(holder: FootPrintAdapter.Holder, position: Int) {
        val binding = holder.binding
        val bean = footPrints[position]
        val course = bean.course
        // If the view has no binding, nothing is set. If the item has no course, the row's text and
        // image are cleared and its listeners are removed.
        if (binding == null) return
        // Listeners are cleared because holders are recycled; without this, a row with no course
        // would still open the course of the row the view last showed.
        if (course == null) {
            binding.tvCourse.text = ""
            binding.tvDesc.text = ""
            binding.tvCourseCount.text = ""
            binding.tvSecond.text = ""
            binding.ivFace.setImageDrawable(null)
            binding.tvSection.setOnClickListener(null)
            binding.container.setOnClickListener(null)
            return
        }
        binding.tvCourse.text = course.name
        binding.tvDesc.text = bean.lastLearnPeriodName
        // Appends the lesson-count suffix to the number, e.g. a periodCount of 12 shows as "12
        // 课时".
        binding.tvCourseCount.text = course.periodCount.toString() + " 课时"
        // The same raw lastPeriodWatchTo value is passed as the start position when the section
        // label is tapped.
        binding.tvSecond.text = PolyvTimeUtils.parsePeriodTime(bean.lastPeriodWatchTo.toString())
        GlideImageLoader.getInstance().loadRoundImage(binding.ivFace.context, binding.ivFace, course.coverImageUrl)
        // The section label resumes the last lesson at its saved progress, while the container
        // below opens the same lesson without a position key.
        binding.tvSection.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("autoPlay", true)
                // 课程ID
                bundle.putString("id", course.id.toString())
                // 课时进度
                bundle.putInt("position", bean.lastPeriodWatchTo)
                // 课时ID
                bundle.putLong("periodId", bean.lastLearnPeriodId)
                ActivityUtils.startActivity(bundle, PlayerActivity::class.java)
        }
        binding.container.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("autoPlay", true)
            // 课程ID
            bundle.putString("id", course.id.toString())

             // 课时ID
             bundle.putLong("periodId", bean.lastLearnPeriodId)
             ActivityUtils.startActivity(bundle, PlayerActivity::class.java)
        }
    }

    /**
     * Binds the data-binding object once when the holder is created, so each bind reuses it; the
     * field is nullable, and rows with no binding are left untouched.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemFootprintBinding? = null

        init {
            binding = DataBindingUtil.bind(itemView)
        }
    }
}
