/*
 * Shows the tiles of the other area and handles taps on them, the same way as the learning-area
 * tiles but without a fixed tile width. Each bind stores the position in the tile's tag. The click
 * listener reads that tag back to pick the TabInfo, then opens AboutUsActivity for a local tile,
 * asks a logged-out user to log in, or hands the URL to QwkProtocol.
 */
package cn.com.wellevia.module.mine.ui.adapter

import android.content.Context
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.TabInfo
import cn.com.wellevia.databinding.ItemOtherLearnAreaBinding
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.ui.activity.AboutUsActivity
import cn.com.wellevia.utils.QwkProtocol
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.glide.GlideImageLoader

class OtherAreaAdapter(val context: Context, var data: ArrayList<TabInfo>) : AbsAdapter<ItemOtherLearnAreaBinding>(context) {

    /**
     * Null lists are ignored; any other list replaces the tiles and redraws them all.
     */
    fun updateData(list: ArrayList<TabInfo>?) {
        if (list != null) {
            data = list
            notifyDataSetChanged()
        }
    }

    override fun initData(binding: ItemOtherLearnAreaBinding?, position: Int) {
        binding?.let {
            val info = data[position]
            it.tvTab.text = info.title

            with(it.lnTab) {
                tag = position
            }

            with(it.ivTab) {
                // Uses the local drawable only when there is no image URL and resImg is positive;
                // otherwise it clears any drawable left on a recycled view and loads the URL.
                if (StringUtils.isEmpty(info.imageUrl) && info.resImg > 0) {
                    setBackgroundResource(info.resImg)
                }else {
                    setBackgroundResource(0)
                    // Inside with, context resolves to the image view's own context, because the
                    // with receiver is the innermost implicit receiver.
                    GlideImageLoader.getInstance().loadImage(context, this, info.imageUrl)
                }
            }
        }
    }

    override fun getItemCount() = data.size

    override fun getLayoutId(): Int {
        return R.layout.item_other_learn_area
    }

    override fun registerEvent(binding: ItemOtherLearnAreaBinding?) {
        binding?.lnTab?.setOnClickListener {
            val tag = it.tag as Int
            val info = data[tag]

            // A local tile skips the login check, and its title then decides whether anything
            // opens.
            if (StringUtils.isEmpty(info.url) && info.resImg > 0) {
                openAboutUs(info.title)
                return@setOnClickListener
            }

            if (info.isNeedLogin && LoginManager.needLogin()) {
                ActivityUtils.startActivity(LoginActivity::class.java)
                return@setOnClickListener
            }

            QwkProtocol.handleUrl(context, info.url, false, "我的")
        }
    }

    /**
     * Any title other than "关于我们" is ignored, so other local tiles do nothing when tapped.
     */
    private fun openAboutUs(title: String) {
        if ("关于我们" == title) {
            ActivityUtils.startActivity(AboutUsActivity::class.java)
        }
    }
}
