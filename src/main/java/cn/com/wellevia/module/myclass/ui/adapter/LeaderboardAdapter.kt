/*
 * Lists the first three RangKing entries at most, with a medal icon and a coloured ring for each
 * rank. type decides two things: the wording of the score, where 0 gives an "获A" count and
 * anything else gives "爆肝值", and the click target, where 2 opens the group's class page and
 * anything else opens the user profile. initData stores each row's position in parent.tag. The
 * name and avatar click handlers read it to find the entry.
 */
package cn.com.wellevia.module.myclass.ui.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ItemLeaderboardBinding
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.dynamics.bean.RangKing
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity
import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.extend.delayClick

class LeaderboardAdapter(
    val context: Context,
    var data: ArrayList<RangKing>,
    val type: Int
) : AbsAdapter<ItemLeaderboardBinding>(
    context
) {
    override fun getLayoutId(): Int = R.layout.item_leaderboard

    override fun registerEvent(item: ItemLeaderboardBinding?) {
        item?.run {
            tvName.delayClick {
                // The tag is null before the row is bound, and such clicks are ignored.
                parent.tag?.let {
                    if (type == 2) {
                        toGroup(it as Int)
                    } else {
                        toUser(it as Int)
                    }
                }
            }
            ivHead.delayClick {
                parent.tag?.let {
                    if (type == 2) {
                        toGroup(it as Int)
                    } else {
                        toUser(it as Int)
                    }
                }
            }
        }
    }

    override fun initData(item: ItemLeaderboardBinding?, position: Int) {
        val itemRank = data[position]
        item?.run {
            parent.tag = position
            // User data takes precedence; the group name and cover are used only when user is
            // null. If both are null, the name and avatar keep what the view showed before.
            if (itemRank.user != null) {
                tvName.text = itemRank.user.name
                GlideImageLoader.getInstance().loadAvatar(context, ivHead, itemRank.user.faceUrl)
            }
            if (itemRank.group != null && itemRank.user == null) {
                tvName.text = itemRank.group.name
                GlideImageLoader.getInstance().loadAvatar(context, ivHead, itemRank.group.coverImageUrl)
            }
            // For example, score 7 gives "获A：7个" when type is 0, and "爆肝值：7" for any other type.
            if (type == 0) {
                tvCount.text = "获A：${itemRank.score}个"
            } else {
                tvCount.text = "爆肝值：${itemRank.score}"
            }
            // Positions 0, 1 and 2 get the first, second and third place icon and ring colour.
            when (position) {
                0 -> {
                    ivIcon.setImageResource(R.mipmap.icon_study_no1)
                    ivHeadBg.setImageResource(R.drawable.round_ef0042)
                }
                1 -> {
                    ivIcon.setImageResource(R.mipmap.icon_study_no2)
                    ivHeadBg.setImageResource(R.drawable.round_ff5d13)
                }
                2 -> {
                    ivIcon.setImageResource(R.mipmap.icon_study_no3)
                    ivHeadBg.setImageResource(R.drawable.round_fdb621)
                }
                else -> {
                    ivIcon.visibility = View.GONE
                    ivHeadBg.visibility = View.GONE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Caps the list at three rows: 10 entries show 3 rows, 2 entries show 2.
        return if (data.size <= 3) data.size else 3
    }

    fun toUser(pos: Int) {
        // Positions beyond the data are ignored instead of indexing out of range.
        if (data.size <= pos) return
        val userId = "${data[pos].userId}"
        ActivityUtils.startActivity(Bundle().apply {
            putString("userId", userId)
        }, UserInfoActivity::class.java)
    }

    fun toGroup(pos: Int) {
        val classId = "${data[pos].group.learnClassId}"
        val name = data[pos].group.name
        ActivityUtils.startActivity(Bundle().apply {
            // The braces are escaped because the pattern is a regex, so the literal "{id}" in
            // WebUrl.classDetail is replaced. For example, learnClassId 42 gives "42". The group
            // name goes along as the page title.
            putString("web_url", WebUrl.classDetail.replace(Regex("\\{id\\}"), classId))
            putString("web_title", name)
        }, WebActivity::class.java)
    }
}
