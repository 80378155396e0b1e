/*
 * Shows banner images whose height is derived from half the screen width. On tap, it hands the
 * banner's link, tagged with its title, to QwkProtocol.handleUrl. The width is computed once at
 * construction, and createViewHolderFinish turns it into each image's height. initData loads the
 * image at the size in its layout params and stores the position in the container tag, which the
 * click handler reads back. The list is nullable, and a null list counts as zero rows.
 */
package cn.com.wellevia.module.head.ui.adapter

import android.content.Context
import android.net.Uri
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ItemHomeAdvBinding
import cn.com.wellevia.module.head.bean.BannerInfo
import cn.com.wellevia.utils.QwkProtocol
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.DisplayUtils

class HomeAdvAdapter(val mContext: Context) :
    AbsAdapter<ItemHomeAdvBinding>(mContext) {
    var data: ArrayList<BannerInfo>? = arrayListOf()
    /**
     * Half of the screen width after a 35 dp margin, so a 1080 px screen less 100 px gives 490.
     */
    var width = (ScreenUtils.getScreenWidth() - DisplayUtils.dp2px(mContext, 35f)) / 2
    fun updateItemData(data: ArrayList<BannerInfo>?) {
        data?.let {
            this.data = it
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getLayoutId(): Int {
        return R.layout.item_home_adv
    }

    override fun registerEvent(binding: ItemHomeAdvBinding?) {
        binding?.ivIcon?.setOnClickListener {
            data?.let { dataList ->
                val link = dataList[binding.container.tag as Int]
                val title = link.title
                var url = link.url
                // The title is added as an encoded tab_title query parameter only when the title
                // is not empty and the url is not null. A url a?b=1 with title News becomes
                // a?b=1&tab_title=News, while a url a becomes a?tab_title=News. In every other
                // case the url is passed on unchanged.
                if (!StringUtils.isEmpty(title) && url != null) {
                    url += if (url?.contains("?") == true) {
                        "&tab_title=${Uri.encode(title)}"
                    } else {
                        "?tab_title=${Uri.encode(title)}"
                    }
                }
                QwkProtocol.handleUrl(binding.ivIcon.context, url, false)
            }
        }
    }

    override fun createViewHolderFinish(binding: ItemHomeAdvBinding?) {
        binding?.let {
            val layoutParams = binding.ivIcon.layoutParams
            // The height is 43 percent of the width, truncated, so a width of 490 gives 210.
            layoutParams.height = (width * 0.43).toInt()
            binding.ivIcon.layoutParams = layoutParams
        }
    }

    override fun initData(binding: ItemHomeAdvBinding?, position: Int) {
        binding?.apply {
            data?.let { dataList ->
                container.tag = position
                val link = dataList[position]
                // Requests the image at the size in the image's layout params, whose height was
                // set when the holder was created.
                GlideImageLoader.getInstance().loadSizeImage(
                    mContext,
                    ivIcon,
                    link.imageUrl,
                    ivIcon.layoutParams.width,
                    ivIcon.layoutParams.height
                )
            }
        }
    }
}
