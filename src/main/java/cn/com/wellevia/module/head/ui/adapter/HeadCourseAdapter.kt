/*
 * Binds course models to rows that show a rounded cover image, and starts PlayerActivity for the
 * tapped course. initData records each row's position in the container tag. The click handler set
 * in registerEvent reads that tag back and puts the course id, as a string under the key "id", in
 * the launch Bundle. updateData replaces the list and redraws all rows, and ignores a null list.
 */
package cn.com.wellevia.module.head.ui.adapter

import android.content.Context
import android.os.Bundle
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ItemSelfCourseBinding
import cn.com.wellevia.module.head.bean.CourseTabModel
import cn.com.wellevia.player.ui.PlayerActivity
import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.extend.delayClick

class HeadCourseAdapter(
    val context: Context,
    var data: ArrayList<CourseTabModel.CoursesModel> = arrayListOf()
) : AbsAdapter<ItemSelfCourseBinding>(context) {

    fun updateData(data: ArrayList<CourseTabModel.CoursesModel>?) {
        data?.let {
            this.data = it
            notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_self_course
    }

    override fun registerEvent(binding: ItemSelfCourseBinding?) {
        binding?.container?.delayClick {
            ActivityUtils.startActivity(Bundle().apply {
                // The position comes from the tag set at bind time, so the id matches the course
                // the row currently shows.
                putString("id", data[binding.container.tag as Int].id.toString())
            }, PlayerActivity::class.java)
        }
    }

    override fun initData(binding: ItemSelfCourseBinding?, position: Int) {
        binding?.let {
            binding.container.tag = position
            var course = data[position]
            binding.model = course
            binding.executePendingBindings()
            GlideImageLoader.getInstance().loadRoundImage(context, binding.ivFace, course.coverImageUrl)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
