/*
 * A list adapter shows comments, one row each, with the commenter's avatar and name, an optional
 * badge, the time, a like count and the text. A reply is shown as one emoji image when its whole
 * text is a known emoji code. Each row nests its replies in a ReplyCommentAdapter. Click handlers
 * are set up once per binding and find their row through position tags that initData refreshes on
 * every bind. Like, report and delete requests go through DynamicApi, and their callbacks change
 * the shared list and tell the adapter what changed.
 */
package cn.com.wellevia.module.dynamics.ui.adapter

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ItemCommentBinding
import cn.com.wellevia.module.dynamics.api.DynamicApi
import cn.com.wellevia.module.dynamics.bean.CommentBean
import cn.com.wellevia.module.dynamics.ui.activity.CommentActivity
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity
import cn.com.wellevia.player.activity.util.PolyvTimeUtils
import cn.com.wellevia.ui.MainActivity
import cn.com.wellevia.utils.FlagSpan
import cn.com.wellevia.utils.QwkUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.config.BaseConstant
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.extend.delayClick
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * workUserId marks the commenter who gets the "作者" badge, and it is passed on to each nested reply
 * adapter.
 */
class CommentAdapter(val context: Context, val workUserId: Long, val workId: Long) : AbsAdapter<ItemCommentBinding>(context) {
    /**
     * getData hands out this same list, so changes made through it are not reported to the adapter
     * unless the caller does so.
     */
    private val data = ArrayList<CommentBean>()
    fun getData(): ArrayList<CommentBean> {
        return data
    }

    /**
     * 匹配表情
     */
    private val emojiPattern = Pattern.compile("^\\[([^\\]]{1,10})\\]$")
    /**
     * Keys are looked up with the whole matched text, brackets included, because matcher.group()
     * returns the full match.
     */
    private val emojiMap = MainActivity.emojsMap

    /**
     * These handlers are bound once per view holder, and the row index comes from view tags, so a
     * recycled view acts on whatever row it shows now.
     */
    override fun registerEvent(binding: ItemCommentBinding?) {
        binding?.run {
            // The container has no tag of its own, so it borrows the index stored on ivComment.
            traintContainer.delayClick {
                val position: Int = binding.ivComment.tag as Int
                val item: CommentBean = data[position]
                commentWindow(item.id)
            }

            ivComment.delayClick { v ->
                val position = v.tag as Int
                val item: CommentBean = data[position]
                commentWindow(item.id)
            }

            // Login is checked before the host activity's menu opens; the last argument tells
            // whether the signed-in account wrote this comment.
            imMore.delayClick { v ->
                val position = v.tag as Int
                val item: CommentBean = data[position]
                if (LoginManager.needLogin()) {
                    ActivityUtils.startActivity(LoginActivity::class.java)
                    return@delayClick
                }
                if (context is CommentActivity) {
                    context.showMoreWindow(item.id, BaseConstant.ResType.COACH_REPLY, item.userId == LoginManager.getAccountInfo()?.id)
                }
            }

            // The negated current state is sent as the wanted new state.
            frLike.delayClick { v ->
                val position = v.tag as Int
                val item: CommentBean = data[position]
                toggleLike(item.id, !item.isLike, position)
            }
            // The local data shadows the adapter's list, and the index is read from imMore's tag.
            imHead.delayClick {
                val position = binding.imMore.tag as Int
                val data: CommentBean = data[position]

                data.user?.let {
                    val bundle = Bundle()
                    bundle.putLong("userId", it.id)
                    ActivityUtils.startActivity(bundle, UserInfoActivity::class.java)
                }
            }
        }
    }

    override fun initData(binding: ItemCommentBinding?, position: Int) {
        val data = data[position]
        binding?.run {
            imMore.tag = position
            frLike.tag = position
            ivComment.tag = position
            QwkUtils.closeDefaultAnimator(listView)
            // A recycled row may already hold a reply adapter from an earlier comment, so it is
            // reused rather than made again.
            var adapter = listView.adapter as ReplyCommentAdapter?
            if (data.replies.isNotEmpty()) {
                listView.visibility = View.VISIBLE
                if (adapter == null) {
                    adapter = ReplyCommentAdapter(context, workUserId = workUserId)
                    listView.adapter = adapter
                }
            } else {
                listView.visibility = View.GONE
            }
            // When there are no replies but an old adapter exists, it still gets the new id, count
            // and an empty list, so earlier replies are cleared.
            adapter?.mainCommentId = data.id
            adapter?.count = data.replyCount
            adapter?.updateData(ArrayList(data.replies ?: emptyList()))
            data.user?.let {
                GlideImageLoader.getInstance().loadAvatar(context, imHead, it.faceUrl)
                var name = it.name
                var tip = ""
                // The teacher flag wins over the author check, so a teacher who wrote the work
                // shows only "讲师".
                tip = if (data.isTeacherFlag) {
                    "  讲师  "
                } else if (workUserId == it.id) {
                    "  作者  "
                } else {
                    ""
                }
                name += tip
                val spannableString = SpannableString(name)
                if (!StringUtils.isEmpty(tip)) {
                    val isTeach: Boolean = tip.contains("讲师")  //讲师，作者
                    val flagSpan = FlagSpan(1f, 2f, 10, if (isTeach) R.color.color_fd2c5f else R.color.color_2EB8D0, if (isTeach) R.color.color_0dfd2c5f else R.color.color_0d2EB8D0, isTeach, context)
                    // The tip is two spaces, two characters, two spaces; for name "Li" the text is
                    // "Li  讲师  " and the span covers indices 3 to 7: one space, the two
                    // characters, one space.
                    spannableString.setSpan(flagSpan, it.name.length + 1, it.name.length + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                tvName.text = spannableString
            } ?: run {
                tvName.text = ""
                GlideImageLoader.getInstance().loadAvatar(context, imHead, "")
            }
            //时间
            if (data.createAt.isNotEmpty()) {
                tvMinute.text = PolyvTimeUtils.friendlyTime(data.createAt)
            }
            //点赞
            imLike.setImageResource(if (data.isLike) R.mipmap.icon_wap_like else R.mipmap.iv_like)
            tvLike.text = "" + data.likeNum
            // Text is shown by default and swaps to an image only when the whole content is one
            // bracketed code of 1 to 10 characters and the map has a non-empty URL for it; "hi
            // [x]" stays text.
            ivContent.visibility = View.GONE
            tvContent.text = data.content
            tvContent.visibility = View.VISIBLE
            //匹配表情
            var matcher = emojiPattern.matcher(data.content)
            if (matcher.find()) {
                var text = matcher.group()
                if (text.isNotEmpty()) {
                    var emojUrl = emojiMap[text]
                    emojUrl?.let {
                        if (emojUrl.isNotEmpty()) {
                            tvContent.visibility = View.GONE
                            ivContent.visibility = View.VISIBLE
                            GlideImageLoader.getInstance().loadEmoj(context, ivContent, emojUrl)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_comment
    }

    /**
     * Both the reply icon and the row container lead here; a user who is not signed in goes to the
     * login screen instead.
     */
    fun commentWindow(id: Long) {
        if (LoginManager.needLogin()) {
            ActivityUtils.startActivity(LoginActivity::class.java)
            return
        }
        if (context is CommentActivity) {
            context.showCommentWindow(id)
        }
    }

    /**
     * 点赞或取消
     *
     * @param objId 回复id
     */
    private fun toggleLike(objId: Long, like: Boolean, position: Int) {
        DynamicApi.getInstance().like(objId, BaseConstant.ResType.COACH_REPLY, like, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(`object`: JSONObject) {
                onLikeResult(`object`)
            }

            private fun onLikeResult(`object`: JSONObject) {
                val liked = `object`.optBoolean("liked")
                // The comment is found again by its id when the response arrives.
                val index = data.indexOfFirst { it.id == objId }
                if (index < 0) return
                val item: CommentBean = data[index]
                // The like state takes the requested value whatever the server says, but the count
                // moves only when "liked" is true; a decrement from 0 stays at 0.
                item.isLike = like
                if (like) {
                    if (liked) {
                        item.likeNum += 1
                    }
                } else {
                    if (liked) {
                        item.likeNum =  if(item.likeNum > 0){ item.likeNum - 1 } else 0
                    }
                }
                notifyItemChanged(index)
            }
        })
    }

    /**
     * 评论举报
     *
     * @param replyId 评论id
     */
    fun infrom(replyId: Long, resType: Int, content: String) {
        DynamicApi.getInstance().inform(replyId, resType, content, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(`object`: JSONObject) {
                showReportSuccess(`object`)
            }

            private fun showReportSuccess(obj: JSONObject) {
                ToastUtils.showShort("举报成功")
            }
        })
    }

    /**
     * New items go at the end; with 10 already held and 5 added, rows 10 to 14 are reported as
     * inserted.
     */
    fun updateData(newdata: ArrayList<CommentBean>) {
        data.addAll(newdata)
        notifyItemRangeInserted(data.size - newdata.size, newdata.size)
    }

    fun deleteComment(commentId: Long, position: Int) {
        DynamicApi.getInstance().deleteComment(commentId, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(`object`: JSONObject) {
                deal(`object`)
            }

            private fun deal(obj: JSONObject) {
                // The size check keeps a stale position from throwing when the list has shrunk
                // since the request.
                if (data.size > position) {
                    var item = data[position]
                    item.isDelete=true
                    notifyItemRemoved(position)
                    data.removeAt(position)
                    // Later rows are rebound so their position tags move down by one and their
                    // clicks still hit the right item.
                    notifyItemRangeChanged(position, data.size)
                    ToastUtils.showShort("删除成功")
                    // The removed bean goes out on the default EventBus with isDelete set, and the
                    // host activity then gets the chance to show its empty state.
                    EventBus.getDefault().post(item)
                    if (context is CommentActivity) {
                        context.emptyState()
                    }
                }
            }
        })
    }

    /**
     * The count follows the list, so inserts and removals are shown only after the matching notify
     * calls.
     */
    override fun getItemCount(): Int {
        return data.size
    }
}
