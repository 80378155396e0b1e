/*
 * Click handler that opens the comment window with 0L, 0L and true, unlike the other comment
 * listeners, which leave out the flag.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.view.View

import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel

class ReplyClickListener(private val model: QuestionInfoModel, private val activity: QuestionInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.commentWindow(0L, 0L, true)
    }

}
