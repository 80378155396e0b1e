/*
 * Shows a row of navigation entries, each an image and a title, and hands the tapped entry's url
 * to QwkProtocol.handleUrl. initData stores each row's position as the tag of lnNav, and the click
 * listener set in registerEvent reads that tag back to find the entry. Item width is computed
 * once, from the screen width and the list size, and then applied to every created view.
 * updateItemData swaps the list and redraws but leaves that width as it was.
 */
package cn.com.wellevia.module.head.ui.adapter

import android.content.Context
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ItemHeadNavBinding
import cn.com.wellevia.module.head.bean.HeadDataModel
import cn.com.wellevia.utils.QwkProtocol
import com.blankj.utilcode.util.ScreenUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.DisplayUtils

class HeadNavAdapter constructor(val mContext: Context, var data: List<HeadDataModel.NavListBean>? = ArrayList()) : AbsAdapter<ItemHeadNavBinding>(mContext) {
    /**
     * Stays 0 until the first view holder is created, so later list changes do not resize items.
     */
    private var itemWidth = 0
    fun updateItemData(navList: List<HeadDataModel.NavListBean>?) {
        if (navList != null) {
            data = navList
            notifyDataSetChanged()
        }
    }

    override fun registerEvent(binding: ItemHeadNavBinding?) {
        if (binding != null) {
            binding.lnNav.setOnClickListener {
                data?.apply {
                    val position = it.tag as Int
                    // A tag pointing past the current list is ignored instead of being indexed.
                    if (size > position) {
                        val url = get(position).url
                        //解析url的内容
                        QwkProtocol.handleUrl(mContext, url, false)
                    }
                }
            }
        }
    }

    override fun createViewHolderFinish(binding: ItemHeadNavBinding?) {
        if (binding != null) {
            if (data != null && itemWidth == 0) {
                val size = data!!.size
                if (size > 5) {
                    // With more than five entries the usable width (screen minus 24dp) is split
                    // into five, so only five show at once; e.g. a 1080px screen where 24dp is
                    // 72px gives (1080 - 72) / 5 = 201px.
                    itemWidth = (ScreenUtils.getScreenWidth() - DisplayUtils.dp2px(mContext, 24f)) / 5
                } else {
                    itemWidth = (ScreenUtils.getScreenWidth() - DisplayUtils.dp2px(mContext, 24f)) / size
                }
            }

            binding.lnNav.apply {
                val layoutParams = layoutParams
                layoutParams.width = itemWidth
                this.layoutParams = layoutParams
            }
        }
    }

    override fun initData(binding: ItemHeadNavBinding?, position: Int) {
        if (binding != null) {
            binding.lnNav.tag = position
            if (data.isNullOrEmpty()) {
                return
            }
            data?.also {
                val bean = it[position]
                GlideImageLoader.getInstance().loadRoundImage(mContext, binding.ivFace, bean.imageUrl, binding.ivFace.layoutParams.width, binding.ivFace.layoutParams.height)
                binding.tvName.text = bean.title
            }
        }
    }

    override fun getItemCount(): Int {
        return if (data.isNullOrEmpty()) 0 else data!!.size
    }

    override fun getLayoutId(): Int {
        return R.layout.item_head_nav
    }

    fun update() {

    }
}
