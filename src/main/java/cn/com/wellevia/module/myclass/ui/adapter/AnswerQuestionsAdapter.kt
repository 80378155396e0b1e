/*
 * Binds AnswerQuestion items into rows showing title, reply count and avatar, and opens a
 * WebActivity on the item's solution detail page when a row is clicked. initData stores the row
 * position in parent.tag. The click handler set in registerEvent reads it back to find the item,
 * so a click does something only after the row has been bound.
 */
package cn.com.wellevia.module.myclass.ui.adapter

import android.content.Context
import android.os.Bundle
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.AnswerQuestion
import cn.com.wellevia.databinding.ItemAnswerQuestionsBinding
import cn.com.wellevia.module.common.ui.activity.WebActivity
import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.adapter.AbsAdapter
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.util.extend.delayClick

class AnswerQuestionsAdapter(
    val context: Context,
    val groupSolutions: List<AnswerQuestion>
) : AbsAdapter<ItemAnswerQuestionsBinding>(context) {

    override fun getLayoutId(): Int = R.layout.item_answer_questions

    override fun registerEvent(item: ItemAnswerQuestionsBinding?) {
        item?.run {
            parent?.delayClick {
                // The tag is null until initData runs, and a click on an unbound row is ignored.
                it.tag?.let {
                    val pos = it as Int
                    // Fills the ":groupId" and ":subjectId" placeholders of WebUrl.solutionDetail.
                    // For example, groupClassId 5 and id 12 turn them into "5" and "12".
                    val webUrl = WebUrl.solutionDetail.replace(Regex(":groupId"), groupSolutions[pos].groupClassId.toString()).replace(Regex(":subjectId"), groupSolutions[pos].id.toString())
                    ActivityUtils.startActivity(Bundle().apply {
                        putString("web_url", webUrl)
                    }, WebActivity::class.java)
                }
            }
        }
    }

    override fun initData(item: ItemAnswerQuestionsBinding?, position: Int) {
        item?.run {
            parent.tag = position
            val question = groupSolutions[position]
            tvContent?.run {
                text = question.title
            }
            // Displays the count followed by the text for "answers", e.g. "3个回答".
            tvReplyCount.text = "${question.replyCount}个回答"
            GlideImageLoader.getInstance().loadAvatar(context, ivHead, groupSolutions[position].user.faceUrl)
        }
    }

    override fun getItemCount(): Int {
        return groupSolutions.size
    }
}
