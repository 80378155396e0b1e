/*
 * Shows a list of AnswerQuestion items in a RecyclerView, each row with the asker's avatar and a
 * title cut to 12 characters. onCreateViewHolder inflates item_question_answer, and Holder
 * attaches the data binding to it. onBindViewHolder then fills that binding from the questions
 * list, whose size getItemCount reports.
 */
package cn.com.wellevia.module.learnspace.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.wellevia.R
import cn.com.wellevia.api.bean.AnswerQuestion
import cn.com.wellevia.databinding.ItemQuestionAnswerBinding
import com.norrivio.baselib.glide.GlideImageLoader
import java.util.ArrayList

class QuestionAnswerAdapter(data: ArrayList<AnswerQuestion>) : RecyclerView.Adapter<QuestionAnswerAdapter.Holder>() {
    /**
     * The adapter keeps the caller's list itself rather than a copy.
     */
    private var questions: ArrayList<AnswerQuestion> = data
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable, so binding?.apply in onBindViewHolder leaves the row unfilled when no binding
         * is attached.
         */
        var binding: ItemQuestionAnswerBinding? = null

        init {
            binding = DataBindingUtil.bind(itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_question_answer, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        val question = questions[position]
        binding?.apply {
            GlideImageLoader.getInstance().loadAvatar(ivQuestion.context, ivQuestion,question.user?.faceUrl)
            var answer = question.title
            // A title over 12 characters keeps its first 12 plus "...", so 20 characters show as
            // 15; a title of 12 or fewer shows whole.
            if (answer.length>12){
                answer = answer.substring(0,12)+"..."
            }
            tvAnswer.text = answer
        }
    }
}
