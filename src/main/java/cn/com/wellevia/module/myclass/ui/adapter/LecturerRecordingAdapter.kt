/*
 * Binds each Explains entry to a list row and opens its video when the row is tapped. initData
 * fills the cover, title, type label and a recording-time line, and stores the row's position in
 * the parent view's tag. The click handler set up in registerEvent reads that tag back to find the
 * entry. So a row must be bound before a tap can resolve it.
 */
package cn.com.wellevia.module.myclass.ui.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.Explains
import cn.com.wellevia.databinding.ItemLecturerRecordingBinding
import cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity
import com.blankj.utilcode.util.ToastUtils
import com.qiniu.android.utils.StringUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.ActivityJumpUtils
import com.norrivio.baselib.util.extend.delayClick

/**
 * TAG：讲师-》班级-》视频
 */
class LecturerRecordingAdapter(val context: Context, val explains: List<Explains>) : AbsAdapter<ItemLecturerRecordingBinding>(context) {
    override fun registerEvent(binding: ItemLecturerRecordingBinding?) {
        if (binding == null) {
            return
        }
        binding.parent.delayClick(listener = View.OnClickListener {
            // The tag holds the position written in initData. Bean lookup therefore depends on
            // initData having run for this row.
            val position = binding.parent.tag as Int
            val bean = explains[position]
            // Only the "normal" status opens the video screen, and the id is passed as a string
            // under "explainId". Any other status just shows a toast.
            if ("normal" == bean.videoStatus) {
                val bundle = Bundle()
                bundle.putString("explainId", bean.id.toString())
                ActivityJumpUtils.toActivity(context, ExplainVideoActivity::class.java, false, bundle)
            } else {
                ToastUtils.showShort("该视频暂不能播放!")
            }
        })
    }

    override fun getLayoutId() = R.layout.item_lecturer_recording

    override fun initData(binding: ItemLecturerRecordingBinding?, position: Int) {
        val bean = explains[position]
        binding?.run {
            parent.tag = position
            GlideImageLoader.getInstance().loadRoundImage(context, ivCover, bean.coverImageUrl)
            //视频标题
            tvTitle.text = bean.title
            // A type other than 1, 2 or 3 sets no text, so tvType keeps whatever it showed before.
            when (bean.type) {
                1 -> tvType.text = "作业讲解"
                2 -> tvType.text = "答疑录屏"
                3 -> tvType.text = "强化学习"
            }
            //录屏时间，如果有多个时间，后面加“等N天”字样
            var time = ""
            // Keeps the first position's coachDate up to its first space. With three positions, "
            // 等3天" is added, for example "X 等3天".
            if (bean.positions?.isNotEmpty() == true) {
                val coachDate = bean.positions[0].coachDate
                if (!StringUtils.isNullOrEmpty(coachDate)) {
                    val indexOf = coachDate.indexOf(" ")
                    time = if (indexOf >= 0) coachDate.substring(0, indexOf) else coachDate
                }
                if (bean.positions.size > 1)
                    time += " 等${bean.positions.size}天"
            }
            // For type 3, the text before the first space of createAt replaces any time built from
            // positions.
            if (bean.type == 3) {
                time = bean.createAt.split(" ")[0]
            }
            tvTime.text = "录屏时间：$time"
        }
    }

    override fun getItemCount() = explains.size
}
