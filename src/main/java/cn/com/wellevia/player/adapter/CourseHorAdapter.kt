/*
 * Shows a horizontal list of course periods, each row with its name, a cache marker when the
 * period is cached, and a highlighted style when it matches the period selected in the player's
 * view model. Tapping a row writes that period back into the view model as the new selection. The
 * list is supplied through setData and read by the binding code.
 */
package cn.com.wellevia.player.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.PeriodsVo
import cn.com.wellevia.databinding.ItemCourseHorBinding
import cn.com.wellevia.player.viewmodel.PlayerViewModel

class CourseHorAdapter(private val viewModel: PlayerViewModel?) : RecyclerView.Adapter<CourseHorAdapter.Holder>() {

    /**
     * Assigned the caller's list itself, not a copy, so later changes the caller makes to that
     * list reach the adapter without a notify.
     */
    private var periods = mutableListOf<PeriodsVo>()

    fun setData(list: ArrayList<PeriodsVo>) {
        this.periods = list
        // Redraws every row, since no diff against the old list is made.
        notifyDataSetChanged()
    }

    /**
     * Ids equal positions, so an id follows the slot, not the period placed in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): Holder {
        val itemView = LayoutInflater.from(view.context).inflate(R.layout.item_course_hor, view, false);
        return Holder(itemView)
    }

    override fun getItemCount(): Int {
        return periods.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val dataBinding = holder.binding
        val vo = periods[position]
        dataBinding?.apply {
            tvName.text = vo.getName()
            // The selection is read once per bind, so a row's style reflects the selection at the
            // moment it was last bound.
            val periodVo = viewModel?.periodVo?.get()
            val context = tvName.context
            ivCache.visibility = if (vo.isCache()) View.VISIBLE else View.GONE
            // Highlight the period currently selected in the player
            if (periodVo?.id == vo.id) {
                tvName.setTextColor(context.resources.getColor(R.color.color_0bdcd9))
                tvStatus.visibility = View.VISIBLE
                container.background =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.course_bg_0bd, null)
            } else {
                tvName.setTextColor(context.resources.getColor(R.color.color_A3A6A8))
                tvStatus.visibility = View.GONE
                container.background =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.course_bg_ccc, null)
            }
            // Only stores the selection in the view model; this adapter restyles rows only when
            // they are bound again.
            container.setOnClickListener {
                viewModel?.periodVo?.set(vo)
            }
        }
    }

    class Holder : RecyclerView.ViewHolder {
        var binding: ItemCourseHorBinding? = null

        constructor(itemView: View) : super(itemView) {
            // The binding is nullable, so onBindViewHolder fills nothing when binding fails.
            binding = DataBindingUtil.bind(itemView)
        }
    }
}
