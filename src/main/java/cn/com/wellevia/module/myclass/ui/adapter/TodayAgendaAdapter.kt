/*
 * Binds each of today's schedule entries to a row that shows its time range and title, plus a
 * status label. The status comes from joining today's date with the entry's start and end times,
 * parsing the results with the full date-time format and comparing them with the current time. The
 * label reads not started, in progress or finished, each with its own color, and a dot icon
 * appears only while the entry is in progress.
 */
package cn.com.wellevia.module.myclass.ui.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import cn.com.wellevia.R
import cn.com.wellevia.api.bean.FutureSchedules
import cn.com.wellevia.databinding.ItemTodayAgendaBinding

import com.norrivio.baselib.adapter.AbsAdapter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TodayAgendaAdapter(
    val context: Context,
    val data: List<FutureSchedules>
) : AbsAdapter<ItemTodayAgendaBinding>(context) {
    /** 获取今日的时间  */
    val sf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    /**
     * Date-only format; its output for today is put in front of the entry's start and end times so
     * that sf can parse them.
     */
    val sf1 = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun getLayoutId(): Int {
        return R.layout.item_today_agenda
    }

    override fun registerEvent(binding: ItemTodayAgendaBinding?) {
    }

    override fun initData(binding: ItemTodayAgendaBinding?, position: Int) {
        val future = data[position]
        // A null binding leaves the row unbound.
        if (binding == null) return
        binding?.tvDate?.text = future.startTime + '-' + future.endTime + ' ' + future.title

        try {
            // For example, a start time of 09:00 becomes today's date followed by " 09:00", which
            // fits the yyyy-MM-dd HH:mm pattern of sf.
            val aimTime = sf1.format(Date()) + " " + future.startTime
            val end = sf1.format(Date()) + " " + future.endTime
            // True when the start is still in the future; text that does not fit the pattern
            // throws and lands in the catch block.
            val after = sf.parse(aimTime)!!.after(Date())
            if (after) {//未开始
                binding?.tvStatus?.text = "未开始"
                binding?.tvStatus?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                binding?.tvStatus?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else if (!after) {//时间已经过了开始的时间
                //是否还没结束
                if (sf.parse(end)!!.after(Date())) {//没结束
                    // The start has passed and the end is still ahead, so the entry is in
                    // progress.
                    binding?.tvStatus?.text = "进行中"
                    binding?.tvStatus?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_18CAD6
                        )
                    )
                    binding?.tvStatus?.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.dots_18cad6),
                        null,
                        null,
                        null
                    )
                } else {//已结束
                    binding?.tvStatus?.text = "已结束"
                    binding?.tvStatus?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_999999
                        )
                    )
                    binding?.tvStatus?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        } catch (e:Exception){
            // A time that fails to parse is logged, and the status view is cleared.
            e.printStackTrace()
            binding?.tvStatus?.text = ""
            binding?.tvStatus?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }


    }

    override fun getItemCount(): Int {
        return data.size
    }

}
