/*
 * Renders up to three replies under a main comment, followed by one trailing row that opens the
 * full reply thread. updateData replaces the reply list, getItemCount caps the visible rows, and
 * initData binds each position. A reply row gets the author name as a clickable span, with an
 * optional role badge after it. The trailing row instead opens CommentDetailActivity with
 * mainCommentId and workUserId.
 */
package cn.com.wellevia.module.dynamics.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.res.ResourcesCompat

import cn.com.wellevia.R
import cn.com.wellevia.databinding.ItemCommentReplyBinding
import cn.com.wellevia.module.dynamics.bean.CommentBean
import cn.com.wellevia.module.dynamics.ui.activity.CommentDetailActivity
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity
import cn.com.wellevia.utils.FlagSpan

import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.adapter.AbsAdapter

class ReplyCommentAdapter(
    val context: Context,
    var count: Int = 0,
    var workUserId: Long = 0,
    var mainCommentId: Long = 0
) : AbsAdapter<ItemCommentReplyBinding>(context) {

    /**
     * Replies backing the rows; updateData keeps the list free of duplicate ids.
     */
    var data = arrayListOf<CommentBean>()

    /**
     * An empty input is ignored and leaves the current rows shown; a list whose first id and size
     * both match the current data is treated as unchanged and skipped.
     */
    fun updateData(newData: ArrayList<CommentBean>) {
        if (newData.isEmpty()) {
            return
        }
        if (data.isNotEmpty()) {
            if (data[0].id == newData[0].id && data.size == newData.size) {
                return
            }
        }
        // The removal is announced before clear so itemCount still reports the old row count, and
        // the insertion comes after addAll so it reports the new one.
        notifyItemRangeRemoved(0, itemCount)
        data.clear()
        // distinctBy keeps the first occurrence of each id, so the stored size can be smaller than
        // newData.size.
        data.addAll(newData.distinctBy { it.id })
        notifyItemRangeInserted(0, itemCount)
    }

    /**
     * For example, 2 replies give 3 rows and 5 replies give 4 rows; empty data still yields 1 row,
     * which initData leaves unbound.
     */
    override fun getItemCount(): Int {
        val lastPosition = data.size
        var offset = lastPosition
        if (lastPosition >= 3) {
            //超过3条固定显示3个
            offset = 3
        }
        // one extra row for the "view all replies" entry
        return offset + 1
    }

    override fun getLayoutId(): Int {
        return R.layout.item_comment_reply
    }

    override fun initData(binding: ItemCommentReplyBinding?, position: Int) {
        if (data.isEmpty()) {
            return
        }
        var pos = position
        // The last row's position can reach data.size, so pos is clamped to the last reply to keep
        // data[pos] in range, even though that row does not use the bean.
        if (data.size <= position) {
            pos = data.size - 1
        }
        val bean = data[pos]
        if (binding == null) {
            return
        }
        // With 2 replies, positions 0 and 1 are replies and position 2 equals data.size, so it
        // becomes the "view all" row; with 5 replies, position 3 fails position <= 2 and becomes
        // it.
        if (position <= 2 && position != data.size) {
            // The listener and colour are reset because a recycled row may previously have been
            // bound as the "view all" row.
            binding.tvContent.setOnClickListener(null)
            binding.tvContent.setTextColor(ResourcesCompat.getColor(context.resources, R.color.color_333333, null))
            val user = bean.getUser()
            if (user != null) {
                var userFlag = ""
                if (workUserId == user.id) {
                    //本条评论的用户是作者
                    userFlag = " 作者  "
                } else if (bean.isTeacherFlag) {
                    userFlag = " 讲师 "
                }
                // The text is the name, a space, the flag, then ": " and the content.
                val name = user.name + " $userFlag"
                val all = "$name: ${bean.content}"
                val ss = SpannableString(all)
                // The badge span starts one character after the name and covers four characters,
                // which spans the flag text after the separating space; the teacher flag selects
                // different colours and passes true.
                if (userFlag.isNotEmpty()) {
                    //用户标识
                    ss.setSpan(
                        FlagSpan(
                            1f,
                            2f,
                            10,
                            if (userFlag.contains("讲师")) R.color.color_fd2c5f else R.color.color_2EB8D0,
                            if (userFlag.contains("讲师")) R.color.color_0dfd2c5f else R.color.color_0d2EB8D0,
                            userFlag.contains("讲师"),
                            context
                        ),
                        user.name.length + 1,
                        user.name.length + 5,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Only the name range gets the profile link; the content stays plain.
                ss.setSpan(
                    clickUserSpan(user.id),
                    0,
                    user.name.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
           binding.tvContent.text = ss
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        }
        } else {
            binding.tvContent.setTextColor(ResourcesCompat.getColor(context.resources, R.color.color_2d87e2, null))
            // The count shows data.size after deduplication, not the three rows displayed.
            binding.tvContent.text = "查看全部${data.size}条回复>"
            // Removing the movement method lets the view-level click listener below handle taps.
            binding.tvContent.movementMethod = null
            binding.tvContent.setOnClickListener {
                val bundle = Bundle()
                bundle.putLong("mainCommentId", mainCommentId)
                bundle.putLong("workUserId", workUserId)
                ActivityUtils.startActivity(bundle, CommentDetailActivity::class.java)
            }
        }
    }

    fun clickUserSpan(userId: Long): ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            goUserInfo(userId)
        }

        // Draws the name in blue without the default link underline.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#2d87e2")
            ds.isUnderlineText = false
        }
    }

    override fun registerEvent(binding: ItemCommentReplyBinding?) {
    }

    fun goUserInfo(userId: Long) {
        val bundle = Bundle()
        bundle.putLong("userId", userId)
        ActivityUtils.startActivity(bundle, UserInfoActivity::class.java)
    }

}
