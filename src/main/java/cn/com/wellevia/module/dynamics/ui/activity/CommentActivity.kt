/*
 * Shows a paged list of comments for one work and keeps it in step with later deletions, new
 * comments and replies. Each page comes from DynamicApi.replyPage using the page number in index.
 * Refresh resets index to 1 and load-more increments it, and both then call initData again. A
 * page's "datas" JSON array is parsed into CommentBean items and handed to the adapter, after
 * which CommonApi reports which of them are liked. Changes arrive as CommentUpdateEvent over
 * EventBus, registered in initEvent and unregistered in onDestroy. This activity also posts that
 * event itself after a delete, and dealComment patches the adapter's list in place.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import cn.com.wellevia.R
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ActivityCommentBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.common.api.CommonApi
import cn.com.wellevia.module.dynamics.api.DynamicApi
import cn.com.wellevia.module.dynamics.bean.CommentBean
import cn.com.wellevia.module.dynamics.event.CommentUpdateEvent
import cn.com.wellevia.module.dynamics.ui.adapter.CommentAdapter
import cn.com.wellevia.module.dynamics.ui.window.CommentWindow
import cn.com.wellevia.module.dynamics.ui.window.InformWindow
import cn.com.wellevia.utils.QwkUtils

import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.extend.delayClick
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CommentActivity : BasesActivity<ActivityCommentBinding, BaseViewModel<*>>() {
    /**
     * Built lazily from workUserId and workId, which both come from intent extras and default to 0
     * when missing.
     */
    val adapter by lazy { CommentAdapter(this, workUserId, workId) }
    val workUserId by lazy { intent.getLongExtra("workUserId", 0) }
    val workId by lazy { intent.getLongExtra("workId", 0) }
    val resType by lazy { intent.getIntExtra("resType", 0) }
    /**
     * One-based page number sent to replyPage; only the refresh and load-more listeners change it.
     */
    var index = 1

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_comment
    }


    override fun initView() {
        binding?.apply {
            QwkUtils.closeDefaultAnimator(listView)
            listView.adapter = adapter
            findViewById<TextView>(R.id.tv_app_com_title).text = "全部评论"
            findViewById<View>(R.id.iv_app_com_back).delayClick {
                finish()
            }
        }
    }

    override fun initData() {
        // A missing "workId" extra reads as 0, so no request is sent and the list stays empty.
        if (workId == 0L) return
        binding.load.setEnableLoadMore(true)
        DynamicApi.getInstance().replyPage(index, workId, resType, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(data: JSONObject?) {
                renderComments(data)
            }

            private fun renderComments(result: JSONObject?) {
                result?.let {
                    val json = result.optString("datas")
                    // An empty "datas" closes the header/footer and updates the empty view, then
                    // returns.
                    if (json.isNullOrEmpty()) {
                        // The second argument says whether more pages remain; for example
                        // pageCount 3 and index 1 gives true.
                        QwkUtils.closeHeadOrFooter(
                            binding.load,
                            result.optInt("pageCount") > result.optInt("index")
                        )
                        binding.tvEmpty.visibility = if (adapter.getData().isNotEmpty()) View.GONE else View.VISIBLE
                        // Returns before getCommentLike, so an empty page triggers no like lookup.
                        return
                    }
                    val comment: ArrayList<CommentBean> =
                        GsonUtils.jsonToBean(json, object : TypeToken<ArrayList<CommentBean>>() {}.type)
                    QwkUtils.closeHeadOrFooter(
                        binding.load,
                        result.optInt("pageCount") > result.optInt("index")
                    )
                    // On page 1, a result that is also the last page (pageCount 1, index 1) turns
                    // off further loading, and any existing rows are reported removed before
                    // updateData receives the new page.
                    if (index == 1) {
                        if (result.optInt("pageCount") == result.optInt("index")) {
                            binding.load.setNoMoreData(true)
                        }
                        if (adapter.itemCount > 0) {
                            adapter.notifyItemRangeRemoved(0, adapter.getData().size)
                        }
                    }
                    adapter.updateData(comment)
                    binding.tvEmpty.visibility = if (adapter.getData().isNotEmpty()) View.GONE else View.VISIBLE
                    // Only this page's items are sent for the like lookup.
                    getCommentLike(comment)
                }
            }
        })
    }

    fun emptyState() {
        binding.apply {
            // Shows the empty view and turns off load-more when the adapter has no data, and does
            // the reverse otherwise.
            tvEmpty.visibility = if (adapter.getData().isEmpty()) {
                load.setEnableLoadMore(false)
                View.VISIBLE
            } else {
                load.setEnableLoadMore(true)
                View.GONE
            }
        }
    }


    /**
     * 评论点赞
     *
     * @param comments
     */
    private fun getCommentLike(comments: List<CommentBean>) {
        // The callback receives the ids of liked comments among those passed in.
        CommonApi.getInstance().getIsLikeComm(comments, object : Consumer<List<Long>> {
            override fun accept(data: List<Long>) {
                markLikedComments(data)
            }

            // 标记已点赞的评论
            fun markLikedComments(data: List<Long>) {
                // Items whose id is absent keep their current isLike value, because the flag is
                // only ever set to true here.
                comments.forEach { item ->
                    // 标记
                    if (data.contains(item.id)) {
                        item.isLike = true
                    }
                }
                // 更新一级评论
                adapter.notifyItemRangeChanged(0, adapter.getData().size)
            }
        })


    }


    override fun initEvent() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.load?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // Resetting to 1 makes renderComments take the first-page branch, which clears the
                // end-of-list flag condition and replaces the rows.
                index = 1
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                // The page number is raised before the request, so the response is rendered as a
                // later page.
                index++
                initData()
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            (EventBus.getDefault().unregister(this))
        }
    }


    /**
     * 展示更多操作窗口
     *
     * 自己的评论显示删除选项；否则显示回复和举报选项。
     * 删除时删除评论，回复时弹出评论窗口。
     * @param resourceId
     */
    fun showMoreWindow(resourceId: Long, type: Int, isOwn: Boolean) {
        val builder = InformWindow.Builder()
        builder.setContext(this)
        builder.setInformId(resourceId)
        builder.setResType(type)
        builder.setListener(object : InformWindow.OnSelectListener {
            override fun delete(id: Long, type: Int) {
                deleteComment(id)
            }

            override fun answer(commentId: Long) {
                showCommentWindow(commentId)
            }

        })
        // An own comment gets only the delete label; any other comment gets the reply and report
        // labels.
        val list = mutableListOf<String>()
        if (isOwn) {
            list.add("删除")
        } else {
            list.add("回复")
            list.add("举报")
        }
        builder.addList(list)
        // The popup is anchored to tvEmpty only as a parent view, centred on screen.
        builder.build().showAtLocation(binding.tvEmpty, Gravity.CENTER, 0, 0)
    }

    /**
     * 删除评论
     */
    private fun deleteComment(commentId: Long) {
        DynamicApi.getInstance()
            .deleteComment(commentId, object : BaseResponseListener<JSONObject> {
                override fun onSuccess(o: JSONObject?) {
                    onDeleteSuccess(o)
                }

                fun onDeleteSuccess(data: JSONObject?) {
                    ToastUtils.showShort("删除成功")
                    // A replyId of 0 with empty JSON makes dealComment remove the top-level
                    // comment with this id, so the list updates through the event rather than
                    // directly.
                    EventBus.getDefault().post(CommentUpdateEvent(commentId, 0, ""))
                }
            })
    }

    /**
     * MAIN thread mode keeps adapter notifications on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyComment(event: CommentUpdateEvent) {
        dealComment(event.commentId, event.replyId, event.json)
    }

    /**
     * 显示评论弹窗
     *
     * @param commentId 评论id
     */
    fun showCommentWindow(commentId: Long) {
        binding?.let {
            // Passes the tapped comment id together with this screen's resType and workId.
            val window = CommentWindow(
                this, resType, workId, commentId, 0, false
            )
            window.showAtLocation(it.tvEmpty, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * 更新评论
     *
     * @param commentId 评论id
     * @param replyId   回复id
     * @param json      评论json
     */

    private fun dealComment(commentId: Long, replyId: Long, json: String) {
        // Works on the adapter's own list, so the removals and insertions below change the
        // displayed data directly.
        val comments = adapter.getData()
        // Empty JSON means a removal, and a commentId of 0 or less removes nothing.
        if (json.isEmpty()) {
            if (commentId > 0L) {
                for (i in comments.indices) {
                    if (comments[i].id == commentId) {
                        // A positive replyId removes only that reply inside the matching comment
                        // and rebinds its row; otherwise the whole comment is removed.
                        if (replyId > 0) {
                            val replies = comments[i].replies
                            var j = 0
                            val replySize = replies.size
                            while (j < replySize) {
                                if (replies[j].id == replyId) {
                                    replies.removeAt(j)
                                    adapter.notifyItemChanged(i)
                                    break
                                }
                                j++
                            }
                        } else {
                            comments.removeAt(i)
                            adapter.notifyItemRemoved(i)
                            // Rows after the removed one are rebound so their positions stay
                            // current.
                            adapter.notifyItemRangeChanged(i, comments.size)
                        }
                        break
                    }
                }
            }
            return
        }
        // Non-empty JSON carries a new comment or reply.
        val bean = GsonUtils.jsonToBean(json, CommentBean::class.java)
        // A commentId of 0 inserts a new top-level comment at position 0. Any other id prepends
        // the bean to that comment's replies; for example, event(42, 0, json) adds a reply under
        // comment 42, and if no comment matches, nothing changes.
        if (commentId == 0L) {
            comments.add(0, bean)
            adapter.notifyItemInserted(0)
            adapter.notifyItemRangeChanged(0, comments.size)
        } else {
            var i = 0
            val size = comments.size
            while (i < size) {
                val comment = comments[i]
                if (comment.id == commentId) {
                    comment.replies.add(0, bean)
                    adapter.notifyItemChanged(i)
                    break
                }
                i++
            }
        }
    }
}
