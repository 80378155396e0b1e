/*
 * Lays out the learning-area shortcut tiles four across and routes a tap on a tile to a screen.
 * Each created holder gets a fixed tile width. Each bind writes the title and icon and stores the
 * position in the tile's tag, and the one click listener set per holder reads that tag to find the
 * current TabInfo. Tiles with no URL but a local icon open a built-in screen chosen by title; the
 * rest go through a login check and then to QwkProtocol.handleUrl.
 */
package cn.com.wellevia.module.mine.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.TabInfo
import cn.com.wellevia.databinding.ItemMineLearnAreaBinding
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.collection.ui.activity.MyCollectActivity
import cn.com.wellevia.module.mine.ui.activity.CacheManagerActivity
import cn.com.wellevia.module.mine.ui.activity.MyHomeWorkActivity
import cn.com.wellevia.module.mine.work.WorkActivity
import cn.com.wellevia.utils.QwkProtocol
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.DisplayUtils

class LearnAreaAdapter(private val context: Context, var data: ArrayList<TabInfo>) :
        AbsAdapter<ItemMineLearnAreaBinding>(context) {
    /**
     * Splits the screen width minus 30dp among four tiles; on a 1080px screen where 30dp is 90px,
     * each tile is (1080 - 90) / 4, about 247px.
     */
    private val itemWidth = (ScreenUtils.getScreenWidth() - DisplayUtils.dp2px(context, 30f)) / 4

    /**
     * A null list is ignored and the current tiles stay; otherwise the list replaces the old one
     * and all tiles redraw.
     */
    fun updateData(list: ArrayList<TabInfo>?) {
        if (list != null) {
            data = list
            notifyDataSetChanged()
        }
    }

    /**
     * Matches the tile's title against fixed strings; a null title or one with no match opens
     * nothing.
     */
    private fun handleTabClick(title: String?) {
        when (title) {
            "我的作业" -> ActivityUtils.startActivity(MyHomeWorkActivity::class.java)
            "我的作品" -> ActivityUtils.startActivity(WorkActivity::class.java)
            "我的收藏" -> ActivityUtils.startActivity(MyCollectActivity::class.java)
            "我的缓存" -> ActivityUtils.startActivity(CacheManagerActivity::class.java)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_mine_learn_area
    }

    override fun createViewHolderFinish(binding: ItemMineLearnAreaBinding?) {
        binding?.apply {
            val params = lnTab.layoutParams as RecyclerView.LayoutParams
            // Set once per created holder, so every tile has the same width whatever its position.
            params.width = itemWidth
            lnTab.layoutParams = params
        }
    }

    override fun initData(binding: ItemMineLearnAreaBinding?, position: Int) {
        binding?.apply {
            val info = data[position]
            // The tag is rewritten on every bind so that a recycled tile's click looks up the item
            // it now shows, not the one it was created for.
            lnTab.tag = position
            tvTab.text = info.title
            // A local drawable is used only when there is no image URL and resImg is positive;
            // otherwise the background is reset to 0, so a recycled tile drops an earlier drawable
            // before Glide loads the URL.
            if (StringUtils.isEmpty(info.imageUrl) && info.resImg > 0) {
                ivTab.setBackgroundResource(info.resImg)
            } else {
                ivTab.setBackgroundResource(0)
                GlideImageLoader.getInstance().loadImage(ivTab.context, ivTab, info.imageUrl)
            }
        }
    }

    override fun registerEvent(binding: ItemMineLearnAreaBinding?) {
        binding?.apply {
            lnTab.setOnClickListener {
                data[it.tag as Int].run {
                    // Local tiles are handled first, so they skip the login check below; this test
                    // looks at url, while initData chooses the icon by imageUrl.
                    if (StringUtils.isEmpty(url) && resImg > 0) {
                        handleTabClick(title)
                        return@run
                    }

                    // Only tiles flagged isNeedLogin send a logged-out user to LoginActivity
                    // instead of opening the URL.
                    if (isNeedLogin && LoginManager.needLogin()) {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                        return@run
                    }

                    QwkProtocol.handleUrl(context, url, false)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
