/*
 * Lists up to eight classmates with avatar, name and class number, and opens UserInfoActivity for
 * the one whose avatar is tapped. initData writes the row position into the parent view's tag; the
 * delayed click listener reads it back, and toUser passes that student's id as the string extra
 * "userId".
 */
package cn.com.wellevia.module.learnspace.ui.adapter

import android.content.Context
import android.os.Bundle
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ItemClassmatesBinding
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity
import cn.com.wellevia.module.myclass.ui.bean.StudentBean
import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.extend.delayClick

/**
 * 同班同学
 */
class ClassmatesAdapter constructor(val context: Context, val data: List<StudentBean>) :
    AbsAdapter<ItemClassmatesBinding>(context) {
    override fun registerEvent(binding: ItemClassmatesBinding?) {
        if (binding != null)
        // A parent with no tag yet is skipped, so a tap before binding opens nothing.
        binding.ivHead.delayClick {
            binding.parent.tag?.apply {
                toUser(this as Int)
            }
        }
    }

    override fun initData(binding: ItemClassmatesBinding?, position: Int) {
        val classmateBean = data[position]
        if (binding != null) {
            binding.parent.tag = position
            GlideImageLoader.getInstance().loadAvatar(context, binding.ivHead, classmateBean.faceUrl)
            binding.tvName.text = classmateBean.name
            binding.tvNumber.text = classmateBean.classNo
        }
    }

    override fun getItemCount(): Int {
        // Caps the row count at eight, so a list of twelve students shows only its first eight.
        return if (data.size <= 8) data.size else 8
    }

    fun toUser(pos: Int) {
        // A position beyond the list starts no activity.
        if (data.size > pos) {
            val value = data[pos].id
            val bundle = Bundle()
            bundle.putString("userId", value.toString())
            ActivityUtils.startActivity(bundle, UserInfoActivity::class.java)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_classmates
    }
}
