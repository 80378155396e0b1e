/*
 * LiveData observer that passes each emitted comment list to the activity's comment adapter.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import androidx.lifecycle.Observer

import cn.com.wellevia.module.dynamics.bean.CommentBean
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel

class CommentUpdateObserver(private val model: QuestionInfoModel, private val activity: QuestionInfoActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // The unchecked cast throws if the value is null or is not an ArrayList.
        activity.commentAdapter.updateData(t as ArrayList<CommentBean>)
    }

}
